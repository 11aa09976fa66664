/*
 * Fetches matches for a MatchesRequest and returns a MatchesResponse through an OnResponce
 * listener. When APIConfig holds an authorized AppAuth state, the constructor first calls
 * performActionWithFreshTokens. It sends the request only from that callback, so the call may
 * start after the constructor has returned. Without any auth state the request is sent at once.
 * The reply handling matches the other request classes: a 2xx body or a parsed error body goes to
 * onComplete, and failures go to onError.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Matches.MatchesRequest;
import com.galsavo.ott_api.models.Matches.MatchesResponse;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class MatchesRequestAPI extends RequestAPI {

    /**
     * Stored before any request path runs, since the token callback may fire later and still needs
     * it.
     */
    private OnResponce callback;

    public MatchesRequestAPI(MatchesRequest requestParams, OnResponce callback) {
        this.callback = callback;

        if(APIConfig.getInstance().getAuthState() != null) {
            if(APIConfig.getInstance().getAuthState().isAuthorized()) {
                // The auth service from APIConfig is handed to AppAuth, which may use it to
                // refresh tokens before calling execute.
                APIConfig.getInstance().getAuthState().performActionWithFreshTokens(APIConfig.getInstance().getAuthService(), new AuthState.AuthStateAction() {
                    @Override
                    public void execute(String accessToken, String idToken, AuthorizationException ex) {
                        // A refresh failure is reported through onError, with no onPrepare.
                        if (ex != null) {
                            if(callback != null) callback.onError(ex);
                            return;
                        }
                        // The fresh accessToken passed to execute is not used directly; getModel
                        // still reads the token from APIConfig.
                        request(requestParams);
                    }
                });
            }
        }else{
            // With no auth state the request goes out immediately, with whatever token APIConfig
            // holds.
            request(requestParams);
        }
    }

    private Observable<Response<MatchesResponse>> getModel(MatchesRequest request) {
        // The token is read when the call is built, so in the refresh path it is read after
        // AppAuth has finished.
        return getRestService().getMatches(APIConfig.getInstance().getAccessToken(), request);
    }

    public void request(MatchesRequest request) {
        unSubscribeAll();
        if(callback != null) callback.onPrepare();
        subscribe(getModel(request), new Observer<Response<MatchesResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<MatchesResponse> ret) {
                if(ret.isSuccessful()){
                    MatchesResponse model = ret.body();
                    if(callback != null) callback.onComplete(model);
                }else{
                    try {
                        String errorStr = ret.errorBody().string();
                        // An error body is decoded with the success model class, so the listener
                        // gets a MatchesResponse either way.
                        MatchesResponse model = new Gson().fromJson(errorStr, MatchesResponse.class);
                        if(callback != null) callback.onComplete(model);
                    } catch (Exception e) {
                        if(callback != null) callback.onError(e);
                    }
                }

            }
        });
    }


    public interface OnResponce {
        public void onPrepare();
        public void onComplete(MatchesResponse model);
        public void onError(Throwable e);
    }

}
