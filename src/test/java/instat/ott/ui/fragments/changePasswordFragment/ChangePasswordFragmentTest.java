/*
 * Drives the change-password screen reached from the account edit screen, reusing
 * AccountEditFragmentTest.open to get there. The password stored in QueryPreferences is set to the
 * demo password first, and the apply button must stay disabled until the old-password field
 * matches it. serverUserInfo fetches user 1 straight from the server, so assertions check what the
 * server holds rather than the session's copy. The test ends by restoring the demo password, since
 * that account is shared with the other test classes.
 */
package instat.ott.ui.fragments.changePasswordFragment;

import android.os.Looper;
import android.widget.EditText;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.UserInfo.UserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.common.AccountSession;
import instat.ott.preferences.QueryPreferences;
import instat.ott.ui.fragments.accountEditFragment.AccountEditFragment;
import instat.ott.ui.fragments.accountEditFragment.AccountEditFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new password, asked for from the edit screen, is taken only with the right old one; then the
 * server holds it, also after the profile is saved again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
        // the demo user, as the log-in screen keeps it
        AccountSession.getInstance().setUserId(1);
    }

    /**
     * Waits until getUserInfo answers; onError stores nothing, so a failed request never satisfies
     * the wait.
     */
    private static UserInfoResponse serverUserInfo() {
        AtomicReference<UserInfoResponse> info = new AtomicReference<>();
        new API().getUserInfo(new UserInfoRequest(1), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
            }

            @Override
            public <T> void onComplete(T r) {
                info.set((UserInfoResponse) r);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        TestSupport.settle(() -> info.get() != null);
        return info.get();
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheRightOneSavesTheNewOne() {
        AccountEditFragment edit = AccountEditFragmentTest.open();
        edit.requireView().findViewById(R.id.btnChangePassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click the navigation host's primary fragment is the screen on top, the
        // change-password one.
        ChangePasswordFragment fragment = (ChangePasswordFragment) edit.getParentFragmentManager().getPrimaryNavigationFragment();
        QueryPreferences prefs = fragment.presenter.getQueryPreferences();
        // The old password typed in is checked against this stored value, so it is set to the demo
        // password explicitly.
        prefs.setUserPassword("demo1234");

        fragment.etOldPass.setText("wrong-one");
        fragment.etNewPass.setText("changed99");
        fragment.etRepeatNewPass.setText("changed99");
        // Old "wrong-one" with matching new passwords keeps the button disabled; only the old
        // field changes before it becomes enabled.
        assertFalse(fragment.btnApply.isEnabled());

        fragment.etOldPass.setText("demo1234");
        assertTrue(fragment.btnApply.isEnabled());
        fragment.btnApply.performClick();
        // Waits for the stored password to change, then reads the server's copy rather than
        // trusting the local one.
        TestSupport.settle(() -> prefs.getUserPassword().equals("changed99"));
        assertEquals("changed99", serverUserInfo().getPassword());

        // back on the edit screen, saving the profile keeps the new password
        fragment.requireView().findViewById(R.id.header).performClick();
        // Tapping the header returns to the edit screen; its fields are used only once it is
        // resumed again.
        TestSupport.settle(edit::isResumed);
        ((EditText) edit.requireView().findViewById(R.id.etPhone)).setText("+447700900456");
        edit.requireView().findViewById(R.id.btnSave).performClick();
        TestSupport.settle(() -> "+447700900456".equals(AccountSession.getInstance().getUserInfoResponse().getPhone()));
        assertEquals("+447700900456", serverUserInfo().getPhone());
        // A profile save after the change still leaves changed99 on the server.
        assertEquals("changed99", serverUserInfo().getPassword());

        // the demo account keeps its password for the other tests
        fragment.presenter.saveNewUserPassword("demo1234");
        TestSupport.settle(() -> prefs.getUserPassword().equals("demo1234"));
        assertEquals("demo1234", serverUserInfo().getPassword());
    }
}
