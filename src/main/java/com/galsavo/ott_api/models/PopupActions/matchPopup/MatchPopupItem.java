/*
 * Outer object of the match popup reply: Gson puts the "data" object into a MatchPopupData, which
 * getData returns as is, or null when the key is absent.
 */
package com.galsavo.ott_api.models.PopupActions.matchPopup;

import com.galsavo.ott_api.models.PopupActions.matchPopup.models.MatchPopupData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchPopupItem implements Serializable {

    @SerializedName("data")
    @Expose
    private MatchPopupData data;

    public MatchPopupData getData() {
        return data;
    }
}
