package com.galsavo.ott_api.models.UserInfo;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Saves the account data; every field of params is sent.
 */
public class SaveUserInfoRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private SaveUserInfoRequestParams params;

    public SaveUserInfoRequest(SaveUserInfoRequestParams params) {
        setProc("save_user_info");
        this.params = params;
    }
}
