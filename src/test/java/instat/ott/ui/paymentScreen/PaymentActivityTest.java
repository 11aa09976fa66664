/*
 * Runs the subscription purchase flow for a match that needs a subscription, with the test server
 * and a logged-in demo session. fetchMatch loads the match through the API and waits until the
 * callback fills a reference. payByCard selects it through MatchesHelper, picks the first offer,
 * presses the card button and returns the started intent, which shows the card path chosen for the
 * user's country. Results records payment results posted on the default EventBus. The tests check
 * that a failed card payment leaves the match unavailable, that recreating the host closes both
 * dialogs, and that a Brazil account goes to the Brazil payment activity and sees the default
 * error.
 */
package instat.ott.ui.paymentScreen;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Matches.MatchRequest;
import com.galsavo.ott_api.models.Matches.MatchSingle;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.common.AccountSession;
import instat.ott.common.MatchesHelper;
import instat.ott.eventBusMessage.MessagePaymentResult;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.dialog.MultiSubscribePaymentDialog;
import instat.ott.ui.dialog.SingleSubscribePaymentDialog;
import instat.ott.ui.fragments.accountEditFragment.AccountEditFragment;
import instat.ott.ui.fragments.accountEditFragment.AccountEditFragmentTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A match behind a subscription shows its offers, and paying one by card ends unpaid; a user in
 * Brazil pays by card through PagBrazil.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /** Match 2 of the server's data needs a subscription. */
    private static final int PAID_MATCH = 2;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
        // the demo user's own country, whatever a test before made of it
        AccountSession.getInstance().setUserGeoCountry("GB");
    }

    static Match fetchMatch() {
        AtomicReference<Match> match = new AtomicReference<>();
        // onPrepare and onError are left empty; only a completed response fills the reference the
        // settle below waits on.
        new API().getMatch(new MatchRequest(PAID_MATCH, 1), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
            }

            @Override
            public <T> void onComplete(T r) {
                match.set(((MatchSingle) r).getMatchData());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        TestSupport.settle(() -> match.get() != null);
        return match.get();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F shown(AppCompatActivity activity, Class<F> type) {
        TestSupport.settle(() -> {
            // Only top-level fragments are checked, not children of other fragments.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return true;
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        // Reached when settle stops without the fragment appearing, so the failure names the
        // missing type.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * EventBus calls subscriber methods it finds by the Subscribe annotation; they must be public,
     * hence the public class and method.
     */
    public static class Results {
        MessagePaymentResult last;

        @Subscribe
        public void on(MessagePaymentResult result) {
            // Only the latest result is kept; earlier ones are overwritten.
            last = result;
        }
    }

    /** Chooses the first offer of the paid match and pays by card: the screen that opens. */
    static Intent payByCard(AppCompatActivity activity) {
        Match match = fetchMatch();
        // Precondition: the match is locked before any payment, so the offers dialog is what
        // selecting it opens.
        assertFalse(match.isAvailable());
        new MatchesHelper().onSelect(activity, match, activity.getSupportFragmentManager(), null);

        MultiSubscribePaymentDialog offers = shown(activity, MultiSubscribePaymentDialog.class);
        RecyclerView list = offers.requireView().findViewById(R.id.rView);
        // The test server supplies 5 offers for this match.
        assertEquals(5, list.getAdapter().getItemCount());
        // choosing the first offer (on a phone) goes straight on to paying for it
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        SingleSubscribePaymentDialog pay = shown(activity, SingleSubscribePaymentDialog.class);
        pay.requireView().findViewById(R.id.btnPayCard).performClick();
        // getNextStartedActivity takes the intent off the queue, so callers get it once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPaidMatchShowsItsOffersAndACardPaymentEndsUnpaid() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Intent next = payByCard(activity);
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());

        Results results = new Results();
        // Registered before the payment screen is built so the result posted on buy is not missed;
        // unregistered in finally so a failed assertion does not leave it on the shared default
        // bus for later tests.
        EventBus.getDefault().register(results);
        try {
            PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
            // The buy button only becomes visible once the payment screen has loaded, so clicking
            // earlier would do nothing.
            TestSupport.settle(() -> payment.btnBuy.getVisibility() == View.VISIBLE);
            payment.btnBuy.performClick();
            TestSupport.settle(() -> results.last != null);
            assertTrue(payment.isFinishing());
            assertTrue(results.last.isFail());
        } finally {
            EventBus.getDefault().unregister(results);
        }
        // Runs the main looper's pending work left by the finishing payment screen before the
        // match is fetched again.
        shadowOf(Looper.getMainLooper()).idle();
        // A failed payment must not unlock the match on the server.
        assertFalse(fetchMatch().isAvailable());
    }

    /** Rebuilt by the system, the offers and the chosen one's payment close: their match and listeners are gone. */
    @Test
    public void theOffersAndThePaymentCloseWhenTheScreenIsRecreated() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new MatchesHelper().onSelect(controller.get(), fetchMatch(), controller.get().getSupportFragmentManager(), null);
        RecyclerView list = shown(controller.get(), MultiSubscribePaymentDialog.class).requireView().findViewById(R.id.rView);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        shown(controller.get(), SingleSubscribePaymentDialog.class);

        controller.recreate();
        // Idling lets the work queued during recreation run before the fragment list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aUserInBrazilPaysByCardThroughPagBrazilAndIsToldItFailed() {
        // the demo user's country becomes Brazil on the account edit screen
        AccountSession.getInstance().setUserId(1);
        AccountEditFragment edit = AccountEditFragmentTest.open();
        AccountEditFragmentTest.pickCountry(edit, "Brazil");
        edit.requireView().findViewById(R.id.btnSave).performClick();
        // The country only changes once the save answers, so paying before this would take the
        // default card path.
        TestSupport.settle(() -> "BR".equals(AccountSession.getInstance().getUserGeoCountry()));

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Intent next = payByCard(controller.get());
        assertEquals(PaymentPagBrazilActivity.class.getName(), next.getComponent().getClassName());
        // The host is paused while the payment activity runs and resumed after it finishes, the
        // order an activity on top produces; the error dialog is looked for only after the resume.
        controller.pause();
        PaymentPagBrazilActivity pagBrazil = Robolectric.buildActivity(PaymentPagBrazilActivity.class, next).setup().get();
        TestSupport.settle(pagBrazil::isFinishing);
        controller.resume();
        InfoDialog told = shown(controller.get(), InfoDialog.class);
        assertEquals(controller.get().getString(R.string.error_default),
                ((TextView) told.requireView().findViewById(R.id.txtComment)).getText().toString());
        // The failed payment leaves the match locked here too.
        assertFalse(fetchMatch().isAvailable());
    }
}
