/*
 * Robolectric tests of the main filter screen that FiltersScreenActivity opens with TYPE_MAIN. The
 * first test toggles the show-available switch twice, leaving once by back and once by Apply, and
 * reads the result from the ActiveFilter singleton. The second test opens the sport and tournament
 * lists as child fragments and checks that none of them come back after the activity is recreated.
 * ActiveFilter lives across tests, so tearDown clears the flag the first test sets.
 */
package instat.ott.ui.fragments.filtersFragments;

import android.os.Looper;
import android.widget.Switch;

import instat.ott.R;
import instat.ott.common.ActiveFilter;
import instat.ott.ui.filtersScreen.FiltersScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static instat.ott.ui.matchScreen.MatchScreenActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main filter screen keeps a switch only when Apply is pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFilterFragmentTest {

    @After
    public void tearDown() {
        // Apply leaves show-available true at the end of the first test, and the singleton would
        // carry that into any later test.
        ActiveFilter.getInstance().setShowAvailable(false);
    }

    /**
     * setup() drives the activity through create, start and resume, so its views can be clicked at
     * once.
     */
    private static FiltersScreenActivity open() {
        return Robolectric.buildActivity(FiltersScreenActivity.class, FiltersScreenActivity.newIntent(
                RuntimeEnvironment.getApplication(), FiltersScreenActivity.TYPE_MAIN, null)).setup().get();
    }

    @Test
    public void applyKeepsTheSwitchAndBackDropsIt() {
        FiltersScreenActivity activity = open();
        ((Switch) activity.findViewById(R.id.isShowAvailable)).performClick();
        // Back leaves without Apply, so the click on the switch must not reach ActiveFilter.
        activity.findViewById(R.id.backBtn).performClick();
        // lets ButterKnife take the next click
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(ActiveFilter.getInstance().isShowAvailable());

        // A new screen is needed because the first one is already finishing, and the flag is still
        // false, so one click on its switch turns it on.
        activity = open();
        ((Switch) activity.findViewById(R.id.isShowAvailable)).performClick();
        activity.findViewById(R.id.btnApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(ActiveFilter.getInstance().isShowAvailable());
    }

    /** Rebuilt by the system, the sport and tournament lists close: their listeners are gone. */
    @Test
    public void theSportAndTournamentListsCloseWhenTheScreenIsRecreated() {
        // The controller is kept because recreate() is called on it later.
        ActivityController<FiltersScreenActivity> controller = Robolectric.buildActivity(FiltersScreenActivity.class,
                FiltersScreenActivity.newIntent(RuntimeEnvironment.getApplication(), FiltersScreenActivity.TYPE_MAIN, null)).setup();
        controller.get().findViewById(R.id.sportBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.tournamentBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two child fragments are present, one for each list opened; find picks the
        // MainFilterFragment out of the activity's fragment list.
        assertEquals(2, find(controller.get().getSupportFragmentManager().getFragments(), MainFilterFragment.class).getChildFragmentManager().getFragments().size());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The MainFilterFragment is looked up again because recreate() builds a new one, and its
        // child manager must hold no restored list.
        assertTrue(find(controller.get().getSupportFragmentManager().getFragments(), MainFilterFragment.class).getChildFragmentManager().getFragments().isEmpty());
    }
}
