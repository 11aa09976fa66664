/*
 * Copies match id and sport from the match into top-level match_id and sport_id keys, the same
 * pair that VideoPreviewItem carries back.
 */
package com.galsavo.ott_api.models.VideoPreview;

import com.galsavo.ott_api.models.Matches.Match;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the preview image of a match.
 */
public class VideoPreviewRequest {

    @SerializedName("match_id")
    @Expose
    private Integer matchId;

    @SerializedName("sport_id")
    @Expose
    private Integer sportId;

    /**
     * match must not be null; its getters are called directly.
     */
    public VideoPreviewRequest(Match match) {
        this.matchId = match.getId();
        this.sportId = match.getSport();
    }
}
