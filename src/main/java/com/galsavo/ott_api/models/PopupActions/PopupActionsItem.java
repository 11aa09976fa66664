package com.galsavo.ott_api.models.PopupActions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Event type of the event filters; sport is set by the client from the request order.
 */
public class PopupActionsItem {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("lexic")
    @Expose
    private Integer lexic;

    /**
     * Not in JSON: PopupActionsListRequestApi tags each item with the sport of its request.
     */
    private int sport;

    public Integer getId() {
        return id;
    }

    public Integer getLexic() {
        return lexic;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }
}
