package com.galsavo.ott_api.models.Matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of get_matches and get_tournament_matches.
 */
public class MatchesResponse {

    @SerializedName("broadcast")
    @Expose
    private List<Match> broadcast;

    /**
     * Never null: a missing list reads as empty.
     */
    public List<Match> getBroadcast() {
        if (broadcast == null) broadcast = new ArrayList<>();
        return broadcast;
    }
}
