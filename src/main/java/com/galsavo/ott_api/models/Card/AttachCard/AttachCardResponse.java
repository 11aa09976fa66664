/*
 * Reply of attaching a card, as Gson reads it. Both fields are boxed, so either reads as null when
 * the reply leaves it out.
 */
package com.galsavo.ott_api.models.Card.AttachCard;

import com.galsavo.ott_api.models.Card.Card;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttachCardResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("error")
    @Expose
    private String error;

    public Boolean getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
