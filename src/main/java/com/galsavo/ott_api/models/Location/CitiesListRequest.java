/*
 * Body of get_cities. The constructor sets proc and wraps the country id and name prefix in
 * Params, written as _p_country_id and _p_name.
 */
package com.galsavo.ott_api.models.Location;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the cities of a country whose name starts with name (null: all).
 */
public class CitiesListRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public CitiesListRequest(Integer countryId, String name) {
        setProc("get_cities");
        params = new Params(countryId, name);
    }

    public static class Params {
        @SerializedName("_p_country_id")
        @Expose
        private Integer countryId;

        /**
         * A null prefix is dropped from the JSON unless the Gson in use writes nulls.
         */
        @SerializedName("_p_name")
        @Expose
        private String name;

        public Params(Integer countryId, String name) {
            this.countryId = countryId;
            this.name = name;
        }
    }
}
