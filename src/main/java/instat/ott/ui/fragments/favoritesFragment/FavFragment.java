/*
 * Shows the user's favorites in one of two layouts, chosen by the isTablet resource: on phones a
 * single grouped list with swipe-to-delete, on tablets three separately collapsible lists. The
 * FavView methods such as setupAdapter read the items held in the presenter's list field, split
 * them by type into the favItem lists, and build or refresh the adapters for the current layout.
 * Tapping an item posts a MessageProfile on EventBus, a swipe button asks the presenter to remove
 * the item, and a MessageRefreshFav received on EventBus triggers a new load. The open flags keep
 * each group's expanded state across reloads.
 */
package instat.ott.ui.fragments.favoritesFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavo.ott_api.models.Favorites.FavoritesItem;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.AnalyticsHelper;
import instat.ott.common.Lexics;
import instat.ott.common.SwipeToDeleteCallback;
import instat.ott.eventBusMessage.MessageProfile;
import instat.ott.eventBusMessage.MessageRefreshFav;
import instat.ott.model.FavoriteGroup;
import instat.ott.model.FavoriteItemPrepared;
import instat.ott.ui.adapter.FavAdapter;
import instat.ott.ui.adapter.FavAdapterNew;
import instat.ott.ui.adapter.FavViewHolder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavFragment extends MvpAppCompatFragment implements FavView {

    private Unbinder unbinder;
    @BindView(R.id.rView)
    RecyclerView rView;
    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;
    @BindView(R.id.txtEmptyList)
    TextView txtEmptyList;
    @BindView(R.id.txtEmptyListError)
    TextView txtEmptyListError;
    /**
     * Filled through FavFragment$$PresentersBinder with the instance from providePresenter;
     * setupAdapter and onGetFavoritesError read its list field.
     */
    @InjectPresenter
    FavPresenter presenter;
    @BindView(R.id.tabletSearchContainer)
    LinearLayout tabletSearchContainer;
    @BindView(R.id.rvSearchTour)
    RecyclerView rvSearchTour;
    @BindView(R.id.rvSearchPlayer)
    RecyclerView rvSearchPlayer;
    @BindView(R.id.rvSearchTeam)
    RecyclerView rvSearchTeam;
    @BindView(R.id.tourArrow)
    ImageView tourArrow;
    @BindView(R.id.playerArrow)
    ImageView playerArrow;
    @BindView(R.id.teamArrow)
    ImageView teamArrow;
    @BindView(R.id.tourClickArea)
    ConstraintLayout tourClickArea;
    @BindView(R.id.playerClickArea)
    ConstraintLayout playerClickArea;
    @BindView(R.id.teamClickArea)
    ConstraintLayout teamClickArea;
    /**
     * Phone-only adapter over favoriteGroupList, rebuilt on every non-empty load; it stays null on
     * tablets.
     */
    private FavAdapterNew adapter;
    /**
     * Tablet-only adapters, created once per view by setupTabletSearchAdapter and given new lists
     * on later loads.
     */
    private FavAdapter favAdapterTour;
    private FavAdapter favAdapterPlayer;
    private FavAdapter favAdapterTeam;
    /**
     * Each non-empty load replaces these with new lists; an empty load clears them.
     */
    private ArrayList<FavoriteGroup> favoriteGroupList = new ArrayList<>();
    private ArrayList<FavoriteItemPrepared> favItemTour = new ArrayList<>();
    private ArrayList<FavoriteItemPrepared> favItemPlayer = new ArrayList<>();
    private ArrayList<FavoriteItemPrepared> favItemTeam = new ArrayList<>();

    /**
     * Expanded state of each group, true at start; the click handlers flip them and each load
     * reapplies them.
     */
    boolean tourOpen = true;
    boolean playerOpen = true;
    boolean teamOpen = true;

    /**
     * Used by FavFragment$$PresentersBinder.providePresenter to create the presenter.
     */
    @ProvidePresenter
    FavPresenter providePresenter() {
        return new FavPresenter();
    }

    /**
     * The arguments bundle is empty; setting it means getArguments returns a bundle rather than
     * null.
     */
    public static FavFragment newInstance() {
        Bundle args = new Bundle();
        FavFragment fragment = new FavFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fav, container, false);
        // Binding has to happen before any view field is touched below.
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);
        // Registered per view and unregistered in onDestroyView; EventBus rejects a second
        // registration of the same subscriber, so these two calls must stay paired.
        EventBus.getDefault().register(this);

        // Phones get swipe-to-delete on rView here; tablet swipes are attached later in
        // setupTabletSearchAdapter because they need the per-group adapters, which exist only
        // after the first load.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            tabletSearchContainer.setVisibility(View.VISIBLE);
            rView.setVisibility(View.GONE);
        } else {
            setSwipeToDeleteCallback(rView);
            tabletSearchContainer.setVisibility(View.GONE);
            rView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Each tablet list gets its own callback tied to its own adapter.
     */
    public void setTabletSwipes(){
        setSwipeToDeleteCallback(rvSearchTour, favAdapterTour);
        setSwipeToDeleteCallback(rvSearchPlayer, favAdapterPlayer);
        setSwipeToDeleteCallback(rvSearchTeam, favAdapterTeam);
    }

    @Override
    public void showProgress(Boolean show) {
        if (show) fLProgressBar.setVisibility(View.VISIBLE);
        else fLProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setupAdapter() {
        // An empty result shows the empty text, clears the shown lists and returns.
        if (presenter.list.size() == 0) {
            txtEmptyList.setVisibility(View.VISIBLE);
            favItemTour.clear();
            favItemPlayer.clear();
            favItemTeam.clear();
            // Refreshes whichever adapters exist; the rest of the method is skipped, so group
            // labels and adapters are not rebuilt on an empty load.
            notifyDataSetChanged();
            return;
        }

        txtEmptyList.setVisibility(View.GONE);
        txtEmptyListError.setVisibility(View.GONE);

        // Tablets hand the items to setupTabletSearchAdapter, which does its own split by type.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            setupTabletSearchAdapter(presenter.list);
            return;
        }

        // Fresh lists are created rather than cleared, so the lists given to the previous adapter
        // are not changed by this load.
        favoriteGroupList = new ArrayList<>();
        favItemTour = new ArrayList<>();
        favItemPlayer = new ArrayList<>();
        favItemTeam = new ArrayList<>();

        // Type 1 items go to favItemTour, type 2 to favItemTeam and type 3 to favItemPlayer; any
        // other type is left out of every group.
        for (FavoritesItem item : presenter.list) {
            switch (item.getType()) {
                case 1:
                    favItemTour.add(new FavoriteItemPrepared(item));
                    break;
                case 2:
                    favItemTeam.add(new FavoriteItemPrepared(item));
                    break;
                case 3:
                    favItemPlayer.add(new FavoriteItemPrepared(item));
                    break;
            }
        }

        // Group labels come from Lexics by key; the order tour, player, team added below is what
        // the indexes 0, 1 and 2 at the end rely on.
        FavoriteGroup groupTour = new FavoriteGroup(Lexics.getInstance().get(14974), favItemTour);
        FavoriteGroup groupUser = new FavoriteGroup(Lexics.getInstance().get(14975), favItemPlayer);
        FavoriteGroup groupOrg = new FavoriteGroup(Lexics.getInstance().get(14973), favItemTeam);

        favoriteGroupList.add(groupTour);
        favoriteGroupList.add(groupUser);
        favoriteGroupList.add(groupOrg);

        // A new adapter is built on every non-empty load and replaces the one set on rView.
        adapter = new FavAdapterNew(favoriteGroupList);

        // A tap posts a MessageProfile with the item's id, type and sport for EventBus subscribers
        // to handle.
        adapter.setListener((position, item) -> {
            EventBus.getDefault().post(new MessageProfile(item.getId(), item.getType(), item.getSport()));
        });

        rView.setLayoutManager(new LinearLayoutManager((getContext())));
        rView.setAdapter(adapter);

        // toggleGroup is called for each group whose open flag is set; with the default flags all
        // three groups are toggled on each load.
        if (tourOpen) adapter.toggleGroup(favoriteGroupList.get(0));
        if (playerOpen) adapter.toggleGroup(favoriteGroupList.get(1));
        if (teamOpen) adapter.toggleGroup(favoriteGroupList.get(2));
    }

    @Override
    public void notifyDataSetChanged() {
        // only the adapters of the current layout (phone or tablet) exist
        if (adapter != null) adapter.notifyDataSetChanged();
        if (favAdapterPlayer != null) favAdapterPlayer.notifyDataSetChanged();
        if (favAdapterTeam != null) favAdapterTeam.notifyDataSetChanged();
        if (favAdapterTour != null) favAdapterTour.notifyDataSetChanged();
    }

    @Override
    public void onGetFavoritesError() {
        // The error text is shown only when the presenter's list is empty; with items present the
        // screen is left as it was.
        if (presenter.list.size() == 0) txtEmptyListError.setVisibility(View.VISIBLE);
    }

    // phone
    private void setSwipeToDeleteCallback(RecyclerView recyclerView) {
        new SwipeToDeleteCallback(getContext(), recyclerView) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {

                int color = App.getApp().getColor(R.color.red_light_2);

                // One underlay button per swiped row, labelled from Lexics key 848 and tinted
                // red_light_2.
                underlayButtons.add(new UnderlayButton(Lexics.getInstance().get(848), color, new UnderlayButtonClickListener() {
                    @Override
                    public void onClick(int position) {

                        // The swiped holder, not the position, gives the favorite whose id is
                        // searched for.
                        FavViewHolder ivh = (FavViewHolder) viewHolder;

                        // removes the first item with the same id from every group
                        for (int i = 0; i < favoriteGroupList.size(); i++) {

                            for (int j = 0; j < favoriteGroupList.get(i).getItems().size(); j++) {
                                if (favoriteGroupList.get(i).getItems().get(j).getFavoritesItem().getId().equals(ivh.getFavoritesItem().getId())) {

                                    // The matched item's type decides which favItem list it is
                                    // removed from.
                                    switch (favoriteGroupList.get(i).getItems().get(j).getFavoritesItem().getType()) {
                                        case 1:
                                            favItemTour.remove(favoriteGroupList.get(i).getItems().get(j));
                                            break;
                                        case 2:
                                            favItemTeam.remove(favoriteGroupList.get(i).getItems().get(j));
                                            break;
                                        case 3:
                                            favItemPlayer.remove(favoriteGroupList.get(i).getItems().get(j));
                                            break;
                                    }

                                    // Stops scanning this group after its first match; the outer
                                    // loop goes on to the next group.
                                    break;
                                }
                            }
                        }

                        // The presenter is given the favorite to remove, and the row at the swiped
                        // position is then removed from the phone adapter.
                        presenter.removeFavorite(ivh.getFavoritesItem());
                        adapter.removeItem(position);
                        adapter.notifyDataSetChanged();
                    }
                }));
            }
        };
    }

    // tablet
    private void setSwipeToDeleteCallback(RecyclerView recyclerView, FavAdapter favAdapter) {
        // Tablet variant: the callback and its button also receive the list's own adapter, and the
        // row is removed from that adapter only.
        new SwipeToDeleteCallback(getContext(), recyclerView, favAdapter) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                int color = App.getApp().getColor(R.color.red_light_2);

                underlayButtons.add(new UnderlayButton(Lexics.getInstance().get(848), color, favAdapter, new UnderlayButtonClickListener() {
                    @Override
                    public void onClick(int position) {
                        FavAdapter.ViewHolder ivh = (FavAdapter.ViewHolder) viewHolder;
                        presenter.removeFavorite(ivh.getFavoritesItem());
                        favAdapter.removeItem(position);
                        favAdapter.notifyDataSetChanged();
                        // After a removal each header is dimmed to 0.3 alpha if its list is empty
                        // and set back to full alpha otherwise, the same rule as at the end of
                        // setupTabletSearchAdapter.
                        if (favItemTour.isEmpty()) tourClickArea.setAlpha(0.3f);
                        else tourClickArea.setAlpha(1f);
                        if (favItemPlayer.isEmpty()) playerClickArea.setAlpha(0.3f);
                        else playerClickArea.setAlpha(1f);
                        if (favItemTeam.isEmpty()) teamClickArea.setAlpha(0.3f);
                        else teamClickArea.setAlpha(1f);
                    }
                }));
            }
        };
    }

    private void setupTabletSearchAdapter(List<FavoritesItem> data) {
        // Same type split as the phone path, into fresh lists; favoriteGroupList is reset but not
        // filled on tablets.
        favoriteGroupList = new ArrayList<>();
        favItemTour = new ArrayList<>();
        favItemPlayer = new ArrayList<>();
        favItemTeam = new ArrayList<>();

        for (FavoritesItem item : data) {
            switch (item.getType()) {
                case 1:
                    favItemTour.add(new FavoriteItemPrepared(item));
                    break;
                case 2:
                    favItemTeam.add(new FavoriteItemPrepared(item));
                    break;
                case 3:
                    favItemPlayer.add(new FavoriteItemPrepared(item));
                    break;
            }
        }

        // All three adapters are created together, so rvSearchPlayer having none means this is the
        // first load since the view was created; a recreated view starts without adapters and
        // takes this branch again.
        if (rvSearchPlayer.getAdapter() == null) {

            favAdapterTour = new FavAdapter(favItemTour);
            favAdapterPlayer = new FavAdapter(favItemPlayer);
            favAdapterTeam = new FavAdapter(favItemTeam);

            favAdapterTour.setListener((position, item) -> {
                Log.d("MOB-389", "onSelect");
                EventBus.getDefault().post(new MessageProfile(item.getId(), item.getType(), item.getSport()));
            });
            favAdapterPlayer.setListener((position, item) -> {
                EventBus.getDefault().post(new MessageProfile(item.getId(), item.getType(), item.getSport()));
            });
            favAdapterTeam.setListener((position, item) -> {
                EventBus.getDefault().post(new MessageProfile(item.getId(), item.getType(), item.getSport()));
            });

            rvSearchTour.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSearchTour.setAdapter(favAdapterTour);
            rvSearchPlayer.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSearchPlayer.setAdapter(favAdapterPlayer);
            rvSearchTeam.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSearchTeam.setAdapter(favAdapterTeam);

            // Swipes are attached only here, once per view, because they need the adapters just
            // created.
            setTabletSwipes();

        } else {    // search  change
            // Later loads hand the new lists to the existing adapters instead of replacing them.
            favAdapterTour.setList(favItemTour);
            favAdapterTour.notifyDataSetChanged();
            favAdapterPlayer.setList(favItemPlayer);
            favAdapterPlayer.notifyDataSetChanged();
            favAdapterTeam.setList(favItemTeam);
            favAdapterTeam.notifyDataSetChanged();
        }

        // Empty groups get a header at 0.3 alpha; for example a load with two tournaments and no
        // players leaves the tour header at 1 and dims the player header.
        if (favItemTour.isEmpty()) tourClickArea.setAlpha(0.3f);
        else tourClickArea.setAlpha(1f);
        if (favItemPlayer.isEmpty()) playerClickArea.setAlpha(0.3f);
        else playerClickArea.setAlpha(1f);
        if (favItemTeam.isEmpty()) teamClickArea.setAlpha(0.3f);
        else teamClickArea.setAlpha(1f);

        // The saved open flags are reapplied; 360 degrees looks the same as 0, so an open group
        // shows the arrow as drawn and a closed one turns it half a turn.
        rvSearchTour.setVisibility(tourOpen ? View.VISIBLE : View.GONE);
        tourArrow.setRotation(tourOpen ? 360 : 180);

        rvSearchPlayer.setVisibility(playerOpen ? View.VISIBLE : View.GONE);
        playerArrow.setRotation(playerOpen ? 360 : 180);

        rvSearchTeam.setVisibility(teamOpen ? View.VISIBLE : View.GONE);
        teamArrow.setRotation(teamOpen ? 360 : 180);
    }

    @OnClick(R.id.tourClickArea)
    public void tourClick() {
        // ^= true flips the flag and yields the new value: an open group (true) becomes false, its
        // list is hidden and the arrow is set to 180.
        rvSearchTour.setVisibility((tourOpen ^= true) ? View.VISIBLE : View.GONE);
        tourArrow.setRotation(tourOpen ? 360 : 180);
    }

    @OnClick(R.id.playerClickArea)
    public void playerClick() {
        rvSearchPlayer.setVisibility((playerOpen ^= true) ? View.VISIBLE : View.GONE);
        playerArrow.setRotation(playerOpen ? 360 : 180);
    }

    @OnClick(R.id.teamClickArea)
    public void teamClick() {
        rvSearchTeam.setVisibility((teamOpen ^= true) ? View.VISIBLE : View.GONE);
        teamArrow.setRotation(teamOpen ? 360 : 180);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to analytics on each resume, with the class name and a fixed label.
        AnalyticsHelper.onAnalytics(this.getClass().getName(), "Избранное");

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView and detaches the click listeners.
        if (unbinder != null) unbinder.unbind();
        // Pairs with the register in onCreateView, so a recreated view can register again and no
        // event reaches a view that is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageRefreshFav action) {
        // Each MessageRefreshFav makes the presenter load the favorites again; delivery is on the
        // main thread.
        if (action == null) return;

        presenter.getFavorites();
    }
}
