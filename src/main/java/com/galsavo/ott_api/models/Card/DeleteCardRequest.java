/*
 * Body that names one saved card for deletion; Gson writes the id as card_id.
 */
package com.galsavo.ott_api.models.Card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteCardRequest {

    @SerializedName("card_id")
    @Expose
    private String cardId;

    public DeleteCardRequest(String cardId) {
        this.cardId = cardId;
    }
}
