/*
 * Builds a subscription request with a fixed service name, a caller-given action and a "data"
 * block that holds the item and a fixed return URL.
 */
package com.galsavo.ott_api.models.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.models.Subscription.SubscriptionItem;

public class BindSubscriptionRequest {

    @SerializedName("service")
    @Expose
    private String service = "pag_brasil";

    @SerializedName("action")
    @Expose
    private String action = "create_subscription";
    @SerializedName("data")
    @Expose
    private DataObj data;

    /**
     * The item is not copied: this overwrites the product name on the caller's own
     * SubscriptionItem with a fixed label. The action argument always replaces the field's default
     * value.
     */
    public BindSubscriptionRequest(String action, SubscriptionItem item) {
        this.action = action;
        this.data = new DataObj(item);
        this.data.item.setProductName("InSport TV Purchase");
    }

    public class DataObj{
        @SerializedName("url_return")
        @Expose
        private String urlReturn = "http://PAYMENT_COMPLETE/";

        @SerializedName("item")
        @Expose
        private SubscriptionItem item;

        public DataObj(SubscriptionItem item) {
            this.item = item;
        }
    }
}
