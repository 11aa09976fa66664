/*
 * Gson maps the "data" array to a list of Datum episodes, and getData hands back that list itself,
 * or null when the key is absent.
 */
package com.galsavo.ott_api.models.PopupActions;

import com.galsavo.ott_api.models.PopupActions.matchPopup.models.Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Episodes of one player in a match.
 */
public class MatchPlayerEpisodesData implements Serializable {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
