/*
 * Read-only holder that Gson fills from match_id, sport_id and preview. The two ids tie it to its
 * match, and preview is kept as the raw string from the reply.
 */
package com.galsavo.ott_api.models.VideoPreview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Preview image of a match.
 */
public class VideoPreviewItem {

    @SerializedName("match_id")
    @Expose
    private Integer matchId;

    @SerializedName("sport_id")
    @Expose
    private Integer sportId;

    @SerializedName("preview")
    @Expose
    private String preview;

    public Integer getMatchId() {
        return matchId;
    }

    public Integer getSportId() {
        return sportId;
    }

    public String getPreview() {
        return preview;
    }
}
