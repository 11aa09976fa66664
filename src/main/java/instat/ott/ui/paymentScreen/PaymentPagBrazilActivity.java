/*
 * Runs a PagBrazil payment inside a WebView and reports how it ended. onCreate reads the
 * InAppPayment extra and has the presenter bind either a monthly subscription or a one-time
 * payment. The onPagBrazilPaymentPrepared callback then sets the payment block in AccountSession,
 * shows the WebView and loads the given address. When a navigation URL contains payment_complete,
 * the presenter checks match access. The PaymentView callbacks end the screen by posting a
 * MessagePaymentResult, clearing the payment block on complete and cancel only.
 */
package instat.ott.ui.paymentScreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.util.Locale;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentPagBrazilActivity extends MvpAppCompatActivity implements PaymentView {
    /**
     * Injected by Moxy through PaymentPagBrazilActivity$$PresentersBinder during super.onCreate.
     */
    @InjectPresenter
    PaymentPresenter presenter;
    private static final String MATCH = "PaymentActivity:MATCH";
    private static final String PAYMENT = "PaymentActivity:PAYMENT";

    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.closeBtn)
    ImageView closeBtn;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btnBuy)
    TextView btnBuy;

    /**
     * Read from the intent in onCreate. No other method reads it.
     */
    private InAppPayment inAppPayment;

    @ProvidePresenter
    PaymentPresenter providePresenter() {
        return new PaymentPresenter((Match) getIntent().getSerializableExtra(MATCH));
    }

    /**
     * The payment must be non-null, because onCreate calls getType on it without a check.
     */
    public static Intent newIntent(Context context, Match match, InAppPayment inAppPayment) {
        Intent intent = new Intent(context, PaymentPagBrazilActivity.class);
        intent.putExtra(MATCH, match);
        intent.putExtra(PAYMENT, inAppPayment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_flow);
        ButterKnife.bind(this);
        Lexics.getInstance().bindView(header.getRootView());

        // Paired with the unregister in onDestroy, so getAction receives MessageAuthLost while the
        // screen exists.
        EventBus.getDefault().register(this);

        btnBuy.setVisibility(View.GONE);
        // The spinner stays up until onPagBrazilPaymentPrepared hides it and shows the WebView.
        showProgress(true);

        inAppPayment = (InAppPayment) getIntent().getSerializableExtra(PAYMENT);
        // getType must be non-null. Any value other than TYPE_MONTH, including an unknown one, is
        // bound as one_payment.
        if(inAppPayment.getType().equals("TYPE_MONTH")){
            //ежемесячная подписка
            presenter.bindSubscription("create_subscription",inAppPayment.getSubscriptionItem());
        }else {
            //разовая покупка
            presenter.bindSubscription("one_payment",inAppPayment.getSubscriptionItem());
        }
    }


    /**
     * Clears the block set in onPagBrazilPaymentPrepared, then finishes and posts success.
     */
    @Override
    public void onPaymentComplete() {
        AccountSession.getInstance().clearPaymentBlock();
        finish();
        EventBus.getDefault().post(MessagePaymentResult.success());
    }

    /**
     * Unlike complete and cancel, pending leaves the payment block set.
     */
    @Override
    public void onPaymentPending() {
        finish();
        EventBus.getDefault().post(MessagePaymentResult.pending());
    }

    /**
     * Back press and the close button both come here, so either one clears the block.
     */
    @Override
    public void onPaymentCancel() {
        AccountSession.getInstance().clearPaymentBlock();
        finish();
        EventBus.getDefault().post(MessagePaymentResult.cancel());
    }

    /**
     * Also leaves the payment block set, and passes the message along in the fail result.
     */
    @Override
    public void onPaymentError(String error_message) {
        finish();
        EventBus.getDefault().post(MessagePaymentResult.fail(error_message));
    }

    /**
     * The Google Play and Stripe steps have no role on this screen.
     */
    @Override
    public void onGooglePlayPaymentPrepared(String paymentId, String paymentType, String cacheId){}

    @Override
    public void onStripePaymentPrepared(String clienSecret) {}

    @OnClick(R.id.closeBtn)
    public void closeBtn() {
        onPaymentCancel();
    }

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
    public void showProgress(Boolean show) {
        if (show) {
            fLProgressBar.setVisibility(View.VISIBLE);
        } else {
            fLProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * The clienSecret argument is used as the page address for loadUrl.
     */
    @Override
    public void onPagBrazilPaymentPrepared(String clienSecret) {
        //пользователь оплачивает, лочу, пока не заплатит
        AccountSession.getInstance().setPaymentBlock();
        showProgress(false);
        webview.setVisibility(View.VISIBLE);
        // The payment page gets JavaScript, DOM storage and script-opened windows. WebChromeClient
        // handles its dialogs and popups.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.setWebChromeClient(new WebChromeClient());
        // This overload exists only from API 24, hence the suppressed lint warning. It is called
        // for page navigations, not for the loadUrl call below.
        webview.setWebViewClient(new WebViewClient(){
            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // If user clicked a hypertext link, handle URL
                D.d("PAGBRAZIL", request.getUrl().toString());
                if(request.getUrl().toString().toLowerCase(Locale.ROOT).contains("payment_complete")){
                    presenter.checkMatchAccess();
                    return false;
                }
                // The default returns false, so other URLs load in the same WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webview.loadUrl(clienSecret);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen to analytics with a fixed label on every resume.
        AnalyticsHelper.onAnalytics(getClass().getName(), "Окно платежа PagBrazil");

    }

    /**
     * On MessageAuthLost, shows the dialog on the main thread. Its OK button starts LaunchActivity
     * with the logout intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageAuthLost messageAuthLost) {
        new AuthLostDialog(getResources().getConfiguration().orientation, new AuthLostDialog.OnClickListener() {
            @Override
            public void onOkClick() {
                startActivity(LaunchActivity.newIntentLogOut(PaymentPagBrazilActivity.this));
            }
        }).show(getSupportFragmentManager(), "");
    }

}
