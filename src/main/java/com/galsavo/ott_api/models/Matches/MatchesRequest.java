/*
 * Builds the JSON body for a match-list request. The outer object carries the proc from
 * BaseRequest and nests every filter under "params" with "_p_" keys. The constructors fill a
 * MatchesParam, and getParams returns that same object. Its setters can then add stream-status,
 * player or team filters, or change limit and offset, before the request is sent.
 */
package com.galsavo.ott_api.models.Matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.models.BaseRequest;

public class MatchesRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private MatchesParam params;

    /**
     * This shorter form leaves date and tournamentId null and does not call setProc.
     */
    public MatchesRequest(Integer userId, Boolean subOnly, Integer PGMT, Integer sport, Integer limit, Integer offset) {
        params = new MatchesParam(userId, subOnly, PGMT, sport, limit, offset);
    }

    /**
     * This full form sets proc "get_matches" and passes the date and tournament id. Most arguments
     * are Integer, so swapping two of them still compiles and sends the wrong filters.
     */
    public MatchesRequest(Integer userId, Boolean subOnly, String date, Integer PGMT, Integer sport, Integer tournamentId, Integer limit, Integer offset) {
        setProc("get_matches");
        params = new MatchesParam(userId, subOnly, date, PGMT, sport, tournamentId, limit, offset);
    }

    public MatchesParam getParams() {
        return params;
    }

    /**
     * This is an inner, non-static class, so its instances exist only through an enclosing
     * MatchesRequest.
     */
    public class MatchesParam {
        @SerializedName("_p_user_id")
        @Expose
        private Integer userId;

        @SerializedName("_p_date")
        @Expose
        private String date;

        @SerializedName("_p_gmt")
        @Expose
        private Integer PGMT;

        @SerializedName("_p_sub_only")
        @Expose
        private Boolean subOnly;

        @SerializedName("_p_sport")
        @Expose
        private Integer sport;

        @SerializedName("_p_tournament_id")
        @Expose
        private Integer tournamentId;

        /**
         * No constructor fills streamStatus, playerId or teamId; they stay null unless their
         * setters are called.
         */
        @SerializedName("_p_stream_status")
        @Expose
        private Integer streamStatus;

        @SerializedName("_p_limit")
        @Expose
        private Integer limit;

        @SerializedName("_p_offset")
        @Expose
        private Integer offset;

        @SerializedName("_p_player_id")
        @Expose
        private Integer playerId;

        @SerializedName("_p_team_id")
        @Expose
        private Integer teamId;

        /**
         * The argument order differs from the six-argument constructor: here date comes before
         * pGMT.
         */
        public MatchesParam(Integer userId, Boolean subOnly, String date, Integer pGMT, Integer sport, Integer tournamentId, Integer limit, Integer offset) {
            this.userId = userId;
            this.subOnly = subOnly;
            this.date = date;
            this.PGMT = pGMT;
            this.sport = sport;
            this.tournamentId = tournamentId;
            this.limit = limit;
            this.offset = offset;
        }

        public MatchesParam(Integer userId, Boolean subOnly, Integer PGMT, Integer sport, Integer limit, Integer offset) {
            this.userId = userId;
            this.subOnly = subOnly;
            this.sport = sport;
            this.limit = limit;
            this.offset = offset;
            this.PGMT = PGMT;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setSport(Integer sport) {
            this.sport = sport;
        }

        public void setTournamentId(Integer tournamentId) {
            this.tournamentId = tournamentId;
        }

        public void setStreamStatus(Integer streamStatus) {
            this.streamStatus = streamStatus;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        public void setOffset(Integer offset) {
            this.offset = offset;
        }

        public void setPlayerId(Integer playerId) {
            this.playerId = playerId;
        }

        public void setTeamId(Integer teamId) {
            this.teamId = teamId;
        }
    }
}
