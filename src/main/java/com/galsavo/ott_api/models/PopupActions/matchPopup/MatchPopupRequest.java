/*
 * Builds the get_match_popup call. The constructor sets the procedure name with setProc and wraps
 * the match id in Params, which is serialized under "params" as "_p_match_id".
 */
package com.galsavo.ott_api.models.PopupActions.matchPopup;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Posted to the sport URL of the match.
 */
public class MatchPopupRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public MatchPopupRequest(Integer matchId) {
        setProc("get_match_popup");
        params = new Params(matchId);
    }

    public static class Params {
        @SerializedName("_p_match_id")
        @Expose
        private Integer matchId;

        public Params(Integer matchId) {
            this.matchId = matchId;
        }
    }
}
