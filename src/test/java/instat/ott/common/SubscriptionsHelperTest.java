/*
 * Covers the payment gate from two sides. First, prepareInAppPayments is given a match and a
 * subscription reply, both parsed straight from JSON with Gson. Second, onSelect runs on a paid
 * match while AccountSession's payment block is set. The second test needs the server and a
 * session. It clears the block in a finally, so the shared AccountSession singleton does not carry
 * it into other tests.
 */
package instat.ott.common;

import androidx.appcompat.app.AppCompatActivity;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Subscription.Subscription;
import com.google.gson.Gson;

import instat.ott.TestSupport;
import instat.ott.model.InAppPayment;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.dialog.MultiSubscribePaymentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the payment gate rests on: which offers a subscription reply gives, and the block
 * that holds the offers back while a payment is on its way.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsHelperTest {

    @Test
    public void offersFollowThePackagesAndTheAwayAndHomeSlotsGoToTheRightTeams() {
        // Only ids are filled in: team1 is 103 and team2 is 104.
        Match match = new Gson().fromJson("{\"id\":2,\"sport\":1,\"team1\":{\"id\":103},\"team2\":{\"id\":104}}", Match.class);
        // The first entry has no packages. The second gives month with all and team_away, year
        // with team_home, and pay_per_view.
        Subscription subscription = new Gson().fromJson("{\"data\":[{\"id\":1},{\"id\":2,\"packages\":{"
                + "\"month\":{\"all\":{\"id\":501},\"team_away\":{\"id\":504}},"
                + "\"year\":{\"team_home\":{\"id\":515}},"
                + "\"pay_per_view\":{\"id\":521}}}]}", Subscription.class);

        List<InAppPayment> offers = SubscriptionsHelper.prepareInAppPayments(match, subscription);

        // Four slots give four offers, in this order: month all, month team_away, year team_home,
        // pay per view.
        assertEquals(4, offers.size());
        assertEquals(InAppPayment.TYPE_MONTH, offers.get(0).getType());
        // The "all" offer carries no team.
        assertNull(offers.get(0).getTeam());
        // The team_away slot is paired with team1, id 103.
        assertEquals(103, offers.get(1).getTeam().getId().intValue());
        assertEquals(InAppPayment.TYPE_YEAR, offers.get(2).getType());
        // The team_home slot is paired with team2, id 104.
        assertEquals(104, offers.get(2).getTeam().getId().intValue());
        assertEquals(InAppPayment.TYPE_PERVIEW, offers.get(3).getType());
    }

    @Test
    public void whileAPaymentIsUnderWayThePaidMatchShowsNoOffers() {
        TestSupport.startServer();
        TestSupport.login();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Match match = new Gson().fromJson("{\"id\":2,\"sport\":1,\"team1\":{\"id\":103},\"team2\":{\"id\":104}}", Match.class);
        // Set on the shared session singleton; the finally below clears it again even when an
        // assertion fails.
        AccountSession.getInstance().setPaymentBlock();
        try {
            assertTrue(AccountSession.getInstance().isPaymentBlock());
            new MatchesHelper().onSelect(activity, match, activity.getSupportFragmentManager(), null);
            // Uses the plain settle, which does not move the looper clock, and waits until any
            // fragment is added.
            TestSupport.settle(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
            // With the block set, the first fragment is an InfoDialog rather than the subscription
            // offers.
            assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof InfoDialog);
            assertFalse(activity.getSupportFragmentManager().getFragments().get(0) instanceof MultiSubscribePaymentDialog);
        } finally {
            AccountSession.getInstance().clearPaymentBlock();
        }
        assertFalse(AccountSession.getInstance().isPaymentBlock());
    }
}
