/*
 * Robolectric tests of the log-in screen in LaunchActivity, run against the server that
 * TestSupport starts. setUp clears the token, turns first run off and waits for the log-in layout.
 * The helpers logIn, opened and error fill the form and read the outcome, and dialog finds a
 * dialog two fragment levels under the nav host. The tests cover password, Google and Facebook
 * log-in, an unverified account, forgot password, and what survives recreate. APIConfig,
 * AccountSession and the preferences are shared singletons, which is why each test starts from an
 * empty token.
 */
package instat.ott.ui.fragments.loginFragment;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galsavo.ott_api.APIConfig;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.app.App;
import instat.ott.common.AccountSession;
import instat.ott.common.Lexics;
import instat.ott.ui.launchScreen.LaunchActivity;
import instat.ott.ui.tabScreen.TabScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * The controller is kept for recreate(), and the activity field is reassigned afterwards
     * because the old instance is destroyed.
     */
    private ActivityController<LaunchActivity> controller;
    private LaunchActivity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Each test starts logged out, and several tests compare the token with "" to show that no
        // log-in happened.
        APIConfig.getInstance().setToken("");
        App.getApp().getComponentsHolder().getAppComponent().getQueryPreferences().setFirstRun(false);
        controller = Robolectric.buildActivity(LaunchActivity.class, LaunchActivity.newIntent(App.getApp())).setup();
        activity = controller.get();
        // settle polls until the condition holds, and every test needs the log-in layout in place
        // before it looks up any view.
        TestSupport.settle(() -> activity.findViewById(R.id.rlLogin) != null);
    }

    /**
     * The error text is cleared first, so a message left from an earlier attempt cannot end the
     * wait below.
     */
    private void logIn(String email, String password) {
        ((TextView) activity.findViewById(R.id.errorMessage)).setText("");
        ((EditText) activity.findViewById(R.id.txtLogin)).setText(email);
        ((EditText) activity.findViewById(R.id.txtPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        // The wait ends on either outcome: an activity start is queued (peek leaves it for
        // opened() to take) or an error is shown.
        TestSupport.settle(() -> shadowOf(activity).peekNextStartedActivity() != null
                || ((TextView) activity.findViewById(R.id.errorMessage)).getText().length() > 0);
    }

    private String opened() {
        // getNextStartedActivity takes the intent off the queue, so a later call sees only newer
        // starts; null means nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private String error() {
        return ((TextView) activity.findViewById(R.id.errorMessage)).getText().toString();
    }

    @Test
    public void logInKeepsSessionAndOpensTabs() {
        logIn("demo@example.com", "demo1234");

        assertEquals(TabScreenActivity.class.getName(), opened());
        // A successful log-in stores a token that starts with "Bearer ", the user's e-mail in
        // AccountSession and the password in the query preferences.
        assertTrue(APIConfig.getInstance().getAccessToken().startsWith("Bearer "));
        assertEquals("demo@example.com", AccountSession.getInstance().getUserInfoResponse().getEmail());
        assertEquals("demo1234", App.getApp().getComponentsHolder().getAppComponent().getQueryPreferences().getUserPassword());
    }

    @Test
    public void emptyEmailAndWrongPasswordShowErrors() {
        logIn("", "demo1234");
        // The empty-e-mail message comes from Lexics on the client, unlike the server's text in
        // the next check.
        assertEquals(Lexics.getInstance().get(15138), error());

        logIn("demo@example.com", "wrong-password");
        // The server's error text is shown as it arrives, the token stays empty and no activity is
        // started.
        assertEquals("Invalid user credentials", error());
        assertEquals("", APIConfig.getInstance().getAccessToken());
        assertEquals(null, opened());
    }

    @Test
    public void googleAndFacebookLogIn() {
        activity.findViewById(R.id.btnGoogleAuth).performClick();
        TestSupport.settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TabScreenActivity.class.getName(), opened());

        // opened() has already taken the first intent, and the token is reset so the Facebook run
        // starts logged out as the Google one did.
        APIConfig.getInstance().setToken("");
        activity.findViewById(R.id.btnFacebookAuth).performClick();
        TestSupport.settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TabScreenActivity.class.getName(), opened());
    }

    @Test
    public void anUnverifiedAccountIsSentToVerifyAndNextLeadsBackToLogIn() {
        // The nav controller of the launch nav host gives the current destination, which is what
        // this flow changes instead of starting an activity.
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_launch_fragment);
        ((EditText) activity.findViewById(R.id.txtLogin)).setText("pending@example.com");
        ((EditText) activity.findViewById(R.id.txtPassword)).setText("pending1234");
        // The logIn helper is not used because its wait needs an activity start or an error, and
        // neither happens here.
        activity.findViewById(R.id.btnLogin).performClick();
        TestSupport.settle(() -> nav.getCurrentDestination().getId() == R.id.verifyFragment);
        assertEquals(R.id.verifyFragment, nav.getCurrentDestination().getId());
        // Sending the account to verification logs nobody in.
        assertEquals("", APIConfig.getInstance().getAccessToken());

        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.settle(() -> activity.findViewById(R.id.rlLogin) != null);
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void forgotPasswordSendsLinkToTypedEmail() {
        // infos[i] keeps the text the dialog shows after OK for emails[i].
        String[] infos = new String[2];
        String[] emails = {"demo@example.com", "nobody@example.com"};
        for (int i = 0; i < 2; i++) {
            ((EditText) activity.findViewById(R.id.txtLogin)).setText(emails[i]);
            activity.findViewById(R.id.forgotPassword).performClick();
            TestSupport.settle(() -> dialog() != null);
            DialogFragment dialog = dialog();
            Button ok = dialog.requireView().findViewById(R.id.okBtn);
            ok.performClick();
            // The wait ends once the OK button is enabled.
            TestSupport.settle(() -> ok.isEnabled());
            infos[i] = ((TextView) dialog.requireView().findViewById(R.id.txtInfo)).getText().toString();
            // The dialog is dismissed so that on the next pass dialog() cannot return this one.
            dialog.dismissAllowingStateLoss();
        }

        assertTrue(infos[0].contains("demo@example.com"));
        // An unknown address gets the generic error_default string.
        assertEquals(activity.getString(R.string.error_default), infos[1]);
    }

    /** Rebuilt by the system, the dialog keeps the e-mail and sends the link to it. */
    @Test
    public void theForgotPasswordDialogKeepsItsEmailWhenTheScreenIsRecreated() {
        ((EditText) activity.findViewById(R.id.txtLogin)).setText("demo@example.com");
        activity.findViewById(R.id.forgotPassword).performClick();
        TestSupport.settle(() -> dialog() != null);

        controller.recreate();
        activity = controller.get();
        // After recreate the dialog is restored, and its view must exist before txtInfo can be
        // read.
        TestSupport.settle(() -> dialog() != null && dialog().getView() != null);
        TextView info = dialog().requireView().findViewById(R.id.txtInfo);
        assertEquals("demo@example.com", info.getText().toString());
        dialog().requireView().findViewById(R.id.okBtn).performClick();
        // The text changes once OK has been handled, and the new text still names the address.
        TestSupport.settle(() -> !info.getText().toString().equals("demo@example.com"));
        assertTrue(info.getText().toString().contains("demo@example.com"));
    }

    /** Rebuilt by the system, the request for a Facebook e-mail closes: its token and listener are gone. */
    @Test
    public void theEmailRequestClosesWhenTheScreenIsRecreated() {
        ((LoginFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0)).requestFacebookEmail("token", null);
        // The wait ends once a DialogFragment is present among the fragments that dialog()
        // searches.
        TestSupport.settle(() -> dialog() != null);

        controller.recreate();
        activity = controller.get();
        // Running the main looper lets the restored fragments finish their transactions before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.rlLogin));
        assertNull(dialog());
    }

    /**
     * dialog() searches the children of the primary nav fragment and then each one's own child
     * fragments, returning the first DialogFragment or null.
     */
    private DialogFragment dialog() {
        for (Fragment f : activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments())
            for (Fragment child : f.getChildFragmentManager().getFragments())
                if (child instanceof DialogFragment) return (DialogFragment) child;
        return null;
    }
}
