/*
 * Builds the request for the get_sport_list procedure with an empty params object; the constructor
 * sets the procedure name through BaseRequest.
 */
package com.galsavo.ott_api.models.Sport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.models.BaseRequest;

import org.json.JSONObject;

public class SportsListRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private JSONObject params = new JSONObject();

    public SportsListRequest() {
        super();
        setProc("get_sport_list");
    }
}
