/*
 * Lists one team's players from a match popup and turns taps into either an episode lookup or a
 * jump to a player profile. newInstance packs the match data, team number and colour into
 * arguments. When Moxy builds the presenter, provideMatchPlayersPresenter reads them back, and the
 * view then gets its data from that presenter. onBind picks the team's players, attaches a
 * PlayersAdapter and routes its two click kinds. EventBus links this list with others: a selection
 * broadcasts an unselect message, and every subscribed fragment, this one included, clears its
 * highlight on receiving it.
 */
package instat.ott.ui.fragments.matchPlayersFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesData;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupItem;
import com.galsavo.ott_api.models.PopupActions.matchPopup.models.Players;

import instat.ott.R;
import instat.ott.eventBusMessage.MessageMatchUnselectVideoEpisodes;
import instat.ott.eventBusMessage.MessageProfile;
import instat.ott.model.Constants;
import instat.ott.model.MatchInfoBundle;
import instat.ott.ui.adapter.PlayersAdapter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchPlayersFragment extends MvpAppCompatFragment implements MatchPlayersView {
    private Unbinder unbinder;

    /**
     * These argument keys are shared by newInstance and provideMatchPlayersPresenter, so a key
     * changed in one place must be changed in the other.
     */
    private static final String MATCH_INFO = "MATCH_INFO";
    private static final String MATCH_POPUP = "MATCH_POPUP";
    private static final String TEAM_NUM = "TEAM_NUM";
    private static final String COLOR_BG = "colorBG";

    @InjectPresenter
    MatchPlayersPresenter presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PlayersAdapter playersAdapter;

    /**
     * Receives the chosen player and its fetched episodes. It must be set through setListener
     * before a player is tapped.
     */
    private MatchPlayersFragment.OnPlayerSelectListener listener;

    @ProvidePresenter
    MatchPlayersPresenter provideMatchPlayersPresenter() {
        // Reads back exactly what newInstance stored. A fragment built without those arguments has
        // no arguments bundle to read here.
        return new MatchPlayersPresenter((MatchInfoBundle) getArguments().getSerializable(MATCH_INFO), (MatchPopupItem) getArguments().getSerializable(MATCH_POPUP), getArguments().getInt(TEAM_NUM),
                getArguments().getInt(COLOR_BG));
    }

    public static MatchPlayersFragment newInstance(MatchInfoBundle matchInfoBundle, MatchPopupItem matchPopupItem, Integer teamNumber, int colorBG) {
        MatchPlayersFragment fragment = new MatchPlayersFragment();
        Bundle args = new Bundle();
        args.putSerializable(MATCH_INFO, matchInfoBundle);
        args.putSerializable(MATCH_POPUP, matchPopupItem);
        // putInt unboxes teamNumber, so a null Integer throws a NullPointerException at this
        // point.
        args.putInt(TEAM_NUM, teamNumber);
        args.putInt(COLOR_BG, colorBG);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_players, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The registration here is paired with the unregister in onDestroyView, so getAction runs
        // only while the view and adapter exist.
        EventBus.getDefault().register(this);
        // Uses the presenter injected by Moxy and the recyclerView that ButterKnife bound on the
        // line above, so it must follow bind.
        onBind();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onBind() {
        List<Players> players = new ArrayList<>();

        // Team number 1 shows players1. Any other value, for example 2 or 0, shows players2.
        if (presenter.getTeamNum() == 1) players.addAll(presenter.getMatchPopup().getData().getPlayers1());
        else players.addAll(presenter.getMatchPopup().getData().getPlayers2());

        playersAdapter = new PlayersAdapter(players, presenter.getMatchInfo().getMatch(), presenter.getColorBG());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(playersAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        playersAdapter.setListener(new PlayersAdapter.OnPlayerClickListener() {
            @Override
            public void onSelect(final Integer position, final Players player, Match match) {
                // The row is highlighted and the listener called only after the presenter reports
                // the episode data, not at tap time.
                presenter.getPlayerPlayList(player, match, new MatchPlayersPresenter.OnResponse() {
                    @Override
                    public void onComplete(MatchPlayerEpisodesData data) {
                        // The unselect post comes before this row is marked because this fragment
                        // also handles the message and resets its own highlight to -1.
                        EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes());
                        playersAdapter.setSelectedPosition(position);
                        listener.onSelect(player, data);
                    }
                });
            }

            @Override
            public void onProfileSelect(Integer position, Players players, Match match) {
                // Profile navigation is left to whichever subscriber handles MessageProfile. This
                // screen's activity then closes.
                EventBus.getDefault().post(new MessageProfile(players.getId(), Constants.typeProfilePlayer, match.getSport()));
                getActivity().finish();
            }
        });
    }

    public void setListener(MatchPlayersFragment.OnPlayerSelectListener listener) {
        this.listener = listener;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageMatchUnselectVideoEpisodes message) {
        // Passing -1 clears the highlighted row. The null check covers a message that arrives
        // before onBind has created the adapter.
        if (message != null && playersAdapter != null) playersAdapter.setSelectedPosition(-1);
    }

    public interface OnPlayerSelectListener {
        void onSelect(Players player, MatchPlayerEpisodesData data);
    }

}
