/*
 * Body that names the saved card to make default; Gson writes the id as card_id.
 */
package com.galsavo.ott_api.models.Card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetDefaultCardRequest {

    @SerializedName("card_id")
    @Expose
    private String cardId;

    public SetDefaultCardRequest(String cardId) {
        this.cardId = cardId;
    }
}
