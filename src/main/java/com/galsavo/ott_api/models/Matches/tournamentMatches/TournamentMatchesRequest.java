/*
 * Builds the JSON body for proc "get_tournament_matches", with sport, tournament id, page size,
 * offset and the "_p_gmt" value under "params". getParams returns the live params object, so its
 * setters change what is sent, for example stepping the offset to fetch the next page.
 */
package com.galsavo.ott_api.models.Matches.tournamentMatches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.models.BaseRequest;

public class TournamentMatchesRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private MatchesParam params;
    /**
     * All five arguments are Integer, in the order sport, tournament, limit, offset, gmt, so a
     * swap compiles without any warning.
     */
    public TournamentMatchesRequest(Integer sport, Integer tournamentId, Integer limit, Integer offset, Integer PGMT) {
        setProc("get_tournament_matches");
        params = new MatchesParam( sport, tournamentId, limit, offset, PGMT);
    }


    public MatchesParam getParams() {
        return params;
    }

    public class MatchesParam {
        @SerializedName("_p_sport")
        @Expose
        private Integer sport;

        @SerializedName("_p_tournament_id")
        @Expose
        private Integer tournamentId;

        @SerializedName("_p_limit")
        @Expose
        private Integer limit;

        @SerializedName("_p_offset")
        @Expose
        private Integer offset;

        /**
         * Has no setter, so it can only be set at construction.
         */
        @SerializedName("_p_gmt")
        @Expose
        private Integer PGMT;

        public MatchesParam(Integer sport, Integer tournamentId, Integer limit, Integer offset, Integer PGMT) {
            this.sport = sport;
            this.tournamentId = tournamentId;
            this.limit = limit;
            this.offset = offset;
            this.PGMT = PGMT;
        }

        public void setSport(Integer sport) {
            this.sport = sport;
        }

        public void setTournamentId(Integer tournamentId) {
            this.tournamentId = tournamentId;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        public void setOffset(Integer offset) {
            this.offset = offset;
        }
    }
}
