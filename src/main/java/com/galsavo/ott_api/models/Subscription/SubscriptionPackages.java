/*
 * Holds the offers for sale: month and year each as a SubscriptionPeriod, and pay-per-view as a
 * single SubscriptionItem. Every getter returns its field as read, null when that key is absent.
 */
package com.galsavo.ott_api.models.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionPackages implements Serializable {

    @SerializedName("month")
    @Expose
    private SubscriptionPeriod month;

    @SerializedName("year")
    @Expose
    private SubscriptionPeriod year;

    @SerializedName("pay_per_view")
    @Expose
    private SubscriptionItem payPerView;

    public SubscriptionPeriod getMonth() {
        return month;
    }

    public SubscriptionPeriod getYear() {
        return year;
    }

    public SubscriptionItem getPayPerView() {
        return payPerView;
    }
}
