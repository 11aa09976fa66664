/*
 * Names get_user_preferences through setProc and sends the user id under params as _p_user_id.
 * Params has the same shape as UserInfoRequest.Params but is a class of its own.
 */
package com.galsavo.ott_api.models.UserPreferences;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPreferencesRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public UserPreferencesRequest(Integer userId) {
        setProc("get_user_preferences");
        params = new Params(userId);
    }

    public static class Params {
        @SerializedName("_p_user_id")
        @Expose
        private Integer userId;

        public Params(Integer userId) {
            this.userId = userId;
        }
    }
}
