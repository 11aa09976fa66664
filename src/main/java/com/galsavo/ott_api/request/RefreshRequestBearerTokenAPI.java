/*
 * Exchanges a refresh token for a bearer token through the auth REST service and reports an
 * AuthResponseBearer to a callback; construction sends the request at once. For each response, the
 * x-auth-token header is first stored in APIConfig. Then the body, or the error body parsed into
 * the same type, is delivered through onComplete.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.AuthBearer.AuthResponseBearer;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class RefreshRequestBearerTokenAPI extends RequestAPI {

    private OnResponce callback;

    public RefreshRequestBearerTokenAPI(String refreshToken, String clientID, String masterPrefix, OnResponce callback) {

        this.callback = callback;

        request(refreshToken, clientID, masterPrefix);

    }

    private Observable<Response<AuthResponseBearer>> getModel(String refreshToken, String clientID, String masterPrefix) {

        // Uses getAuthRestService rather than getRestService and sends no access token. The
        // refresh token, client ID and master prefix go to refreshAuthBearerToken unchanged.
        return getAuthRestService().refreshAuthBearerToken(refreshToken, clientID, masterPrefix);
    }


    public void request(String refreshToken, String clientID, String masterPrefix) {

        unSubscribeAll();

        if (callback != null)
            callback.onPrepare();

        subscribe(getModel(refreshToken, clientID, masterPrefix), new Observer<Response<AuthResponseBearer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (callback != null)
                    callback.onError(e);

            }

            @Override
            public void onNext(Response<AuthResponseBearer> response) {

                // The header is saved before any callback, so onComplete code already sees it
                // through APIConfig. This happens for failed statuses too, and a missing header
                // passes null to setToken. Any exception here is dropped so the body still gets
                // delivered.
                try {
                    APIConfig.getInstance().setToken(response.headers().get("x-auth-token"));
                } catch (Exception ignored) {

                }

                if (response.isSuccessful()) {
                    AuthResponseBearer authResponse = response.body();
                    if (callback != null)
                        callback.onComplete(authResponse);
                } else {
                    // A failed refresh still ends in onComplete with the error JSON decoded as
                    // AuthResponseBearer. Read or decode failures go to onError.
                    try {
                        String json = response.errorBody().string();

                        AuthResponseBearer authResponseBearer = new Gson().fromJson(json, AuthResponseBearer.class);

                        if (callback != null)
                            callback.onComplete(authResponseBearer);
                    } catch (Exception e) {
                        if (callback != null)
                            callback.onError(e);
                    }
                }

            }
        });

    }

    /**
     * onComplete covers both success and HTTP failure, so callers inspect the AuthResponseBearer
     * to tell which it was.
     */
    public interface OnResponce {
        void onComplete(AuthResponseBearer request);

        void onError(Throwable ex);

        void onPrepare();
    }
}
