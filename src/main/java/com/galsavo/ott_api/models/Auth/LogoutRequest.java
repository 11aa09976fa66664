/*
 * Builds the body of the logout call. The constructor sets proc to "logout" and wraps the refresh
 * token in Params, which Gson writes as params._p_refresh_token.
 */
package com.galsavo.ott_api.models.Auth;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Ends the session of the refresh token.
 */
public class LogoutRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public LogoutRequest(String refreshToken) {
        setProc("logout");
        // A null token is still wrapped, so params is always present.
        params = new Params(refreshToken);
    }

    public static class Params {
        @SerializedName("_p_refresh_token")
        @Expose
        private String refreshToken;

        public Params(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }
}
