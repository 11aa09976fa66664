/*
 * Pairs the Stripe payment intent id with the offer being bought, sent as "payment_intent" and
 * "item". Both fields are fixed at construction and have no getters.
 */
package com.galsavo.ott_api.models.Payments;

import com.galsavo.ott_api.models.Subscription.SubscriptionItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Completes a payment after the Stripe confirmation.
 */
public class FinishPaymentRequest {

    @SerializedName("payment_intent")
    @Expose
    private String paymentIntent;

    @SerializedName("item")
    @Expose
    private SubscriptionItem item;

    public FinishPaymentRequest(String paymentIntent, SubscriptionItem item) {
        this.paymentIntent = paymentIntent;
        this.item = item;
    }
}
