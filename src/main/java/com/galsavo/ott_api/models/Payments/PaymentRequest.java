/*
 * Sends the saved card id as "card_id" and the offer as "item". Both fields are set once in the
 * constructor and have no getters, so the object is only written out.
 */
package com.galsavo.ott_api.models.Payments;

import com.galsavo.ott_api.models.Subscription.SubscriptionItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One-off payment of an offer with a saved card.
 */
public class PaymentRequest {

    @SerializedName("card_id")
    @Expose
    private String cardId;

    @SerializedName("item")
    @Expose
    private SubscriptionItem item;

    public PaymentRequest(String cardId, SubscriptionItem item) {
        this.cardId = cardId;
        this.item = item;
    }
}
