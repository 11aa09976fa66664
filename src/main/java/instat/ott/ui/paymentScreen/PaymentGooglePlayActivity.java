/*
 * Runs a Google Play in-app purchase for the payment passed in the intent and reports how it
 * ended. onCreate shows only a spinner, hands the presenter the SKU from
 * ApiHelper.getUnlimSubSKU() with the payment's subscription item, and builds a BillingClient
 * whose listener sends each purchase result to the presenter, the cancel path or the error path.
 * The PaymentView callback onGooglePlayPaymentPrepared then connects to Play, looks up one SKU and
 * launches the purchase sheet. Each ending (complete, pending, cancel, error) closes the billing
 * connection, finishes the activity and posts a MessagePaymentResult on the default EventBus.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.galsavo.ott_api.helpers.ApiHelper;
import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;
import instat.ott.common.AccountSession;
import instat.ott.common.AnalyticsHelper;
import instat.ott.common.D;
import instat.ott.common.Lexics;
import instat.ott.eventBusMessage.MessageAuthLost;
import instat.ott.eventBusMessage.MessagePaymentResult;
import instat.ott.model.InAppPayment;
import instat.ott.ui.dialog.AuthLostDialog;
import instat.ott.ui.launchScreen.LaunchActivity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentGooglePlayActivity extends MvpAppCompatActivity implements PaymentView {

    /**
     * Filled by Moxy through PaymentGooglePlayActivity$$PresentersBinder using providePresenter.
     * It is ready once super.onCreate has run, which is why onCreate can call it.
     */
    @InjectPresenter
    PaymentPresenter presenter;

    /**
     * newIntent writes these two extra keys. providePresenter and onCreate read them back.
     * PaymentPagBrazilActivity uses the same string values.
     */
    private static final String MATCH = "PaymentActivity:MATCH";
    private static final String PAYMENT = "PaymentActivity:PAYMENT";

    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.closeBtn)
    ImageView closeBtn;
    @BindView(R.id.btnBuy)
    TextView btnBuy;

    /**
     * Built in onCreate and used by onGooglePlayPaymentPrepared. The four ending methods close its
     * connection after a null check.
     */
    private BillingClient client;


    /**
     * If the MATCH extra is absent, getSerializableExtra returns null and the presenter is built
     * with a null match.
     */
    @ProvidePresenter
    PaymentPresenter providePresenter() {
        return new PaymentPresenter((Match) getIntent().getSerializableExtra(MATCH));
    }

    /**
     * onCreate calls a method on the payment extra without a null check, so callers must pass a
     * non-null inAppPayment.
     */
    public static Intent newIntent(Context context, Match match, InAppPayment inAppPayment) {
        Intent intent = new Intent(context, PaymentGooglePlayActivity.class);
        intent.putExtra(MATCH, match);
        intent.putExtra(PAYMENT, inAppPayment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_flow);
        ButterKnife.bind(this);
        // Lexics is applied to the whole window through the root view reached from header.
        Lexics.getInstance().bindView(header.getRootView());

        // Pairs with the unregister in onDestroy. It lets getAction receive MessageAuthLost.
        EventBus.getDefault().register(this);

        // The buy button stays hidden for the whole Google Play flow. Nothing in this class shows
        // it again or hides the spinner.
        btnBuy.setVisibility(View.GONE);
        showProgress(true);

        // If the PAYMENT extra is missing, inAppPayment is null and the next line throws.
        final InAppPayment inAppPayment = (InAppPayment) getIntent().getSerializableExtra(PAYMENT);
        presenter.saveCache(ApiHelper.getUnlimSubSKU(), inAppPayment.getSubscriptionItem());
        client = BillingClient.newBuilder(this).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                D.d("BillingClient", "onPurchasesUpdated");
                // Only the first purchase is handed on, with 0 as the second argument. An OK
                // result with a null list fails this test, is not USER_CANCELED, and so ends in
                // the error branch.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    D.d("BillingClient", "handlePurchase");
                    presenter.handleGooglePlayPurchase(list.get(0), 0);
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    D.d("BillingClient", "onBackPressed");
                    // A cancel on the Play sheet ends the screen the same way as the close button
                    // or back press.
                    onPaymentCancel();

                } else {
                    D.d("BillingClient", "onPaymentError");
                    onPaymentError("Google Play payment error. Try later.");
                }
            }
        }).enablePendingPurchases().build();
    }

    @Override
    public void onGooglePlayPaymentPrepared(String paymentId, String paymentType, String cacheId) {
        // startConnection is asynchronous, so both callbacks run later. A disconnect at any point
        // ends the screen with an error; there is no reconnect attempt.
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    D.d("BillingClient", "onBillingSetupFinished OK");
                    D.d("BillingClient", paymentId + "; TYPE:" + paymentType);

                    // Asks for details of only the SKU named by paymentId. paymentType is the
                    // product type string, such as subs or inapp.
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    List<String> skuList = new ArrayList<> ();
                    skuList.add(paymentId);
                    params.setSkusList(skuList).setType(paymentType);
                    client.querySkuDetailsAsync(params.build(),
                            (billingResult1, skuDetailsList) -> {
                                // billingResult1 is not checked. Only a non-empty details list
                                // counts as success, and its first entry is the item offered.
                                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                    // For example, cacheId 42 becomes "cache_Id=42". Play returns
                                    // this value and the profile id with the Purchase as its
                                    // account identifiers.
                                    String accountId = "cache_Id=" + cacheId;
                                    // The user id must be non-null here, since toString is called
                                    // on it.
                                    String profileId = AccountSession.getInstance().getUserId().toString();
                                    D.d("BillingClient", "AccountId:" + accountId + ";ProfileId:" + profileId);
                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetailsList.get(0))
                                            .setObfuscatedAccountId(accountId)
                                            .setObfuscatedProfileId(profileId)
                                            .build();


                                    // Shows Play's purchase sheet over this activity. The outcome
                                    // arrives in the onPurchasesUpdated listener set in onCreate.
                                    client.launchBillingFlow(PaymentGooglePlayActivity.this, flowParams);
                                } else {
                                    D.d("BillingClient", "querySkuDetailsAsync onFailed");
                                    onPaymentError("Google Play error. Try later. [G_QSDA]");
                                }
                            });
                } else {
                    D.d("BillingClient", "onBillingSetupFinished FAILED");
                    onPaymentError("Google Play unavailable. Try later. [G_BSF]");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                D.d("BillingClient", "onBillingServiceDisconnected");
                onPaymentError("Google Play unavailable. Try later. [G_BSD]");
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The Play connection is closed before finish. Posting after finish still reaches subscribers,
     * because finish only schedules destruction and the post does not depend on this activity.
     */
    @Override
    public void onPaymentComplete() {
        if(client!=null){client.endConnection();}
        finish();
        EventBus.getDefault().post(MessagePaymentResult.success());
    }

    /**
     * Same shutdown as onPaymentComplete, but it reports a pending purchase.
     */
    @Override
    public void onPaymentPending() {
        if(client!=null){client.endConnection();}
        finish();
        EventBus.getDefault().post(MessagePaymentResult.pending());
    }

    /**
     * Shared by the close button, back press and a user-cancelled Play result.
     */
    @Override
    public void onPaymentCancel() {
        if(client!=null){client.endConnection();}
        finish();
        EventBus.getDefault().post(MessagePaymentResult.cancel());
    }

    /**
     * Reached from billing setup, SKU lookup, disconnect and purchase failures, each with its own
     * message. The message travels in the fail result.
     */
    @Override
    public void onPaymentError(String error_message) {
        if(client!=null){client.endConnection();}
        finish();
        EventBus.getDefault().post(MessagePaymentResult.fail(error_message));
    }

    /**
     * The Stripe and PagBrazil steps have no role on this screen, so these callbacks do nothing.
     */
    @Override
    public void onStripePaymentPrepared(String clienSecret) {}

    @Override
    public void onPagBrazilPaymentPrepared(String clienSecret) {}

    /**
     * Bound through PaymentGooglePlayActivity_ViewBinding with a debouncing listener.
     */
    @OnClick(R.id.closeBtn)
    public void closeBtn() {
        onPaymentCancel();
    }

    /**
     * Back goes through cancel, so the caller receives a cancel result rather than a silent close.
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
        // Matches the register call in onCreate and runs before super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showProgress(Boolean show) {
        if (show) {
            fLProgressBar.setVisibility(View.VISIBLE);
        } else {
            fLProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen to analytics under the class name and a fixed label on every resume.
        AnalyticsHelper.onAnalytics(getClass().getName(), "Окно платежа GooglePlay");
    }

    /**
     * Runs on the main thread when MessageAuthLost is posted. The dialog receives the current
     * orientation, and its OK button starts LaunchActivity with the logout intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageAuthLost messageAuthLost) {
        new AuthLostDialog(getResources().getConfiguration().orientation, new AuthLostDialog.OnClickListener() {
            @Override
            public void onOkClick() {
                startActivity(LaunchActivity.newIntentLogOut(PaymentGooglePlayActivity.this));
            }
        }).show(getSupportFragmentManager(), "");
    }

}
