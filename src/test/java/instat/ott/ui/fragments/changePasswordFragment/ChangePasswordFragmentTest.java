package instat.ott.ui.fragments.changePasswordFragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.UserInfo.UserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.TestSupport;
import instat.ott.common.AccountSession;
import instat.ott.preferences.QueryPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A new password is taken only with the right old one, and then the server holds it.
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
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putSerializable(ChangePasswordFragment.EXTRA, serverUserInfo());
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        QueryPreferences prefs = fragment.presenter.getQueryPreferences();
        prefs.setUserPassword("demo1234");

        fragment.etOldPass.setText("wrong-one");
        fragment.etNewPass.setText("changed99");
        fragment.etRepeatNewPass.setText("changed99");
        assertFalse(fragment.btnApply.isEnabled());

        fragment.etOldPass.setText("demo1234");
        assertTrue(fragment.btnApply.isEnabled());
        fragment.btnApply.performClick();
        TestSupport.settle(() -> prefs.getUserPassword().equals("changed99"));
        assertEquals("changed99", serverUserInfo().getPassword());

        // the demo account keeps its password for the other tests
        fragment.presenter.saveNewUserPassword("demo1234");
        TestSupport.settle(() -> prefs.getUserPassword().equals("demo1234"));
        assertEquals("demo1234", serverUserInfo().getPassword());
    }
}
