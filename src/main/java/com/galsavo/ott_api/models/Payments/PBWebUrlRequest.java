/*
 * Wraps the offer to pay for under the "item" key of the request body.
 */
package com.galsavo.ott_api.models.Payments;

import com.galsavo.ott_api.models.Subscription.SubscriptionItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a PagBrasil checkout page.
 */
public class PBWebUrlRequest {

    @SerializedName("item")
    @Expose
    private SubscriptionItem item;
}
