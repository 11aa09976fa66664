package instat.ott.ui.fragments.accountEditFragment;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;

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
 * The account screen opened for editing shows the user's data, keeps what is typed while a country
 * is picked, and what is saved there is what the server then holds.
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

    /** The edit screen as the account tab opens it, once the user's data has come. */
    public static AccountEditFragment open() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication(), AccountActivity.TYPE_EDIT)).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.account_fragment);
        AccountEditFragment fragment = (AccountEditFragment) host.getChildFragmentManager().getFragments().get(0);
        TestSupport.settle(() -> fragment.etFirstName.getText().length() > 0);
        return fragment;
    }

    /** Taps Country, then the named row of the location screen, and waits for the edit screen's new view. */
    public static void pickCountry(AccountEditFragment fragment, String name) {
        View before = fragment.getView();
        fragment.country.performClick();
        RecyclerView[] list = new RecyclerView[1];
        TestSupport.settle(() -> (list[0] = fragment.requireActivity().findViewById(R.id.rView)) != null && list[0].getChildCount() > 0);
        for (int i = 0; i < list[0].getChildCount(); i++) {
            View row = list[0].getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txtName)).getText().toString())) row.findViewById(R.id.item).performClick();
        }
        TestSupport.settle(() -> fragment.getView() != null && fragment.getView() != before && fragment.isResumed());
    }

    @Test
    public void editedDataIsSavedOnTheServer() {
        AccountEditFragment fragment = open();
        assertEquals("Demo", fragment.etFirstName.getText().toString());
        assertEquals("England", fragment.country.getText().toString());

        // what is typed before picking a country is still there after it
        fragment.etLastName.setText("Newname");
        fragment.etAddress.setText("2 New Street");
        pickCountry(fragment, "Spain");
        assertEquals("Spain", fragment.country.getText().toString());
        assertEquals("Newname", fragment.etLastName.getText().toString());
        assertEquals("2 New Street", fragment.etAddress.getText().toString());
        assertEquals("demo@example.com", fragment.tvEmail.getText().toString());

        fragment.etPhone.setText("+447700900123");
        fragment.btnSave.performClick();
        // the data is read back from the server after the save
        TestSupport.settle(() -> "+447700900123".equals(AccountSession.getInstance().getUserInfoResponse().getPhone()));
        UserInfoResponse saved = AccountSession.getInstance().getUserInfoResponse();
        assertEquals("+447700900123", saved.getPhone());
        assertEquals("Demo", saved.getFirstName());
        assertEquals("Newname", saved.getLastName());
        assertEquals("2 New Street", saved.getAddressLine1());
        assertEquals("Spain", saved.getCountry().getName());
    }
}
