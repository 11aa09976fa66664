/*
 * Each test starts the local server, logs in, then hosts AccountCardsFragment in a bare
 * AppCompatActivity and drives it the way a user would, waiting through TestSupport.settle for
 * server answers. The first test reads cards through AccountSession and relies on the session
 * holding a new list object after each answer, so reference inequality marks a refresh. The second
 * test recreates the activity while the add-card form and its country picker are open, then checks
 * the restored fragment has no child fragments.
 */
package instat.ott.ui.fragments.accountCardsFragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.text.TextPaint;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavo.ott_api.models.Card.Card;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.common.AccountSession;
import instat.ott.common.SwipeToDeleteCardCallback;
import instat.ott.ui.dialog.AddCardDialog;
import instat.ott.ui.dialog.CountryDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's cards are listed, a tap makes another one the default, and a swipe deletes one, each
 * on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCardsFragmentTest {

    /**
     * Runs before every test: the server is started, then the session is logged in.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
    }

    /**
     * Creates and binds a fresh view holder for the position outside the RecyclerView's own
     * layout, so a row can be clicked or handed to the swipe callback without being laid out or
     * scrolled into view; the holder is never attached to the list.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void cardsAreListedTheDefaultChangesAndASwipeDeletesOne() throws Exception {
        AccountCardsFragment fragment = AccountCardsFragment.newInstance(null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The test takes an adapter being set as the sign that the cards have loaded.
        TestSupport.settle(() -> fragment.card_recycler_view.getAdapter() != null);
        List<Card> listed = AccountSession.getInstance().getCardList();
        assertEquals(2, fragment.card_recycler_view.getAdapter().getItemCount());
        assertTrue(listed.get(0).getDefault());

        // the second card's row (its radio button) is tapped
        row(fragment.card_recycler_view, 1).itemView.performClick();
        // Comparing by reference rather than content stops the wait from matching the list read
        // before the tap.
        TestSupport.settle(() -> AccountSession.getInstance().getCardList() != listed);
        List<Card> changed = AccountSession.getInstance().getCardList();
        assertFalse(changed.get(0).getDefault());
        assertTrue(changed.get(1).getDefault());

        // the delete button under the swiped first row
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        SwipeToDeleteCardCallback swipe = (SwipeToDeleteCardCallback) callback.get(fragment.card_recycler_view.getItemDecorationAt(0));
        List<SwipeToDeleteCardCallback.UnderlayButton> buttons = new ArrayList<>();
        // The callback fills the passed list in place with the buttons it shows under the first
        // row.
        swipe.instantiateUnderlayButton(row(fragment.card_recycler_view, 0), buttons);
        buttons.get(0).onDraw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), new RectF(0, 0, 10, 10), new TextPaint());
        // The click point (5, 5) is chosen to fall inside the 10 by 10 rectangle the button was
        // just drawn into.
        assertTrue(buttons.get(0).onClick(5, 5, 0));
        TestSupport.settle(() -> AccountSession.getInstance().getCardList().size() == 1);
        List<Card> left = AccountSession.getInstance().getCardList();
        assertEquals(1, left.size());
        // The one card left must be the one made default by the tap, still flagged as default.
        assertEquals(changed.get(1).getId(), left.get(0).getId());
        assertTrue(left.get(0).getDefault());
    }

    /** Rebuilt by the system, the new-card form and its country list close instead of crashing. */
    @Test
    public void theNewCardFormClosesWhenTheScreenIsRecreated() {
        // The controller is kept, unlike in the first test, because recreate is called on it.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AccountCardsFragment fragment = AccountCardsFragment.newInstance(null);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits for the presenter's locations as well as the card list before the form offering
        // countries is opened.
        TestSupport.settle(() -> fragment.card_recycler_view.getAdapter() != null && fragment.presenter.getLocations() != null);
        fragment.requireView().findViewById(R.id.newCardBtn).performClick();
        // Idling the main looper runs the fragment transaction the click posted, so the form is
        // present when the child fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        AddCardDialog form = (AddCardDialog) fragment.getChildFragmentManager().getFragments().get(0);
        form.requireView().findViewById(R.id.country).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The country picker is added as a child of the form, not of the card screen.
        assertTrue(form.getChildFragmentManager().getFragments().get(0) instanceof CountryDialog);

        // Recreating destroys and rebuilds the activity as the system would; the card fragment is
        // restored by the fragment manager, and the check is that its dialogs were not restored
        // with it.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment restored = controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(restored.getChildFragmentManager().getFragments().isEmpty());
    }
}
