/*
 * Carries the purchase token and SKU as "purchase_token" and "sku". Both are set once in the
 * constructor and have no getters, so the object is only ever written out.
 */
package com.galsavo.ott_api.models.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reports a Google Play purchase to the server.
 */
public class AcknowledgeSubscriptionPurchaseRequest {

    @SerializedName("purchase_token")
    @Expose
    private String purchaseToken;

    @SerializedName("sku")
    @Expose
    private String sku;

    public AcknowledgeSubscriptionPurchaseRequest(String purchaseToken, String sku) {
        this.purchaseToken = purchaseToken;
        this.sku = sku;
    }
}
