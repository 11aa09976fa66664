/*
 * Tests search from the tab screen's toolbar with the test server and a logged-in session. Voice
 * search is driven by capturing the speech-recognition intent and feeding a result back, after
 * which the results adapter shows grouped matches and a tap on a team row shows the profile
 * instead of the pager. The full-search button opens the filters activity, which finishes when its
 * search filter is applied. The local settle moves the paused main looper 50 ms forward on each
 * poll, so delayed posts can run before the condition is checked.
 */
package instat.ott.ui.tabScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;


import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.ui.adapter.SearchAdapterNew;
import instat.ott.ui.filtersScreen.FiltersScreenActivity;
import instat.ott.ui.fragments.filtersFragments.SearchFilterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search from the tabs screen's toolbar against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class TabScreenSearchTest {

    private TabScreenActivity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
        activity = Robolectric.buildActivity(TabScreenActivity.class).setup().get();
    }

    @Test
    public void aVoiceSearchShowsTheGroupsAndATapOpensTheProfile() {
        activity.header.findViewById(R.id.voiceSearchBtn).performClick();
        // The voice button starts the system recognizer; the test captures that intent instead of
        // running one.
        Intent speech = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        ArrayList<String> said = new ArrayList<>();
        said.add("north");
        // Returns RESULT_OK with one recognised phrase in EXTRA_RESULTS, the shape a recognizer
        // result takes.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, said));

        RecyclerView rv = activity.rvSearch;
        // Waits until the adapter is the grouped search adapter and holds more than 3 rows, not
        // just an earlier adapter.
        settle(() -> rv.getAdapter() instanceof SearchAdapterNew && rv.getAdapter().getItemCount() > 3);
        assertEquals(View.VISIBLE, rv.getVisibility());
        SearchAdapterNew adapter = (SearchAdapterNew) rv.getAdapter();
        assertEquals(3, adapter.getGroups().size());
        assertEquals("Northern Hockey League", title(adapter.getGroups().get(0).getItems().get(0)));
        assertEquals("Northbridge FC", title(adapter.getGroups().get(2).getItems().get(0)));

        for (int i = 0; i < adapter.getItemCount(); i++) {
            int position = i;
            rv.scrollToPosition(position);
            // Only laid-out positions have view holders, so each position is scrolled into view
            // and waited for before its row is read.
            settle(() -> rv.findViewHolderForAdapterPosition(position) != null);
            View row = rv.findViewHolderForAdapterPosition(position).itemView;
            TextView title = row.findViewById(R.id.txtTitle);
            // Rows without a txtTitle view give null and are passed over; the loop stops at the
            // first row titled Northbridge FC.
            if (title != null && title.getText().toString().equals("Northbridge FC")) {
                row.findViewById(R.id.fav_background).performClick();
                break;
            }
        }
        settle(() -> activity.fragmentProfile.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.fragmentProfile.getVisibility());
        assertEquals(View.GONE, activity.viewPager.getVisibility());
        // The profile container is shown, the pager hidden, and its navigation controller sits on
        // the profile destination.
        assertEquals(R.id.profileFragment, Navigation.findNavController(activity.fragmentProfile).getCurrentDestination().getId());
    }

    @Test
    public void fullSearchOpensTheSearchFilterWhichClosesOnApply() {
        activity.btnFullSearch.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        FiltersScreenActivity filters = Robolectric.buildActivity(FiltersScreenActivity.class, intent).setup().get();
        // Waits until the search filter exists with a view inside the navigation host, since the
        // apply button is looked up in that view.
        settle(() -> searchFilter(filters) != null);
        searchFilter(filters).getView().findViewById(R.id.btnApply).performClick();
        // Applying finishes the filters activity at once, with no settle needed.
        assertTrue(filters.isFinishing());
    }

    private static SearchFilterFragment searchFilter(FiltersScreenActivity filters) {
        // The search filter is a child of the navigation host fragment, not of the activity's own
        // manager.
        NavHostFragment host = (NavHostFragment) filters.getSupportFragmentManager().findFragmentById(R.id.fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments())
            if (fragment instanceof SearchFilterFragment && fragment.getView() != null) return (SearchFilterFragment) fragment;
        return null;
    }

    private static String title(Object prepared) {
        // Any item that is not a SearchItemModelPrepared makes the cast throw.
        return ((instat.ott.model.SearchItemModelPrepared) prepared).itemModel.getTitle();
    }

    private static void settle(BooleanSupplier done) {
        TestSupport.settle(() -> {
            // idleFor moves the paused main looper's clock forward, running posts due in the next
            // 50 ms before each check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }
}
