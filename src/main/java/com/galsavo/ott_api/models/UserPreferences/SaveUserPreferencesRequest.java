package com.galsavo.ott_api.models.UserPreferences;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Replaces the preferred tournaments of the user with the given list.
 */
public class SaveUserPreferencesRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public SaveUserPreferencesRequest(Integer userId, List<UserPreferences> preferences) {
        setProc("save_user_preferences");
        this.params = new Params(userId, preferences);
    }

    /**
     * _p_data as in UserPreferencesParams, plus the user id.
     */
    public static class Params extends UserPreferencesParams {
        @SerializedName("_p_user_id")
        @Expose
        private Integer userId;

        public Params(Integer userId, List<UserPreferences> preferences) {
            super(preferences);
            this.userId = userId;
        }
    }
}
