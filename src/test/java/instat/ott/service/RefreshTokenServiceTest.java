/*
 * Runs RefreshTokenService against the replacement server after a fresh login in setUp. A lost
 * session is observed through MessageAuthLost events on the default EventBus, which this test
 * counts in authLost. Two tests call refreshToken directly, once with the real refresh token and
 * once with a value the server refuses. A third lowers the static TIME_CHECK field through
 * reflection and lets the service find an unknown access token by itself. That test and the last
 * one drive AuthLostDialog on a LaunchActivity, following the way back to the log-in screen,
 * including across a rotation.
 */
package instat.ott.service;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galsavo.ott_api.APIConfig;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.app.App;
import instat.ott.common.MetricsHelper;
import instat.ott.eventBusMessage.MessageAuthLost;
import instat.ott.ui.dialog.AuthLostDialog;
import instat.ott.ui.launchScreen.LaunchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefreshTokenServiceTest {

    /**
     * JUnit creates a new instance for each test, so the count starts at zero in each one.
     */
    private int authLost = 0;
    private RefreshTokenService service;

    /**
     * Has no thread mode given, so EventBus uses its default and delivers on the posting thread.
     */
    @Subscribe
    public void onAuthLost(MessageAuthLost msg) {
        authLost++;
    }

    @Before
    public void setUp() {
        TestSupport.login();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance off the shared default bus after the test. The service
        // is destroyed only when the test built one.
        EventBus.getDefault().unregister(this);
        if (service != null) service.onDestroy();
    }

    @Test
    public void refreshReplacesTokens() {
        String access = APIConfig.getInstance().getAccessToken();
        String refresh = APIConfig.getInstance().getRefresh_token();
        service = Robolectric.buildService(RefreshTokenService.class).create().get();

        service.refreshToken();
        // The wait ends when the stored refresh token changes, so the access token is checked only
        // after the reply has been applied.
        TestSupport.settle(() -> !refresh.equals(APIConfig.getInstance().getRefresh_token()));

        assertNotEquals(access, APIConfig.getInstance().getAccessToken());
        assertTrue(APIConfig.getInstance().getAccessToken().startsWith("Bearer "));
        // A successful refresh must not report a lost session.
        assertEquals(0, authLost);
    }

    @Test
    public void refusedRefreshLosesAuth() {
        // The server refuses this refresh token; exactly one loss must be reported.
        APIConfig.getInstance().setRefresh_token("revoked");
        service = Robolectric.buildService(RefreshTokenService.class).create().get();

        service.refreshToken();
        TestSupport.settle(() -> authLost > 0);

        assertEquals(1, authLost);
    }

    /**
     * A token the auth service no longer knows: the device check reports the loss, and the
     * dialog's OK leads back to the log-in screen without a session.
     */
    @Test
    public void revokedTokenLeadsBackToLogIn() throws Exception {
        Field check = RefreshTokenService.class.getDeclaredField("TIME_CHECK");
        check.setAccessible(true);
        // setInt(null, …) works because the field is static. The lowered value lets the check
        // happen within settle's 10 s, and it stays in place for later tests in the same JVM.
        check.setInt(null, 100);
        APIConfig.getInstance().setToken("Bearer unknown.to.server");
        service = Robolectric.buildService(RefreshTokenService.class).create().get();
        TestSupport.settle(() -> authLost > 0);
        // Reporting the loss also empties the stored access token.
        assertEquals("", APIConfig.getInstance().getAccessToken());

        LaunchActivity host = Robolectric.buildActivity(LaunchActivity.class, LaunchActivity.newIntent(App.getApp())).setup().get();
        // The OK action given here starts LaunchActivity with the log-out intent. The empty tag is
        // what the lookups below search for.
        new AuthLostDialog(1, () -> host.startActivity(LaunchActivity.newIntentLogOut(host))).show(host.getSupportFragmentManager(), "");
        TestSupport.settle(() -> host.getSupportFragmentManager().findFragmentByTag("") != null);
        ((AuthLostDialog) host.getSupportFragmentManager().findFragmentByTag("")).requireView().findViewById(R.id.btnOk).performClick();
        TestSupport.settle(() -> shadowOf(host).peekNextStartedActivity() != null);

        // Builds the started intent into a new LaunchActivity. It must show the log-in form with
        // an empty password field, and no refresh token may remain.
        LaunchActivity login = Robolectric.buildActivity(LaunchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestSupport.settle(() -> login.findViewById(R.id.rlLogin) != null);
        assertNotNull(login.findViewById(R.id.rlLogin));
        assertEquals("", ((EditText) login.findViewById(R.id.txtPassword)).getText().toString());
        assertEquals(null, APIConfig.getInstance().getRefresh_token());
    }

    /**
     * Rebuilt by the system in landscape, the notice is up again with its icon sized for
     * landscape, and the log-out its old instance reported on the way out has started.
     */
    @Test
    public void theNoticeOfALostSessionOutlivesARotation() {
        // Leaves the test without a session before LaunchActivity is built.
        APIConfig.getInstance().setToken("");
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, LaunchActivity.newIntent(App.getApp())).setup();
        LaunchActivity host = controller.get();
        new AuthLostDialog(Configuration.ORIENTATION_PORTRAIT, () -> host.startActivity(LaunchActivity.newIntentLogOut(host))).show(host.getSupportFragmentManager(), "lost");
        shadowOf(Looper.getMainLooper()).idle();

        // Adds the landscape qualifier, so the recreated activity and its restored dialog are
        // built with landscape resources.
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View icon = controller.get().getSupportFragmentManager().findFragmentByTag("lost").requireView().findViewById(R.id.icon);
        // The dialog was created with the portrait value, yet after recreation its icon must be 35
        // dp wide.
        assertEquals(MetricsHelper.getDP(35), icon.getLayoutParams().width);
        // Read from the old host: the log-out intent it started on the way out carries is_logOut
        // set to true.
        assertTrue(shadowOf(host).getNextStartedActivity().getBooleanExtra("is_logOut", false));
    }
}
