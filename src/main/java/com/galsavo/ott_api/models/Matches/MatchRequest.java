/*
 * Builds the get_match call body. The constructor sets the procedure name through the inherited
 * setProc and wraps the match id and sport in Params, which Gson writes under "params" with the
 * keys "_p_match_id" and "_p_sport".
 */
package com.galsavo.ott_api.models.Matches;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for one match with the current access flags.
 */
public class MatchRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public MatchRequest(Integer matchId, Integer sport) {
        setProc("get_match");
        params = new Params(matchId, sport);
    }

    public static class Params {
        @SerializedName("_p_match_id")
        @Expose
        private Integer matchId;

        @SerializedName("_p_sport")
        @Expose
        private Integer sport;

        public Params(Integer matchId, Integer sport) {
            this.matchId = matchId;
            this.sport = sport;
        }
    }
}
