package com.galsavo.ott_api.models.Matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of get_match: the match with the current access flags.
 */
public class MatchSingle {

    @SerializedName("match")
    @Expose
    private Match matchData;

    public Match getMatchData() {
        return matchData;
    }
}
