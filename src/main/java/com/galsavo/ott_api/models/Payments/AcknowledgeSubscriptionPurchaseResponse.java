/*
 * Reads the "status" flag of the acknowledgement reply as a boxed Boolean, which is null when the
 * key is missing.
 */
package com.galsavo.ott_api.models.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcknowledgeSubscriptionPurchaseResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
