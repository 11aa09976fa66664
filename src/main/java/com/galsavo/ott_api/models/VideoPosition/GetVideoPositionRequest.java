/*
 * Names get_video_position and reuses StoreVideoPositionRequest.Params, so the body has the same
 * _p_match_id and _p_sport keys as the store call.
 */
package com.galsavo.ott_api.models.VideoPosition;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the stored playback position of a match.
 */
public class GetVideoPositionRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private StoreVideoPositionRequest.Params params;

    public GetVideoPositionRequest(Match match) {
        setProc("get_video_position");
        // second is null here: a Gson without serializeNulls drops it from the body, and one with
        // serializeNulls writes it as null.
        this.params = new StoreVideoPositionRequest.Params(match.getId(), match.getSport(), null);
    }
}
