/*
 * Tests the preferred-tournaments screen with the test server and a logged-in session. open builds
 * the screen and waits until its tournament list has rows. tick binds a row by hand for the wanted
 * tournament, clicks its checkbox as a user would, then waits a fixed second, because no
 * completion signal is awaited. The tests check that a tick survives into a freshly opened screen
 * and that unticking sport 2 through the presenter drops its tournaments from the list and from
 * the session's preferences.
 */
package instat.ott.ui.prefsScreen;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavo.ott_api.models.Tournaments.Tournament;
import com.galsavo.ott_api.models.UserPreferences.UserPreferences;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.common.AccountSession;
import instat.ott.ui.adapter.PrefTournametnsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Preferred tournaments: a tick is saved on the server at once; unticking a sport drops its
 * tournaments.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefsScreenActivityTest {

    /**
     * Expected to start unticked; the save test ticks it and then unticks it, leaving it as found.
     */
    private static final int TOURNAMENT = 131;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
    }

    private static PrefsScreenActivity open() {
        PrefsScreenActivity activity = Robolectric.buildActivity(PrefsScreenActivity.class,
                PrefsScreenActivity.newIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        TestSupport.settle(() -> activity.tournamentsView.getAdapter() != null && activity.tournamentsView.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static int indexOf(PrefsScreenActivity activity, int id) {
        PrefTournametnsAdapter adapter = (PrefTournametnsAdapter) activity.tournamentsView.getAdapter();
        for (int i = 0; i < adapter.getList().size(); i++) if (adapter.getList().get(i).getId() == id) return i;
        // -1 when the id is not in the list; untickingASportDropsItsTournaments uses this to tell
        // a dropped tournament.
        return -1;
    }

    /** Ticks the tournament's box as the user does, then gives the save a moment. */
    private static void tick(PrefsScreenActivity activity, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) activity.tournamentsView.getAdapter();
        // Created with view type 0 and bound to the tournament's position, so the click reaches
        // the real checkbox without the list laying out rows.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.tournamentsView, 0);
        adapter.bindViewHolder(holder, indexOf(activity, id));
        ((CheckBox) holder.itemView.findViewById(R.id.check)).performClick();
        long end = System.currentTimeMillis() + 1000;
        // The condition turns true only after a second has passed, giving the save request that
        // long to finish.
        TestSupport.settle(() -> System.currentTimeMillis() > end);
    }

    private static Tournament tournament(PrefsScreenActivity activity, int id) {
        // An id not in the list gives -1 from indexOf, and get then throws.
        return ((PrefTournametnsAdapter) activity.tournamentsView.getAdapter()).getList().get(indexOf(activity, id));
    }

    @Test
    public void aTickedTournamentIsSaved() {
        PrefsScreenActivity first = open();
        assertFalse(tournament(first, TOURNAMENT).isChecked());
        tick(first, TOURNAMENT);

        // A new screen shows the tick outlived the first screen's adapter.
        PrefsScreenActivity second = open();
        assertTrue(tournament(second, TOURNAMENT).isChecked());
        tick(second, TOURNAMENT);
        // The second tick unticks it, so the session stops counting it as preferred and the next
        // run starts unticked again.
        assertFalse(AccountSession.getInstance().isPref(tournament(second, TOURNAMENT)));
    }

    @Test
    public void untickingASportDropsItsTournaments() {
        PrefsScreenActivity activity = open();
        assertTrue(indexOf(activity, 21) >= 0);
        // Called on the presenter directly with sport 2 and false; tournament 21 was listed before
        // the call and must be gone after it.
        activity.presenter.onSelectSport(2, false);
        assertTrue(indexOf(activity, 21) < 0);
        for (UserPreferences pref : AccountSession.getInstance().getPrefs()) assertTrue(pref.getSport() != 2);
    }
}
