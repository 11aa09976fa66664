package com.galsavo.ott_api.models.Card.AttachCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Attaches a card given as a Stripe token.
 */
public class AttachCardRequest {

    @SerializedName("token")
    @Expose
    private String token;

    public AttachCardRequest(String token) {
        this.token = token;
    }
}
