package com.galsavo.ott_api.models.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Subscriptions offered for a match; data is null when nothing can be bought.
 */
public class Subscription implements Serializable {

    @SerializedName("data")
    @Expose
    private List<SubscriptionData> data;

    public List<SubscriptionData> getData() {
        return data;
    }
}
