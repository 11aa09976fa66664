/*
 * Builds the get_players_episodes call. The constructor sets the procedure name with setProc and
 * puts the match and player ids into Params, which Gson writes under "params" as "_p_match_id" and
 * "_p_player_id".
 */
package com.galsavo.ott_api.models.PopupActions;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the episodes of one player in a match; posted to the sport URL.
 */
public class MatchPlayerEpisodesRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public MatchPlayerEpisodesRequest(Integer matchId, Integer playerId) {
        setProc("get_players_episodes");
        params = new Params(matchId, playerId);
    }

    public static class Params {
        @SerializedName("_p_match_id")
        @Expose
        private Integer matchId;

        @SerializedName("_p_player_id")
        @Expose
        private Integer playerId;

        /**
         * Both ids are boxed, so a null argument is stored as given, with no check.
         */
        public Params(Integer matchId, Integer playerId) {
            this.matchId = matchId;
            this.playerId = playerId;
        }
    }
}
