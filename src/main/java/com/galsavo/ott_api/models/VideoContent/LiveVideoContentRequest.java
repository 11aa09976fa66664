/*
 * Copies the match's id and sport into match_id and sport_id. Unlike the BaseRequest classes it
 * has no proc or params wrapper, so Gson writes the two keys at top level.
 */
package com.galsavo.ott_api.models.VideoContent;

import com.galsavo.ott_api.models.Matches.Match;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the live stream URLs of a match.
 */
public class LiveVideoContentRequest {

    @SerializedName("match_id")
    @Expose
    private Integer matchId;

    @SerializedName("sport_id")
    @Expose
    private Integer sportId;

    /**
     * match must not be null; both of its getters are called directly.
     */
    public LiveVideoContentRequest(Match match) {
        this.matchId = match.getId();
        this.sportId = match.getSport();
    }
}
