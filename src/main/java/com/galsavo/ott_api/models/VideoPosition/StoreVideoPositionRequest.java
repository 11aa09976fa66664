/*
 * Names store_video_position and packs the match's id and sport with the second into Params under
 * params. Params is public and static so GetVideoPositionRequest can build the same body without a
 * second.
 */
package com.galsavo.ott_api.models.VideoPosition;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stores the playback position of a match, in seconds.
 */
public class StoreVideoPositionRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    /**
     * match must not be null. second is passed on as given, with no range check.
     */
    public StoreVideoPositionRequest(Match match, Integer second) {
        setProc("store_video_position");
        this.params = new Params(match.getId(), match.getSport(), second);
    }

    public static class Params {
        @SerializedName("_p_match_id")
        @Expose
        private Integer matchId;

        @SerializedName("_p_sport")
        @Expose
        private Integer sport;

        /**
         * Integer rather than int, so a caller can leave it null, as GetVideoPositionRequest does.
         */
        @SerializedName("_p_second")
        @Expose
        private Integer second;

        public Params(Integer matchId, Integer sport, Integer second) {
            this.matchId = matchId;
            this.sport = sport;
            this.second = second;
        }
    }
}
