/*
 * Typed getters and setters over one SharedPreferences instance for login data, user id, language,
 * video quality, local database version, first-run flag, OAuth id and current sport. Each getter
 * supplies its own fallback for a missing key, and each setter writes one key through apply(),
 * which updates the in-memory values at once and saves to disk in the background.
 */
package instat.ott.preferences;

import android.content.SharedPreferences;

public class QueryPreferences {
    private SharedPreferences sharedPreferences;
    /**
     * These strings are the stored key names; renaming one makes values saved under the old key
     * unreadable, and the getter then falls back to its default.
     */
    private String LOCAL_DB_VERSION = "LOCAL_DB_VERSION";
    private String USER_LOGIN = "user_login";
    private String USER_PASSWORD = "user_password";
    private String USER_ID = "user_id";
    private String LANGUAGE = "LANGUAGE";
    private String USER_LANGUAGE = "USER_LANGUAGE";
    private String DEFAULTQUALITY = "DEFAULTQUALITY";
    private String ISFIRSTRUN = "ISFIRSTRUN";
    private String OAUTH_UUID = "OAUTH_UUID";
    private final String CURRENT_SPORT_ID = "CURRENT_SPORT_ID";

    public QueryPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public Integer getCurrentSportId() {
        // -1 means no sport has been chosen yet.
        return sharedPreferences.getInt(CURRENT_SPORT_ID, -1);
    }

    public void setCurrentSportId(Integer sportId) {
        // The Integer is unboxed for putInt, so passing null throws a NullPointerException.
        sharedPreferences.edit().putInt(CURRENT_SPORT_ID, sportId).apply();
    }

    public String getUserLogin() {
        return sharedPreferences.getString(USER_LOGIN, "");
    }

    public void setUserLogin(String login) {
        sharedPreferences.edit().putString(USER_LOGIN, login).apply();
    }

    public String getUserPassword() {
        return sharedPreferences.getString(USER_PASSWORD, "");
    }

    public void setUserPassword(String password) {
        sharedPreferences.edit().putString(USER_PASSWORD, password).apply();
    }

    public int getUserId() {
        return sharedPreferences.getInt(USER_ID, 0);
    }

    public void setUserId(int userId) {
        sharedPreferences.edit().putInt(USER_ID, userId).apply();
    }

    public Integer getDefaultQuality() {
        // Falls back to 720 until a quality is saved.
        return sharedPreferences.getInt(DEFAULTQUALITY, 720);
    }

    public void setDefaultQuality(Integer quality) {
        sharedPreferences.edit().putInt(DEFAULTQUALITY, quality).apply();
    }

    public String getLanguage() {
        return sharedPreferences.getString(LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        sharedPreferences.edit().putString(LANGUAGE, language).apply();
    }

    public String getUserLanguage() {
        // "none" is returned while no user language has been saved, unlike getLanguage, which
        // falls back to "en".
        return sharedPreferences.getString(USER_LANGUAGE, "none");
    }

    public void setUserLanguage(String mode) {
        sharedPreferences.edit().putString(USER_LANGUAGE, mode).apply();
    }

    public int getLocalDBVersion() {
        return sharedPreferences.getInt(LOCAL_DB_VERSION, 1);
    }

    public void setLocalDBVersion(int version) {
        sharedPreferences.edit().putInt(LOCAL_DB_VERSION, version).apply();
    }

    public Boolean isFirstRun() {
        return sharedPreferences.getBoolean(ISFIRSTRUN, true);
    }

    public void setFirstRun(Boolean mode) {
        sharedPreferences.edit().putBoolean(ISFIRSTRUN, mode).apply();
    }

    public String getOAUTH_UUID(){
        // Returns null, not an empty string, while no id has been saved.
        return sharedPreferences.getString(OAUTH_UUID,null);
    }
    public void setOAUTH_UUID(String UUID){
        sharedPreferences.edit().putString(OAUTH_UUID,UUID).apply();
    }
}
