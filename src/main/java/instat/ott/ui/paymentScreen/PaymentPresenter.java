package instat.ott.ui.paymentScreen;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Card.Card;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Matches.MatchRequest;
import com.galsavo.ott_api.models.Matches.MatchSingle;
import com.galsavo.ott_api.models.Payments.AcknowledgeSubscriptionPurchaseRequest;
import com.galsavo.ott_api.models.Payments.AcknowledgeSubscriptionPurchaseResponse;
import com.galsavo.ott_api.models.Payments.BindSubscriptionRequest;
import com.galsavo.ott_api.models.Payments.BindSubscriptionResponse;
import com.galsavo.ott_api.models.Payments.FinishPaymentRequest;
import com.galsavo.ott_api.models.Payments.PaymentRequest;
import com.galsavo.ott_api.models.Payments.PaymentResponse;
import com.galsavo.ott_api.models.Payments.SaveCacheRequest;
import com.galsavo.ott_api.models.Payments.SubscriptionRequest;
import com.galsavo.ott_api.models.Subscription.SubscriptionItem;
import com.galsavo.ott_api.request.StringRequestAPI;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.D;

/**
 * One payment for one match, by card (Stripe through the server), Google Play or PagBrazil. The
 * server decides every outcome; the view only hands over to the provider the presenter names.
 */
public class PaymentPresenter extends BasePresenter<PaymentView> {

    /**
     * A Google Play purchase is confirmed to the server up to this many times before it is
     * reported as failed.
     */
    private static final int ACKNOWLEDGE_ATTEMPTS = 3;

    private final Match match;

    public PaymentPresenter(Match match) {
        this.match = match;
    }

    //=============CARD (STRIPE)================

    public void onSubscriptionByCard(Card card, SubscriptionItem item) {
        new API().makeSubscription(new SubscriptionRequest(card.getId(), item), paymentResponse());
    }

    public void onPayByCard(Card card, SubscriptionItem item) {
        new API().makePayment(new PaymentRequest(card.getId(), item), paymentResponse());
    }

    /**
     * After Stripe's own confirmation step the server is asked to finish the payment intent.
     */
    public void onPayByCardFinish(String intentId, SubscriptionItem item) {
        new API().finishPayment(new FinishPaymentRequest(intentId, item), paymentResponse());
    }

    /**
     * The server answers with the payment intent's status: "succeeded" pays, "requires_action"
     * with a client secret hands over to Stripe, "processing" waits, anything else fails with the
     * server's reason.
     */
    private StringRequestAPI.OnResponse paymentResponse() {
        return new StringRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public <T> void onComplete(T r) {
                getViewState().showProgress(false);
                PaymentResponse response = (PaymentResponse) r;
                String status = response != null ? response.getStatus() : null;
                D.d("PAYMENT", "status: " + status);
                if ("succeeded".equals(status)) {
                    getViewState().onPaymentComplete();
                } else if ("requires_action".equals(status) && response.getStripeClientSecret() != null) {
                    getViewState().onStripePaymentPrepared(response.getStripeClientSecret());
                } else if ("processing".equals(status)) {
                    getViewState().onPaymentPending();
                } else {
                    getViewState().onPaymentError(response != null && response.getReason() != null ?
                            response.getReason() : App.getApp().getString(R.string.error_default));
                }
            }

            @Override
            public void onError(Throwable error) {
                getViewState().showProgress(false);
                getViewState().onPaymentError(App.getApp().getString(R.string.error_default));
            }
        };
    }

    //=============GOOGLE PLAY================

    /**
     * The server keeps the item under a cache id, which the purchase carries back to it; then the
     * billing flow may start for the subscription sku.
     */
    public void saveCache(String sku, SubscriptionItem item) {
        new API().saveCache(new SaveCacheRequest(sku, item), new StringRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <T> void onComplete(T cacheId) {
                getViewState().onGooglePlayPaymentPrepared(sku, BillingClient.SkuType.SUBS, String.valueOf(cacheId));
            }

            @Override
            public void onError(Throwable error) {
                getViewState().onPaymentError(App.getApp().getString(R.string.error_default) + " [G_SC]");
            }
        });
    }

    /**
     * attempt counts the confirmations already tried (0 on the first call).
     */
    public void handleGooglePlayPurchase(Purchase purchase, int attempt) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            getViewState().onPaymentPending();
            return;
        }
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            getViewState().onPaymentError(App.getApp().getString(R.string.error_default) + " [G_PS]");
            return;
        }
        String sku = purchase.getSkus().isEmpty() ? null : purchase.getSkus().get(0);
        new API().acknowledgeSubscriptionPurchase(new AcknowledgeSubscriptionPurchaseRequest(purchase.getPurchaseToken(), sku),
                new UniversalRequestAPI.OnResponse() {
                    @Override
                    public void onPrepare() {
                        getViewState().showProgress(true);
                    }

                    @Override
                    public <T> void onComplete(T r) {
                        if (r instanceof AcknowledgeSubscriptionPurchaseResponse
                                && Boolean.TRUE.equals(((AcknowledgeSubscriptionPurchaseResponse) r).getStatus())) {
                            getViewState().onPaymentComplete();
                        } else {
                            retry();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        retry();
                    }

                    private void retry() {
                        if (attempt + 1 < ACKNOWLEDGE_ATTEMPTS) {
                            handleGooglePlayPurchase(purchase, attempt + 1);
                        } else {
                            getViewState().onPaymentError(App.getApp().getString(R.string.error_default) + " [G_ACK]");
                        }
                    }
                });
    }

    //=============PAGBRAZIL================

    /**
     * action is "create_subscription" or "one_payment"; the server answers with the checkout page.
     */
    public void bindSubscription(String action, SubscriptionItem item) {
        new API().bindSubscription(new BindSubscriptionRequest(action, item), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <T> void onComplete(T r) {
                BindSubscriptionResponse response = (BindSubscriptionResponse) r;
                if (response != null && response.getUrl() != null && !Boolean.FALSE.equals(response.getStatus())) {
                    getViewState().onPagBrazilPaymentPrepared(response.getUrl());
                } else {
                    getViewState().onPaymentError(response != null && response.getError() != null ?
                            response.getError() : App.getApp().getString(R.string.error_default));
                }
            }

            @Override
            public void onError(Throwable e) {
                getViewState().onPaymentError(App.getApp().getString(R.string.error_default));
            }
        });
    }

    /**
     * The checkout page reported completion: the match's access on the server decides. Not yet
     * open counts as pending, since the payment may still be on its way.
     */
    public void checkMatchAccess() {
        new API().getMatch(new MatchRequest(match.getId(), match.getSport()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public <T> void onComplete(T r) {
                getViewState().showProgress(false);
                Match fresh = r instanceof MatchSingle ? ((MatchSingle) r).getMatchData() : null;
                if (fresh != null && fresh.isAvailable()) {
                    getViewState().onPaymentComplete();
                } else {
                    getViewState().onPaymentPending();
                }
            }

            @Override
            public void onError(Throwable e) {
                getViewState().showProgress(false);
                getViewState().onPaymentError(App.getApp().getString(R.string.error_default));
            }
        });
    }
}
