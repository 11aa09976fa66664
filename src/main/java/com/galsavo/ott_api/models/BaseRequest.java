package com.galsavo.ott_api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a "data" call: "proc" names the server procedure, the subclass adds its "params".
 */
public class BaseRequest {

    @SerializedName("proc")
    @Expose
    private String proc;

    public void setProc(String proc) {
        this.proc = proc;
    }
}
