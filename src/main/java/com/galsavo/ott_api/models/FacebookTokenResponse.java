/*
 * Holds only the access_token of the exchange reply. The getter returns it as read, or null if the
 * reply lacks it.
 */
package com.galsavo.ott_api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Facebook code exchange.
 */
public class FacebookTokenResponse {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
