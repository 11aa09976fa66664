/*
 * Robolectric tests of the registration screen that LaunchActivity reaches from the log-in screen,
 * run against the TestSupport server. setUp starts logged out, opens the log-in layout and presses
 * the registration button, then waits for the registration layout. register fills the form without
 * waiting, so each test waits on its own outcome. current() returns the fragment shown by the
 * inner nav host, and a refusal notice is looked up among that fragment's children. The tests
 * cover a successful sign-up followed by log-in, a taken e-mail across recreate, and choosing a
 * country.
 */
package instat.ott.ui.fragments.registrationFragment;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavo.ott_api.APIConfig;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.app.App;
import instat.ott.common.Lexics;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.launchScreen.LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {

    /**
     * The controller is kept for recreate(), after which the activity field must point to the new
     * instance.
     */
    private ActivityController<LaunchActivity> controller;
    private LaunchActivity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // An empty token means the test starts logged out and registeredAccountLogsIn can wait for
        // it to change.
        APIConfig.getInstance().setToken("");
        controller = Robolectric.buildActivity(LaunchActivity.class, LaunchActivity.newIntent(App.getApp())).setup();
        activity = controller.get();
        TestSupport.settle(() -> activity.findViewById(R.id.rlLogin) != null);
        activity.findViewById(R.id.btnRegistration).performClick();
        // The registration layout must be on screen before any of its fields are looked up.
        TestSupport.settle(() -> activity.findViewById(R.id.rlReg) != null);
    }

    /**
     * The terms box is always ticked, so only the e-mail and password change between tests.
     */
    private void register(String email, String password) {
        ((EditText) activity.findViewById(R.id.txtMail)).setText(email);
        ((EditText) activity.findViewById(R.id.txtPass)).setText(password);
        ((CheckBox) activity.findViewById(R.id.checkBoxTermsAndConditions)).setChecked(true);
        activity.findViewById(R.id.btnRegister).performClick();
    }

    private Fragment current() {
        // current() goes two levels down, through the nav host's primary fragment to the fragment
        // it shows, and this is the fragment whose children hold the InfoDialog.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void registeredAccountLogsIn() {
        register("new.user@example.com", "secret123");
        // A successful sign-up returns to the log-in layout with the new e-mail already typed in.
        TestSupport.settle(() -> activity.findViewById(R.id.rlLogin) != null);
        assertEquals("new.user@example.com", ((EditText) activity.findViewById(R.id.txtLogin)).getText().toString());

        ((EditText) activity.findViewById(R.id.txtPassword)).setText("secret123");
        activity.findViewById(R.id.btnLogin).performClick();
        // The wait ends once the token is no longer empty, and the next line checks that it starts
        // with "Bearer ".
        TestSupport.settle(() -> !APIConfig.getInstance().getAccessToken().equals(""));
        assertTrue(APIConfig.getInstance().getAccessToken().startsWith("Bearer "));
    }

    @Test
    public void takenEmailIsRefused() {
        register("demo@example.com", "demo12345");
        // The refusal appears as a child fragment of the current fragment, so the wait is on that
        // child list.
        TestSupport.settle(() -> current().getChildFragmentManager().getFragments().size() > 0);

        InfoDialog dialog = (InfoDialog) current().getChildFragmentManager().getFragments().get(0);
        assertEquals(Lexics.getInstance().get(15204), ((TextView) dialog.requireView().findViewById(R.id.txtComment)).getText().toString());
        // The registration layout is still shown, so a refused e-mail does not navigate away.
        assertNotNull(activity.findViewById(R.id.rlReg));

        // turning the screen brings the same notice back
        controller.recreate();
        // current() reads the activity field, so it must be updated before the next wait.
        activity = controller.get();
        TestSupport.settle(() -> current().getChildFragmentManager().getFragments().size() > 0);
        dialog = (InfoDialog) current().getChildFragmentManager().getFragments().get(0);
        assertEquals(Lexics.getInstance().get(15204), ((TextView) dialog.requireView().findViewById(R.id.txtComment)).getText().toString());
    }

    @Test
    public void countryPickedFromServerList() {
        activity.findViewById(R.id.selectCountryBtn).performClick();
        // The wait ends once the country list has at least one row bound from the server's data.
        TestSupport.settle(() -> activity.findViewById(R.id.rView) != null
                && ((RecyclerView) activity.findViewById(R.id.rView)).getChildCount() > 0);
        ((RecyclerView) activity.findViewById(R.id.rView)).getChildAt(0).findViewById(R.id.item).performClick();
        // Tapping the first row's item returns to the registration layout.
        TestSupport.settle(() -> activity.findViewById(R.id.rlReg) != null);

        // The first country in the server's list is written into txtCountry.
        assertEquals("England", ((TextView) activity.findViewById(R.id.txtCountry)).getText().toString());
    }
}
