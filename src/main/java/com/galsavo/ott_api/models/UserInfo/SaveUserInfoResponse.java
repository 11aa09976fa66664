/*
 * Gson reads the reply's status into a Boolean. A missing key leaves it null, so unboxing it
 * without a check would throw.
 */
package com.galsavo.ott_api.models.UserInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveUserInfoResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
