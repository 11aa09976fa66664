/*
 * Gson fills data from the "data" key of the reply, and getData returns that list as is, or null
 * when the key is absent.
 */
package com.galsavo.ott_api.models.MatchEvents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_match_events.
 */
public class MatchEventsResponse {

    @SerializedName("data")
    @Expose
    private List<MatchEvent> data;

    public List<MatchEvent> getData() {
        return data;
    }
}
