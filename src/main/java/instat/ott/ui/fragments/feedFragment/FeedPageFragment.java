/*
 * Shows one page of the feed as a list of matches and handles taps on them. A caller fills the
 * page in one of two ways. setupMatchesList and updateMatchesList share a single flat
 * MatchesAdapter. setMatchAdapterExpandable groups matches by tournament into MatchGroup rows on a
 * MatchAdapterExpandable, and remembers each group's expanded state in expandMap, keyed by
 * tournament id. Both paths end in attachAdapter. A tap goes through onSelectMatch to
 * MatchesHelper, whose loading callback toggles the progress overlay. While its view exists, the
 * fragment is registered on the default EventBus.
 */
package instat.ott.ui.fragments.feedFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavo.expandablerecyclerview.ExpandableListUtils;
import com.galsavo.ott_api.models.Favorites.FavoritesItem;
import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.D;
import instat.ott.common.Lexics;
import instat.ott.common.MatchesHelper;
import instat.ott.eventBusMessage.MessageRefreshFeed;
import instat.ott.eventBusMessage.MessageScoreVisibility;
import instat.ott.model.MatchGroup;
import instat.ott.model.MatchItemPrepared;
import instat.ott.ui.adapter.MatchAdapterExpandable;
import instat.ott.ui.adapter.MatchesAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import moxy.MvpAppCompatFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedPageFragment extends MvpAppCompatFragment {

    private Unbinder unbinder;
    @BindView(R.id.rView) RecyclerView rView;
    @BindView(R.id.emptyList) TextView emptyList;
    @BindView(R.id.fLProgressBar) FrameLayout fLProgressBar;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    private MatchesAdapter adapter;
    /**
     * Reused across calls to setMatchAdapterExpandable: it is cleared and refilled in place, never
     * reassigned.
     */
    private ArrayList<MatchGroup> matchGroups = new ArrayList<>();
    private MatchAdapterExpandable adapterExpandable;

    /**
     * Maps tournament id to expanded flag. It survives adapter refreshes; only clearAdapter
     * replaces it.
     */
    HashMap<Integer, Boolean> expandMap = new HashMap<>();


    public static FeedPageFragment newInstance() {
        Bundle args = new Bundle();
        FeedPageFragment fragment = new FeedPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        // Registered per view, not per fragment; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once. The reload itself is requested from whichever
            // subscriber handles MessageRefreshFeed.
            swipeRefreshLayout.setRefreshing(false);
            EventBus.getDefault().post(new MessageRefreshFeed());
        });
        return view;
    }

    /**
     * Empties the flat list but keeps the adapter, so a later updateMatchesList reuses it; the
     * grouped adapter is left untouched. The null checks let this run before the view is bound or
     * before any adapter exists.
     */
    public void clearView() {
        if (emptyList != null){
            emptyList.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.setList(new ArrayList<>());
            adapter.setEndFavoritePosition(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Always builds a new MatchesAdapter and replaces any earlier one. Because the new instance
     * differs from rView's current adapter, attachAdapter always installs it. emptyList is used
     * without a check, so the view must already be bound.
     */
    public void setupMatchesList(List<Match> list, int endFavoritePosition) {
        emptyList.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        adapter = new MatchesAdapter(true);
        adapter.setListener(new MatchesAdapter.OnClickListener() {
            @Override
            public void onSelect(Match match) {
                onSelectMatch(match);
            }
        });
        adapter.setList(list);
        adapter.setEndFavoritePosition(endFavoritePosition);
        attachAdapter(adapter);
    }

    /**
     * A new MatchesHelper is created for each tap. Of its callbacks, only onLoading has an effect
     * here, driving the progress overlay.
     */
    private void startMatch(Match match) {
        new MatchesHelper().onSelect(getContext(), match, getChildFragmentManager(), new MatchesHelper.CallBackListener() {
            @Override
            public void onLoading(Boolean show) {
                showProgress(show);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onStartActivityCommand() {

            }
        });
    }


    /**
     * Steps run in a fixed order. First, snapshot the expanded state of the previous groups. Then
     * rebuild and sort the groups. Finally, either build a new adapter or push the remembered
     * flags into the existing one. groupingBy never produces an empty group, so get(0) always
     * finds a match from which to read the tournament id.
     */
    public void setMatchAdapterExpandable(List<Match> list,List<FavoritesItem> favoritesItems) {

        emptyList.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);


        // Remember which tournament groups are currently expanded
        if (adapterExpandable!=null){
            for (int i=0; i<matchGroups.size(); i++){
                expandMap.put(matchGroups.get(i).getItems().get(0).getMatch().getTournament().getId(), adapterExpandable.isGroupExpanded(matchGroups.get(i)));
            }
        }
        matchGroups.clear();

            // groupingBy collects into a HashMap, so groups come out in no fixed order until the
            // sort below. For example, matches from tournaments 7, 7 and 12 yield two groups: one
            // with two items and one with a single item.
            for (Map.Entry<Integer, List<Match>> objectListEntry : list.stream().collect(Collectors.groupingBy(match -> match.getTournament().getId())).entrySet()) {
                List<MatchItemPrepared> matchItemPrepareds = new ArrayList<>();
                for (Match match :  objectListEntry.getValue()){
                    matchItemPrepareds.add(new MatchItemPrepared(match));
                }
                // The group's title is taken from its first match's tournament, since every match
                // in the group shares that tournament id.
                matchGroups.add(new MatchGroup(objectListEntry.getValue().get(0).getTournament().getName(), matchItemPrepareds,isFavorite(matchItemPrepareds,favoritesItems), isLive(matchItemPrepareds)));
            }



        // Orders groups by output flag, highest first. Equal flags compare as 0, and List.sort is
        // stable, so tied groups keep their grouping order. For example, flags 0, 2, 1 become 2,
        // 1, 0.
        matchGroups.sort(new Comparator<MatchGroup>() {
            @Override
            public int compare(MatchGroup o1, MatchGroup o2) {
                if (o1.getOutputFlag() == o2.getOutputFlag()) {
                    return 0;
                }
                return o1.getOutputFlag() < o2.getOutputFlag() ? 1 : -1;
            }
        });

        // With no adapter yet, every current tournament is first recorded as collapsed, then the
        // adapter is built on matchGroups.
        if (adapterExpandable == null) {
            for (MatchGroup recipeGroup : matchGroups) {
                expandMap.put(recipeGroup.getItems().get(0).getMatch().getTournament().getId(), false);
            }
        adapterExpandable = new MatchAdapterExpandable(matchGroups);

            for (int i=0; i<matchGroups.size();i++){
                if (Boolean.TRUE.equals(expandMap.get(matchGroups.get(i).getItems().get(0).getMatch().getTournament().getId()))){
                    adapterExpandable.toggleGroup(matchGroups.get(i));
                }
            }

        attachAdapter(adapterExpandable);
        }else {
            // Builds one flag per group, in sorted order, looking each up by tournament id. This
            // lets a tournament keep its state even when its position changes.
            List<Boolean> isExpand = new ArrayList<>();
            for (int i=0; i<matchGroups.size();i++){
                isExpand.add(expandMap.get(matchGroups.get(i).getItems().get(0).getMatch().getTournament().getId()));
            }

            final ExpandableListUtils expandableListUtils = new ExpandableListUtils();
            expandableListUtils.notifyGroupDataChanged(adapterExpandable,isExpand);

            adapterExpandable.notifyDataSetChanged();
            attachAdapter(adapterExpandable);
        }

        // The listener is set after every rebuild, whether the adapter is new or reused.
        adapterExpandable.setListener(new MatchAdapterExpandable.OnClickListener() {
            @Override
            public void onSelect(Match match) {
                onSelectMatch(match);
            }
        });

    }

    private void onSelectMatch(Match match) {
        D.d("MOB-456",String.valueOf(match.getTournament().getId()));
        startMatch(match);
    }

    /**
     * Returns true as soon as any match in the list is live; an empty list returns false.
     */
    private boolean isLive(List<MatchItemPrepared> list){
        boolean b = false;
        for (MatchItemPrepared item : list){
            if (item.getMatch().isLive()){
                b = true;
                break;
            }
        }
        return b;
    }

    // Also marks the favourite teams of the matches as a side effect
    private boolean isFavorite(List<MatchItemPrepared> list, List<FavoritesItem> favoritesItems){
        // A favourite counts only when its sport equals the match's sport. Type 1 compares the
        // item id with the tournament. Type 2 compares the item id with either team, and type 3
        // compares the item's team id with either team. Other types are ignored. The loops never
        // stop early, so every matching team in the list is marked. Example: a type 2 favourite
        // with id 5, against teams 5 and 9, returns true and flags team1 only.
        boolean b = false;
        for (MatchItemPrepared matchItemPrepared : list){
            Match match = matchItemPrepared.getMatch();
            for (FavoritesItem item : favoritesItems) {
                if (item.getSport().equals(match.getSport())){
                    switch (item.getType()){
                        case 1:
                            if (item.getId().equals(match.getTournament().getId())){
                                b=true;
                            }
                            break;
                        case 2:
                            if (item.getId().equals(match.getTeam1().getId())||item.getId().equals(match.getTeam2().getId())){
                                b = true;
                            if (item.getId().equals(match.getTeam1().getId())){
                                matchItemPrepared.getMatch().getTeam1().setFavorite(true);
                            }
                            if (item.getId().equals(match.getTeam2().getId())){
                                matchItemPrepared.getMatch().getTeam2().setFavorite(true);
                            }
                            }

                            break;
                        case 3:
                            if (item.getTeamId().equals(match.getTeam1().getId())||item.getTeamId().equals(match.getTeam2().getId())){
                                b = true;
                                if (item.getTeamId().equals(match.getTeam1().getId())){
                                    matchItemPrepared.getMatch().getTeam1().setFavorite(true);
                                }
                                if (item.getTeamId().equals(match.getTeam2().getId())){
                                    matchItemPrepared.getMatch().getTeam2().setFavorite(true);
                                }
                            }
                            break;
                    }
                }
            }
        }
        return b;
    }

    public void showProgress(Boolean show) {
        // fLProgressBar is dereferenced directly, so this must run only while the view is bound.
        fLProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * When an adapter exists, its list and favourite boundary are swapped and the adapter
     * refreshed. attachAdapter then reinstalls it only if rView is currently showing the grouped
     * adapter.
     */
    public void updateMatchesList(List<Match> list, int endFavoritePosition) {
        if (adapter == null) {
            setupMatchesList(list, endFavoritePosition);
        } else {
            adapter.setList(list);
            adapter.setEndFavoritePosition(endFavoritePosition);
            adapter.notifyDataSetChanged();
            attachAdapter(adapter);
        }
    }

    /**
     * Puts the adapter on the current rView unless it is already there. Tablets get a five-column
     * grid, phones a single column.
     */
    private void attachAdapter(RecyclerView.Adapter<?> rvAdapter) {
        // This is a reference comparison. Re-attaching the adapter already shown would replace the
        // layout manager for nothing, so that case is skipped.
        if (rView.getAdapter() != rvAdapter) {
            if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
                rView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            } else {
                rView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            rView.setAdapter(rvAdapter);
        }
    }

    /**
     * Runs on the main thread. The event's content is not read; it only redraws whichever adapters
     * exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageScoreVisibility messageScoreVisibility) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (adapterExpandable != null){
            adapterExpandable.notifyDataSetChanged();
        }
    }

    /**
     * The pager detaches a page two days away and attaches it again, so the subscription made in
     * onCreateView must end with the view, or the next registration throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forgets the grouped adapter and all expanded state, so the next setMatchAdapterExpandable
     * builds a new adapter with every group collapsed. rView keeps showing the old adapter until
     * that happens.
     */
    public void clearAdapter() {
        adapterExpandable = null;
        expandMap = new HashMap<>();
    }
}
