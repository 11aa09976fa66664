/*
 * Robolectric tests of ProfileFragment, run against the logged-in test server. open() passes id,
 * type and sport as the start arguments of a nav_profile host inside a plain AppCompatActivity. It
 * then waits until the presenter has data, the list has an adapter and the progress bar is gone.
 * One test checks the title and the non-empty list for three profiles; the other checks that a
 * short page ends the paging.
 */
package instat.ott.ui.fragments.profileFragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;


import instat.ott.R;
import instat.ott.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Profiles opened through the nav_profile graph, as TabScreenActivity.openProfile does.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
    }

    private static ProfileFragment open(int id, int type, int sport) {
        Bundle args = new Bundle();
        args.putInt("extra_param_id", id);
        args.putInt("extra_param_type", type);
        args.putInt("extra_param_sport", sport);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = NavHostFragment.create(R.navigation.nav_profile, args);
        // commitNow runs the transaction at once, so the host's child fragment exists on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // The only fragment under the host is the graph's start destination.
        ProfileFragment profile = (ProfileFragment) host.getChildFragmentManager().getFragments().get(0);
        TestSupport.settle(() -> profile.presenter.getData() != null && profile.rView.getAdapter() != null
                && profile.fLProgressBar.getVisibility() == View.GONE);
        return profile;
    }

    @Test
    public void eachProfileKindShowsItsCardAndMatches() {
        String[][] kinds = {{"11", "1", "Demo Premier League"}, {"101", "2", "Northbridge FC"}, {"1002", "3", "Alex Carter"}};
        for (String[] kind : kinds) {
            ProfileFragment profile = open(Integer.parseInt(kind[0]), Integer.parseInt(kind[1]), 1);
            assertEquals(kind[2], profile.txtTitle.getText().toString());
            // The expected title is the assertion message, so a failure names the profile that
            // failed.
            assertTrue(kind[2], profile.rView.getAdapter().getItemCount() > 0);
            assertEquals(View.GONE, profile.emptyList.getVisibility());
        }
    }

    @Test
    public void aShortPageEndsThePaging() {
        // the tournament has fewer matches than a page: the end of the list asks for no more
        ProfileFragment profile = open(11, 1, 1);
        profile.presenter.getMatches(false);
        // After the extra request the progress bar is still GONE, so no further load is shown.
        assertEquals(View.GONE, profile.fLProgressBar.getVisibility());
    }
}
