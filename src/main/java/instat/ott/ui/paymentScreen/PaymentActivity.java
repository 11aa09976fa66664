/*
 * Runs a card payment for one Match: the match and the payment item arrive as intent extras, a
 * cards fragment lets the user keep a default card, and the buy button sends that card to
 * PaymentPresenter as a subscription or a one-off payment. When the presenter reports that Stripe
 * needs a further action, the client secret goes to Stripe, and the outcome comes back through
 * onActivityResult, which either asks the presenter to finish or reports an error. Each ending
 * (complete, pending, cancel, error) finishes the activity and posts a MessagePaymentResult on the
 * default EventBus.
 */
package instat.ott.ui.paymentScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsavo.ott_api.helpers.ApiHelper;
import com.galsavo.ott_api.models.Card.Card;
import com.galsavo.ott_api.models.Matches.Match;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.AccountSession;
import instat.ott.common.AnalyticsHelper;
import instat.ott.common.D;
import instat.ott.common.Lexics;
import instat.ott.eventBusMessage.MessageAuthLost;
import instat.ott.eventBusMessage.MessagePaymentResult;
import instat.ott.model.InAppPayment;
import instat.ott.ui.dialog.AuthLostDialog;
import instat.ott.ui.fragments.accountCardsFragment.AccountCardsFragment;
import instat.ott.ui.launchScreen.LaunchActivity;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends MvpAppCompatActivity implements PaymentView {

    @Override
    public void onGooglePlayPaymentPrepared(String signature, String sku, String purchaseToken) {
        //do nothing
    }

    @Override
    public void onStripePaymentPrepared(String clientSecret) {
        // Sets the session's payment block before handing off to Stripe; within this class it is
        // cleared only in onPaymentComplete and onPaymentCancel, while the pending and error
        // results leave it set.
        AccountSession.getInstance().setPaymentBlock();
        // Stripe starts its next action for this client secret and delivers the outcome through
        // onActivityResult below.
        stripe.handleNextActionForPayment(this, clientSecret);
    }

    @Override
    public void onPagBrazilPaymentPrepared(String paymentData) {

    }

    /**
     * Intent extra keys: newIntent writes both, and onCreate and providePresenter read them back,
     * so the strings must match.
     */
    private static final String PAYMENT = "PaymentActivity:PAYMENT";
    private static final String MATCH = "PaymentActivity:MATCH";

    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;

    @BindView(R.id.header)
    LinearLayout header;

    @BindView(R.id.closeBtn)
    ImageView closeBtn;

    @BindView(R.id.btnBuy)
    TextView btnBuy;

    @InjectPresenter
    PaymentPresenter presenter;
    /**
     * Set in onCreate from the PAYMENT extra; the buy handler and the Stripe callbacks read it, so
     * that extra is required.
     */
    private InAppPayment inAppPayment;
    private Stripe stripe;

    @ProvidePresenter
    PaymentPresenter providePresenter() {
        // Moxy calls this when it needs a new presenter, so the Match is taken from the launching
        // intent.
        return new PaymentPresenter((Match) getIntent().getSerializableExtra(MATCH));
    }

    public static Intent newIntent(Context context, Match match, InAppPayment inAppPayment) {
        final Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(MATCH, match);
        intent.putExtra(PAYMENT, inAppPayment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_flow);
        ButterKnife.bind(this);
        // Runs after ButterKnife binding so header is non-null; Lexics is given the whole root
        // view reached through it.
        Lexics.getInstance().bindView(header.getRootView());
        // Registered here and unregistered in onDestroy, so auth-lost messages reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);

        inAppPayment = (InAppPayment) getIntent().getSerializableExtra(PAYMENT);

        // The Stripe client must exist before any presenter callback or activity result uses it,
        // hence creation in onCreate.
        stripe = new Stripe(this, ApiHelper.getStripeKey());
        // The cards fragment drives the progress overlay and the buy button's visibility through
        // this listener; default-card changes are ignored because the buy handler reads the
        // default card from AccountSession at click time.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentCards, AccountCardsFragment.newInstance(new AccountCardsFragment.CardsListener() {
                    @Override
                    public void onLoading(Boolean isLoading) {
                        showProgress(isLoading);
                    }

                    @Override
                    public void showBuyButton(Boolean show) {
                        btnBuy.setVisibility(show ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onDefaultCardChange(Card defaultCard) {

                    }
                }))
                .commit();
        btnBuy.setOnClickListener(v -> {
            // Takes the first card in the session list flagged as default; with no such card, or
            // an empty list, the click does nothing and no progress is shown.
            Card card = null;
            for (Card cards : AccountSession.getInstance().getCardList()) {
                if (cards.getDefault()) {
                    card = cards;
                    break;
                }
            }
            if (card == null) return;

            showProgress(true);
            // The type TYPE_MONTH selects a subscription; any other type is charged as a one-off
            // card payment for the same subscription item.
            if (inAppPayment.getType().equals("TYPE_MONTH")) {
                presenter.onSubscriptionByCard(card, inAppPayment.getSubscriptionItem());
            } else {
                presenter.onPayByCard(card, inAppPayment.getSubscriptionItem());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to Stripe, which uses requestCode to recognise its own;
        // the callback then branches on the PaymentIntent status.
        stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
            @Override
            public void onSuccess(PaymentIntentResult result) {
                PaymentIntent paymentIntent = result.getIntent();
                StripeIntent.Status status = paymentIntent.getStatus();
                // Succeeded and RequiresConfirmation both go to onPayByCardFinish with the intent
                // id, RequiresPaymentMethod reports an error, and any other status triggers no
                // call here.
                if (status == StripeIntent.Status.Succeeded) {
                    D.d("PAYMENT", "onSuccess");
                    presenter.onPayByCardFinish(paymentIntent.getId(), inAppPayment.getSubscriptionItem());
                } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                    D.d("PAYMENT", "onFailed");
                    // Uses Stripe's last error message when present, otherwise the default error
                    // string, and appends a fixed tag that tells this path apart from the
                    // exception path below.
                    onPaymentError(
                            ((paymentIntent.getLastPaymentError() != null) ?
                                    paymentIntent.getLastPaymentError().getMessage() :
                                    App.getApp().getString(R.string.error_default)) + "[S_OPR]"
                    );
                } else if (status == StripeIntent.Status.RequiresConfirmation) {
                    D.d("PAYMENT", "RequiresConfirmation");
                    presenter.onPayByCardFinish(paymentIntent.getId(), inAppPayment.getSubscriptionItem());
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // Exception path: the default error text, a different tag, then the exception's
                // localized message.
                onPaymentError(App.getApp().getString(R.string.error_default) + "[S_OPREx] " + e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onPaymentComplete() {
        // Clears the block set in onStripePaymentPrepared, then finishes and posts success.
        AccountSession.getInstance().clearPaymentBlock();
        finish();
        EventBus.getDefault().post(MessagePaymentResult.success());
    }

    @Override
    public void onPaymentPending() {
        finish();
        EventBus.getDefault().post(MessagePaymentResult.pending());
    }

    @Override
    public void onPaymentCancel() {
        AccountSession.getInstance().clearPaymentBlock();
        finish();
        EventBus.getDefault().post(MessagePaymentResult.cancel());
    }

    @Override
    public void onPaymentError(String error) {
        finish();
        EventBus.getDefault().post(MessagePaymentResult.fail(error));
    }

    @OnClick(R.id.closeBtn)
    public void closeBtn() {
        onPaymentCancel();
    }

    /**
     * Back counts as a cancel, so the screen closes through onPaymentCancel and posts a cancel
     * result, just like the close button.
     */
    @Override
    public void onBackPressed() {
        onPaymentCancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showProgress(Boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        if (isShow)
            fLProgressBar.setVisibility(View.VISIBLE);
        else
            fLProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.onAnalytics(getClass().getName(), "Окно платежа Stripe");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageAuthLost messageAuthLost) {
        // Any MessageAuthLost received while registered shows this dialog in the current
        // orientation; OK starts LaunchActivity with its log-out intent.
        AuthLostDialog dialog = new AuthLostDialog(getResources().getConfiguration().orientation, new AuthLostDialog.OnClickListener() {
            @Override
            public void onOkClick() {
                PaymentActivity.this.startActivity(LaunchActivity.newIntentLogOut(PaymentActivity.this));
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

}
