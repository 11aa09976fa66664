package com.galsavo.ott_api.models.AuthBearer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of authorize/check-device: status true means the session is valid; false with no
 * error means it is lost, false with an error means the token should be refreshed.
 */
public class CheckResponseBearer {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("error")
    @Expose
    private String error;

    public boolean getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
