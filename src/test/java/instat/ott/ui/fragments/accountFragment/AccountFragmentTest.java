/*
 * Each test logs in against the local server, marks the session as user 1 and places
 * AccountFragment in a bare activity through show. Restarts are read through Robolectric's shadow
 * activity: launchedAfter waits for an intent aimed at LaunchActivity, and its is_logOut extra
 * tells a log-out restart from a language restart. The deletion test registers and logs in a
 * separate account through the API and LoginPresenter, so the demo account the other tests use is
 * left alone, then checks with direct token requests whether the account still accepts its
 * password.
 */
package instat.ott.ui.fragments.accountFragment;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.AuthBearer.AuthResponseBearer;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.common.AccountSession;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.dialog.LogOutDialog;
import instat.ott.ui.fragments.loginFragment.LoginPresenter;
import instat.ott.ui.launchScreen.LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account tab: the user's data, the language, log-out and account deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
        // the demo user, as the log-in screen keeps it
        AccountSession.getInstance().setUserId(1);
    }

    /**
     * Each call builds a new activity, so no fragment from an earlier call in the same test is
     * reused.
     */
    private static AccountFragment show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountFragment fragment = AccountFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Peeks first so the wait does not consume the intent, then takes it; an intent for any
     * activity other than LaunchActivity fails the assertion.
     */
    private static Intent launchedAfter(AccountFragment fragment) {
        TestSupport.settle(() -> shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null);
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The menu's "Delete account" row, and the dialog it opens. */
    private static InfoDialog askToDelete(AccountFragment fragment) {
        // The menu order is fixed: position 5 is this row and position 4 the log-out row; getView
        // builds the row directly, so its item can be clicked without the list being laid out.
        fragment.menuList.getAdapter().getView(5, null, fragment.menuList).findViewById(R.id.item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = fragment.getChildFragmentManager().getFragments();
        // The last child is taken because the dialog opened by the click is added after any
        // fragments already present.
        return (InfoDialog) shown.get(shown.size() - 1);
    }

    @Test
    public void showsTheUsersDataFromTheServer() {
        AccountFragment fragment = show();
        TestSupport.settle(() -> fragment.userEmail.getText().length() > 0);
        assertEquals("demo@example.com", fragment.userEmail.getText().toString());
        assertEquals("Demo User", fragment.userName.getText().toString());
    }

    @Test
    public void aNewLanguageIsKeptAndTheAppStartsOverInIt() {
        AccountFragment fragment = show();
        // The chosen language is kept as its code, Locale.GERMAN as "de", and the restart that
        // follows carries no is_logOut flag, read with false as default.
        fragment.presenter.changeLanguage(Locale.GERMAN);
        assertEquals("de", fragment.presenter.getQueryPreferences().getUserLanguage());
        assertFalse(launchedAfter(fragment).getBooleanExtra("is_logOut", false));
    }

    @Test
    public void logOutFromTheMenuReturnsToTheLogInScreen() {
        AccountFragment fragment = show();
        // the menu's "Log out" row, then the dialog's button
        fragment.menuList.getAdapter().getView(4, null, fragment.menuList).findViewById(R.id.item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LogOutDialog dialog = (LogOutDialog) fragment.getChildFragmentManager().getFragments().get(0);
        dialog.requireView().findViewById(R.id.logOutBtn).performClick();
        assertTrue(launchedAfter(fragment).getBooleanExtra("is_logOut", false));
    }

    @Test
    public void aDeletedAccountCannotLogInAgain() {
        // One callback serves every API call below; reply holds either the response or the
        // Throwable, and is cleared to null before each call so the wait sees only the new answer.
        AtomicReference<Object> reply = new AtomicReference<>();
        UniversalRequestAPI.OnResponse keep = new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
            }

            @Override
            public <T> void onComplete(T r) {
                reply.set(r);
            }

            @Override
            public void onError(Throwable e) {
                reply.set(e);
            }
        };
        // The remaining registration arguments are passed as null.
        new API().makeRegister("leaving@example.com", "leaving1", null, null, null, null, null, keep);
        TestSupport.settle(() -> reply.get() != null);
        // Logging in as the new account, then waiting for its email in the session, makes the
        // account screen show this user rather than the demo one.
        new LoginPresenter(false, false).auth("leaving@example.com", "leaving1");
        TestSupport.settle(() -> AccountSession.getInstance().getUserInfoResponse() != null
                && "leaving@example.com".equals(AccountSession.getInstance().getUserInfoResponse().getEmail()));

        // "Delete account" asks first: Cancel keeps the account, Delete deletes it
        AccountFragment fragment = show();
        InfoDialog asked = askToDelete(fragment);
        assertTrue(asked.requireView().findViewById(R.id.cancelBtn).isShown());
        asked.requireView().findViewById(R.id.cancelBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel removes the dialog, and the token request that follows must still succeed,
        // proving the account survived.
        assertFalse(asked.isAdded());
        reply.set(null);
        new API().makeAuthBearer("password", "leaving@example.com", "leaving1", "ott-android", keep);
        TestSupport.settle(() -> reply.get() != null);
        assertNotNull(((AuthResponseBearer) reply.get()).getAccessToken());
        // Cancel must not have started any activity.
        assertNull(shadowOf(fragment.requireActivity()).peekNextStartedActivity());
        askToDelete(fragment).requireView().findViewById(R.id.okBtn).performClick();
        assertTrue(launchedAfter(fragment).getBooleanExtra("is_logOut", false));

        reply.set(null);
        new API().makeAuthBearer("password", "leaving@example.com", "leaving1", "ott-android", keep);
        TestSupport.settle(() -> reply.get() != null);
        assertNotNull(reply.get());
        // After deletion the same credentials must fail: either onError stores a Throwable or a
        // response arrives without an access token, and both count.
        assertTrue(reply.get() instanceof Throwable || ((AuthResponseBearer) reply.get()).getAccessToken() == null);
    }
}
