package instat.ott.ui.fragments.accountEditFragment;

import androidx.navigation.fragment.NavHostFragment;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.common.AccountSession;
import instat.ott.ui.accountScreen.AccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The account screen opened for editing shows the user's data, and what is saved there is what
 * the server then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEditFragmentTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
        // the demo user, as the log-in screen keeps it
        AccountSession.getInstance().setUserId(1);
    }

    @Test
    public void editedDataIsSavedOnTheServer() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication(), AccountActivity.TYPE_EDIT)).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.account_fragment);
        AccountEditFragment fragment = (AccountEditFragment) host.getChildFragmentManager().getFragments().get(0);
        TestSupport.settle(() -> fragment.etFirstName.getText().length() > 0);
        assertEquals("Demo", fragment.etFirstName.getText().toString());
        assertEquals("England", fragment.country.getText().toString());

        fragment.etPhone.setText("+447700900123");
        fragment.btnSave.performClick();
        // the data is read back from the server after the save
        TestSupport.settle(() -> "+447700900123".equals(AccountSession.getInstance().getUserInfoResponse().getPhone()));
        assertEquals("+447700900123", AccountSession.getInstance().getUserInfoResponse().getPhone());
        assertEquals("Demo", AccountSession.getInstance().getUserInfoResponse().getFirstName());
    }
}
