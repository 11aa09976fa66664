package com.galsavo.ott_api.models.UserPreferences;

/**
 * Reply of save_user_preferences; the app reads nothing from it.
 */
public class SaveUserPreferencesResponse {
}
