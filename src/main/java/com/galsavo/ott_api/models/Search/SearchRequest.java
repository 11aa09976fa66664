/*
 * Builds the get_search_result call. setProc sets the procedure name, and Params carries the
 * search text and sport, written under "params" as "_p_text" and "_p_sport".
 */
package com.galsavo.ott_api.models.Search;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Searches tournaments, teams and players by name; sport null searches every sport.
 */
public class SearchRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public SearchRequest(String text, Integer sport) {
        setProc("get_search_result");
        params = new Params(text, sport);
    }

    public static class Params {
        @SerializedName("_p_text")
        @Expose
        private String text;

        @SerializedName("_p_sport")
        @Expose
        private Integer sport;

        /**
         * Neither value is checked, so an empty or null text is passed on as given.
         */
        public Params(String text, Integer sport) {
            this.text = text;
            this.sport = sport;
        }
    }
}
