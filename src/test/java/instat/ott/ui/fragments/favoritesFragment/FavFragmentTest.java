/*
 * The first test opens a team's profile through the nav_profile graph with id, type and sport
 * arguments, taps add-favourite, then shows FavFragment in a separate activity and checks its
 * presenter list. The team's row is found by binding rows until a FavViewHolder carries TEAM, and
 * its delete button comes from the SwipeToDeleteCallback inside the list's ItemTouchHelper.
 * Because removal and refresh may reach the server in either order, MessageRefreshFav is posted on
 * EventBus until the presenter holds a new list without the team. The second test removes every
 * favourite and checks the empty-list text and that no group holds items.
 */
package instat.ott.ui.fragments.favoritesFragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavo.ott_api.models.Favorites.FavoritesItem;
import com.galsavo.expandablerecyclerview.models.ExpandableGroup;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.common.SwipeToDeleteCallback;
import instat.ott.eventBusMessage.MessageRefreshFav;
import instat.ott.ui.adapter.FavAdapterNew;
import instat.ott.ui.adapter.FavViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A team made a favourite on its profile shows in the favourites list, and a swipe removes it on
 * the server as on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FavFragmentTest {

    /**
     * Id of the team made a favourite; the server's data must contain a team with this id.
     */
    private static final int TEAM = 102;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
    }

    private static <F extends Fragment> F show(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Linear search by id; an empty list gives false.
     */
    private static boolean has(List<FavoritesItem> list, int id) {
        for (FavoritesItem item : list) if (item.getId() == id) return true;
        return false;
    }

    @Test
    public void favouriteAddedOnAProfileShowsAndASwipeRemovesIt() throws Exception {
        Bundle args = new Bundle();
        // Arguments handed to the start destination of the profile graph.
        args.putInt("extra_param_id", TEAM);
        args.putInt("extra_param_type", 2);
        args.putInt("extra_param_sport", 1);
        NavHostFragment host = show(NavHostFragment.create(R.navigation.nav_profile, args));
        TestSupport.settle(() -> host.getView().findViewById(R.id.btnAddFavorite).getVisibility() == View.VISIBLE);
        host.getView().findViewById(R.id.btnAddFavorite).performClick();
        // also lets ButterKnife take the next click
        TestSupport.settle(() -> true);
        assertEquals(View.VISIBLE, host.getView().findViewById(R.id.btnRemoveFavorite).getVisibility());

        FavFragment fav = show(FavFragment.newInstance());
        TestSupport.settle(() -> has(fav.presenter.list, TEAM));
        assertTrue(has(fav.presenter.list, TEAM));

        // the row of the team, and the delete button the swipe shows under it
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = fav.rView.getAdapter();
        int rows = adapter.getItemCount();
        int position = -1;
        RecyclerView.ViewHolder holder = null;
        // Stops at the first row holding the team; rows that are not FavViewHolder, such as group
        // headers, are passed over. If nothing matches, position stays -1 and holder is the last
        // row bound.
        for (int i = 0; i < rows && position < 0; i++) {
            holder = adapter.createViewHolder(fav.rView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (holder instanceof FavViewHolder && ((FavViewHolder) holder).getFavoritesItem().getId() == TEAM) position = i;
        }
        // ItemTouchHelper is the list's item decoration 0 once attached, and its private mCallback
        // field holds the fragment's swipe callback.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        SwipeToDeleteCallback swipe = (SwipeToDeleteCallback) callback.get(fav.rView.getItemDecorationAt(0));
        List<SwipeToDeleteCallback.UnderlayButton> buttons = new ArrayList<>();
        swipe.instantiateUnderlayButton(holder, buttons);
        // Here the last argument is the row position, where the card callback takes a paint; the
        // click at (5, 5) lies inside the 10 by 10 rectangle drawn.
        buttons.get(0).onDraw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), new RectF(0, 0, 10, 10), position);
        assertTrue(buttons.get(0).onClick(5, 5));

        // The row leaves the adapter as soon as the button is clicked, before the server has
        // answered.
        assertEquals(rows - 1, adapter.getItemCount());
        // the removal and the refresh race to the server: refresh until the server's list is read after it
        for (int i = 0; i < 5; i++) {
            // Each round keeps the current list object, posts a refresh and waits for a new one;
            // at most five rounds are tried.
            List<FavoritesItem> before = fav.presenter.list;
            EventBus.getDefault().post(new MessageRefreshFav());
            TestSupport.settle(() -> fav.presenter.list != before);
            if (!has(fav.presenter.list, TEAM)) break;
        }
        assertFalse(has(fav.presenter.list, TEAM));
        // Other favourites remain on the server, so the list must not end up empty.
        assertFalse(fav.presenter.list.isEmpty());
    }

    @Test
    public void aRefreshThatFindsNoFavouritesLeavesNoneOnScreen() {
        FavFragment fav = show(FavFragment.newInstance());
        TestSupport.settle(() -> !fav.presenter.list.isEmpty());
        // Iterates over a copy because removeFavorite may change the presenter's list while the
        // loop runs.
        for (FavoritesItem item : new ArrayList<>(fav.presenter.list)) fav.presenter.removeFavorite(item);
        for (int i = 0; i < 5; i++) {
            List<FavoritesItem> before = fav.presenter.list;
            EventBus.getDefault().post(new MessageRefreshFav());
            TestSupport.settle(() -> fav.presenter.list != before);
            if (fav.presenter.list.isEmpty()) break;
        }
        assertEquals(View.VISIBLE, fav.txtEmptyList.getVisibility());
        int shown = 0;
        // Adds up the items of every group of the expandable adapter, so empty groups count zero.
        for (ExpandableGroup group : ((FavAdapterNew) fav.rView.getAdapter()).getGroups()) shown += group.getItems().size();
        assertEquals(0, shown);
    }
}
