package com.galsavo.ott_api.models.PopupActions.matchPopup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One video kind of the match popup: its length in seconds and the episodes it is made of.
 */
public class VideoDuration implements Serializable {

    @SerializedName("dur")
    @Expose
    private Integer dur;

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Integer getDur() {
        return dur;
    }

    public List<Datum> getData() {
        return data;
    }
}
