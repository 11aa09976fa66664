package com.galsavo.ott_api;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;

import java.util.Locale;

/**
 * Session and server settings shared by every call. The token is kept in memory only, in the
 * Authorization form "Bearer <jwt>"; an empty string means no session.
 */
public class APIConfig {

    private static APIConfig instance;

    /**
     * Base of the three service URLs, read from the system property ott.server.
     */
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    private String token = "";
    private String refresh_token;

    /**
     * No AppAuth flow is started by the app, so both stay null and requests go out at once.
     */
    private AuthState authState;
    private AuthorizationService authService;

    public static synchronized APIConfig getInstance() {
        if (instance == null) instance = new APIConfig();
        return instance;
    }

    public String getServerUrl() {
        String url = System.getProperty("ott.server", DEFAULT_SERVER);
        return url.endsWith("/") ? url : url + "/";
    }

    public String getAuthUrl() {
        return getServerUrl() + "auth/";
    }

    public String getFacebookUrl() {
        return getServerUrl() + "facebook/";
    }

    /**
     * The Authorization header value, "Bearer <jwt>", or "" when logged out. Never null.
     */
    public String getAccessToken() {
        return token == null ? "" : token;
    }

    public String getToken() {
        return getAccessToken();
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The bare jwt, without the "Bearer " prefix.
     */
    public String getStripToken() {
        return getAccessToken().replace("Bearer ", "");
    }

    /**
     * Cookie value for the HLS requests; the cast URL appends it after "?".
     */
    public String getTokenForVideo() {
        return "access_token=" + getStripToken();
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /**
     * Device language, e.g. "en" or "ru"; "ru" selects the *_rus names of the models.
     */
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public AuthState getAuthState() {
        return authState;
    }

    public AuthorizationService getAuthService() {
        return authService;
    }
}
