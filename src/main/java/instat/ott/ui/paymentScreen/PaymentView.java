/*
 * Callbacks a payment presenter sends to its screen: status changes, a progress toggle, and
 * per-provider data once a payment is prepared.
 */
package instat.ott.ui.paymentScreen;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * Makes every command of this view deliver only once.
 */
@OneExecution
public interface PaymentView extends MvpView {

    void onPaymentPending();
    void onPaymentComplete();
    void onPaymentError(String error);
    void onPaymentCancel();
    void showProgress(Boolean show);
    void onGooglePlayPaymentPrepared(String productId, String transactionId, String deviceId);
    void onStripePaymentPrepared(String paymentIntentSecret);
    void onPagBrazilPaymentPrepared(String redirectUrl);
}
