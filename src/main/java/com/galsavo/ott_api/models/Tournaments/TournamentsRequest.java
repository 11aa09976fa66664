/*
 * Names get_tournaments through setProc and sends the sport under params as _p_sport.
 */
package com.galsavo.ott_api.models.Tournaments;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the tournaments of a sport (null: all sports).
 */
public class TournamentsRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public TournamentsRequest(Integer sport) {
        setProc("get_tournaments");
        params = new Params(sport);
    }

    public static class Params {
        /**
         * With a null sport the key is dropped by a Gson that leaves nulls out, and sent as null
         * by one built with serializeNulls.
         */
        @SerializedName("_p_sport")
        @Expose
        private Integer sport;

        public Params(Integer sport) {
            this.sport = sport;
        }
    }
}
