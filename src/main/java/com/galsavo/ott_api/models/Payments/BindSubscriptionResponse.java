/*
 * Holds the status flag, checkout url and error text of the binding reply, each read through its
 * getter.
 */
package com.galsavo.ott_api.models.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the PagBrasil binding: url is the checkout page.
 */
public class BindSubscriptionResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("error")
    @Expose
    private String error;

    /**
     * This is a boxed Boolean, so it is null rather than false when the reply has no "status" key.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getError() {
        return error;
    }
}
