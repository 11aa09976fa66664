/*
 * Builds the body for proc "add_google_product" and sends the product details under "data".
 */
package com.galsavo.ott_api.models.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.models.BaseRequest;

public class AddGoogleSKURequest extends BaseRequest {
    @SerializedName("data")
    @Expose
    private AddGoogleSKUDate data;

    public AddGoogleSKURequest(String sku, String type, Double amount, String currency, String title, String description) {
        setProc("add_google_product");
        // The argument order swaps here. The constructor takes sku then type, but AddGoogleSKUDate
        // takes type then plan, so the sku is sent under the "plan" key.
        data = new AddGoogleSKUDate(type, sku, amount, currency, title, description);
    }

    /**
     * Inner, non-static payload class, created only by the enclosing request's constructor.
     */
    public class AddGoogleSKUDate {
        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("plan")
        @Expose
        private String plan;

        @SerializedName("amount")
        @Expose
        private Double amount;

        @SerializedName("currency")
        @Expose
        private String currency;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("description")
        @Expose
        private String description;

        public AddGoogleSKUDate(String type, String plan, Double amount, String currency, String title, String description) {
            this.type = type;
            this.plan = plan;
            this.amount = amount;
            this.currency = currency;
            this.currency = "EUR";
            this.title = title;
            this.description = description;
        }
    }
}
