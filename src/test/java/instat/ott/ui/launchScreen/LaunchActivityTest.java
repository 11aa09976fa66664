/*
 * Checks where the launch screen sends the user, against the local test server. With no session,
 * the login form appears. With a session, the first launch opens the preferences screen and later
 * launches open the tab screen. A log-out intent clears the stored password and stays on the form.
 * setUp empties the API's token state before each test, so every test starts logged out; launch
 * waits for either of the two outcomes the tests then inspect.
 */
package instat.ott.ui.launchScreen;

import android.content.Intent;
import android.widget.EditText;

import com.galsavo.ott_api.APIConfig;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.app.App;
import instat.ott.common.Lexics;
import instat.ott.preferences.QueryPreferences;
import instat.ott.ui.prefsScreen.PrefsScreenActivity;
import instat.ott.ui.tabScreen.TabScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private QueryPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Empty token and null refresh token mean no session carries over from an earlier test in
        // the same process.
        APIConfig.getInstance().setToken("");
        APIConfig.getInstance().setRefresh_token(null);
        // The same preferences store the activity reads, so values set here are what the launch
        // screen sees.
        prefs = App.getApp().getComponentsHolder().getAppComponent().getQueryPreferences();
    }

    static LaunchActivity launch(Intent intent) {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        // Peek, not get, so the started intent stays queued for the test to take with
        // getNextStartedActivity.
        TestSupport.settle(() -> activity.findViewById(R.id.rlLogin) != null
                || shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    @Test
    public void launcherIntentShowsLogInWithServerTexts() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LaunchActivity activity = launch(launcher);

        assertNotNull(activity.findViewById(R.id.rlLogin));
        // The text under key 737 must equal the test server's value, which shows the texts were
        // loaded from it.
        assertEquals("Error", Lexics.getInstance().get(737));
    }

    @Test
    public void sessionOpensPreferencesOnFirstRunThenTabs() {
        TestSupport.login();

        Intent first = shadowOf(launch(LaunchActivity.newIntent(App.getApp()))).getNextStartedActivity();
        // Both launches share the stored first-run state, so order matters: only the second one is
        // expected to reach the tabs.
        Intent second = shadowOf(launch(LaunchActivity.newIntent(App.getApp()))).getNextStartedActivity();

        assertEquals(PrefsScreenActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(TabScreenActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void keptLogInIsUsedAgainUnlessLoggedOut() {
        // With the first run marked done, a successful login should lead to the tabs rather than
        // preferences.
        prefs.setFirstRun(false);
        prefs.setUserLogin("demo@example.com");
        prefs.setUserPassword("demo1234");

        LaunchActivity loggedOut = launch(LaunchActivity.newIntentLogOut(App.getApp()));
        // No started activity means the log-out intent did not log in with the kept credentials.
        assertNull(shadowOf(loggedOut).getNextStartedActivity());
        assertEquals("", ((EditText) loggedOut.findViewById(R.id.txtPassword)).getText().toString());
        assertEquals("", prefs.getUserPassword());

        // Log-out cleared the password, so it is put back; without it the next launch would have
        // nothing to log in with.
        prefs.setUserPassword("demo1234");
        LaunchActivity relogin = launch(LaunchActivity.newIntent(App.getApp()));
        // launch may return as soon as the login layout exists, before the login with kept
        // credentials finishes, so this waits for the started activity as well.
        TestSupport.settle(() -> shadowOf(relogin).peekNextStartedActivity() != null);
        assertEquals(TabScreenActivity.class.getName(), shadowOf(relogin).getNextStartedActivity().getComponent().getClassName());
    }
}
