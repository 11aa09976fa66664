package instat.ott.ui.paymentScreen;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
import instat.ott.common.MatchesHelper;
import instat.ott.eventBusMessage.MessagePaymentResult;
import instat.ott.ui.dialog.MultiSubscribePaymentDialog;
import instat.ott.ui.dialog.SingleSubscribePaymentDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A match behind a subscription shows its offers, and paying one by card ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /** Match 2 of the server's data needs a subscription. */
    private static final int PAID_MATCH = 2;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
    }

    static Match fetchMatch() {
        AtomicReference<Match> match = new AtomicReference<>();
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
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return true;
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    public static class Results {
        MessagePaymentResult last;

        @Subscribe
        public void on(MessagePaymentResult result) {
            last = result;
        }
    }

    @Test
    public void aPaidMatchShowsItsOffersAndACardPaymentEndsUnpaid() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Match match = fetchMatch();
        assertFalse(match.isAvailable());
        new MatchesHelper().onSelect(activity, match, activity.getSupportFragmentManager(), null);

        MultiSubscribePaymentDialog offers = shown(activity, MultiSubscribePaymentDialog.class);
        RecyclerView list = offers.requireView().findViewById(R.id.rView);
        assertEquals(5, list.getAdapter().getItemCount());
        // choosing the first offer (on a phone) goes straight on to paying for it
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        SingleSubscribePaymentDialog pay = shown(activity, SingleSubscribePaymentDialog.class);
        pay.requireView().findViewById(R.id.btnPayCard).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());

        Results results = new Results();
        EventBus.getDefault().register(results);
        try {
            PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
            TestSupport.settle(() -> payment.btnBuy.getVisibility() == View.VISIBLE);
            payment.btnBuy.performClick();
            TestSupport.settle(() -> results.last != null);
            assertTrue(payment.isFinishing());
            assertTrue(results.last.isFail());
        } finally {
            EventBus.getDefault().unregister(results);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fetchMatch().isAvailable());
    }
}
