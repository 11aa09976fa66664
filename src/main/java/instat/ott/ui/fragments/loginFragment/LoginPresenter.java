package instat.ott.ui.fragments.loginFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.AuthBearer.AuthResponseBearer;
import com.galsavo.ott_api.models.FacebookTokenResponse;
import com.galsavo.ott_api.models.UserInfo.UserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.AccountSession;
import instat.ott.common.JWTUtils;

import org.json.JSONObject;

/**
 * Log-in by e-mail and password, or by a Google id token or a Facebook code. A token reply is kept
 * as RefreshTokenService keeps it (APIConfig "Bearer " + access, refresh token), the user id comes
 * from the token, and the user's info is read before the view hears of success.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    private static final String CLIENT_ID = "ott-android";
    private static final String PROVIDER_GOOGLE = "google";
    private static final String PROVIDER_FACEBOOK = "facebook";
    /**
     * The auth service's error for an account whose e-mail is not confirmed yet.
     */
    private static final String ERROR_NOT_VERIFIED = "email_not_verified";

    private final Boolean isLogOut;
    private final Boolean isRelogin;

    public LoginPresenter(Boolean isLogOut, Boolean isRelogin) {
        this.isLogOut = isLogOut;
        this.isRelogin = isRelogin;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        String login = getQueryPreferences().getUserLogin();
        String password = getQueryPreferences().getUserPassword();
        // After a log-out only the login is offered again; a relogin fills both and logs in.
        if (isRelogin && !isLogOut) {
            getViewState().setLoginPassword(login, password);
            auth(login, password);
        } else {
            getViewState().setLoginPassword(login, "");
        }
    }

    /**
     * The wrapper's arguments go out by position as grant_type, email, password, client_id.
     */
    public void auth(String login, String password) {
        new API().makeAuthBearer("password", login, password, CLIENT_ID, new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public <R> void onComplete(R r) {
                AuthResponseBearer response = (AuthResponseBearer) r;
                if (response.getAccessToken() == null) {
                    onAuthRefused(response, login, null);
                    return;
                }
                getQueryPreferences().setUserLogin(login);
                getQueryPreferences().setUserPassword(password);
                onTokens(response);
            }

            @Override
            public void onError(Throwable e) {
                getViewState().showProgress(false);
                getViewState().onAuthError(0, null, null);
            }
        });
    }

    public void authGoogle(String idToken) {
        auth3rdToken(PROVIDER_GOOGLE, idToken, null);
    }

    /**
     * The Facebook code is first exchanged for a Facebook access token, which the auth service
     * takes as an id token. Its reply carries no e-mail, so when the auth service refuses, the
     * view asks for one and authFacebook is called again with it.
     */
    public void authFacebookCode(String code) {
        new API().redeemFacebookToken(null, null, null, null, code, new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public <R> void onComplete(R r) {
                FacebookTokenResponse response = (FacebookTokenResponse) r;
                if (response == null || response.getAccessToken() == null) {
                    getViewState().showProgress(false);
                    getViewState().onAuthError(0, null, PROVIDER_FACEBOOK);
                    return;
                }
                auth3rdToken(PROVIDER_FACEBOOK, response.getAccessToken(), null);
            }

            @Override
            public void onError(Throwable e) {
                getViewState().showProgress(false);
                getViewState().onAuthError(0, null, PROVIDER_FACEBOOK);
            }
        });
    }

    public void authFacebook(String token, String email) {
        auth3rdToken(PROVIDER_FACEBOOK, token, email);
    }

    /**
     * By position: grant_type (the provider), id_token, email, client_id.
     */
    private void auth3rdToken(String provider, String token, String email) {
        new API().makeAuthBearer3rdToken(provider, token, email, CLIENT_ID, new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public <R> void onComplete(R r) {
                AuthResponseBearer response = (AuthResponseBearer) r;
                if (response.getAccessToken() != null) {
                    // A provider token cannot log in again later: no stored password, no relogin.
                    getQueryPreferences().setUserPassword("");
                    onTokens(response);
                } else if (provider.equals(PROVIDER_FACEBOOK) && email == null) {
                    getViewState().showProgress(false);
                    getViewState().requestFacebookEmail(token, response.getError());
                } else {
                    onAuthRefused(response, email, provider);
                }
            }

            @Override
            public void onError(Throwable e) {
                getViewState().showProgress(false);
                getViewState().onAuthError(0, null, provider);
            }
        });
    }

    private void onAuthRefused(AuthResponseBearer response, String email, String provider) {
        getViewState().showProgress(false);
        if (ERROR_NOT_VERIFIED.equals(response.getError())) {
            getViewState().onEmailOutOfVerification(email);
        } else {
            getViewState().onAuthError(1, response.getMessage(), provider);
        }
    }

    private void onTokens(AuthResponseBearer response) {
        APIConfig.getInstance().setToken("Bearer " + response.getAccessToken());
        APIConfig.getInstance().setRefresh_token(response.getRefreshToken());

        JSONObject payload = JWTUtils.decoded(response.getAccessToken());
        int userId = payload == null ? -1 : payload.optInt("user_id", -1);
        AccountSession.getInstance().setUserId(userId);
        getQueryPreferences().setUserId(userId);

        new API().getUserInfo(new UserInfoRequest(userId), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <R> void onComplete(R r) {
                AccountSession.getInstance().setUserInfoResponse((UserInfoResponse) r);
                getViewState().onAuthSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The tokens are good; the account screen asks for the info again.
                getViewState().onAuthSuccess();
            }
        });
    }
}
