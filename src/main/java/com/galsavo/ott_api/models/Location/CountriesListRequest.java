/*
 * Body of get_countries. It carries proc and an empty params object.
 */
package com.galsavo.ott_api.models.Location;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for every country.
 */
public class CountriesListRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public CountriesListRequest() {
        setProc("get_countries");
        params = new Params();
    }

    /**
     * A non-null object with no fields, so Gson writes "params":{} instead of leaving the key out.
     */
    public static class Params {
        public Params() {
        }
    }
}
