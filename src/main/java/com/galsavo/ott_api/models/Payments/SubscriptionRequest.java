/*
 * Sends the saved card id as "card_id" and the offer as "item" for a subscription. Both fields are
 * set once in the constructor and are never read back.
 */
package com.galsavo.ott_api.models.Payments;

import com.galsavo.ott_api.models.Subscription.SubscriptionItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Subscription to an offer with a saved card.
 */
public class SubscriptionRequest {

    @SerializedName("card_id")
    @Expose
    private String cardId;

    @SerializedName("item")
    @Expose
    private SubscriptionItem item;

    public SubscriptionRequest(String cardId, SubscriptionItem item) {
        this.cardId = cardId;
        this.item = item;
    }
}
