/*
 * Wraps a list of user preferences under the single "_p_data" key, so that Gson serializes it as a
 * request body object.
 */
package com.galsavo.ott_api.models.UserPreferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPreferencesParams {

    @SerializedName("_p_data")
    @Expose
    private List<UserPreferences> _p_data = null;

    public UserPreferencesParams(List<UserPreferences> userPreferencesData) {
        this._p_data = userPreferencesData;
    }
}
