/*
 * Builds a body whose "service" and "action" keys are fixed to "google_play" and "save_cache",
 * with the SKU and offer nested under "data". The constructor only fills data, and the two fixed
 * strings come from field initializers.
 */
package com.galsavo.ott_api.models.Payments;

import com.galsavo.ott_api.models.Subscription.SubscriptionItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stores the offer a Google Play purchase is about to buy, under its SKU.
 */
public class SaveCacheRequest {

    @SerializedName("service")
    @Expose
    private String service = "google_play";

    @SerializedName("action")
    @Expose
    private String action = "save_cache";

    @SerializedName("data")
    @Expose
    private Data data;

    public SaveCacheRequest(String sku, SubscriptionItem item) {
        this.data = new Data(sku, item);
    }

    /**
     * Nesting keeps sku and item inside the "data" object instead of at the top level of the body.
     */
    public static class Data {
        @SerializedName("sku")
        @Expose
        private String sku;

        @SerializedName("item")
        @Expose
        private SubscriptionItem item;

        public Data(String sku, SubscriptionItem item) {
            this.sku = sku;
            this.item = item;
        }
    }
}
