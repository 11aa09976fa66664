package com.galsavo.ott_api.models.VideoPosition;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stored playback position of a match, in seconds.
 */
public class StoreVideoPositionResponse {

    @SerializedName("second")
    @Expose
    private Integer second;

    public Integer getSecond() {
        return second;
    }
}
