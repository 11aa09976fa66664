/*
 * Sends a bearer-style sign-in with email, password, auth URL and client id, and reports the
 * outcome to an OnResponce listener. The constructor stores the listener first and then starts the
 * request, so onPrepare runs during construction. In onNext the x-auth-token header is copied into
 * the APIConfig singleton before the status is checked. A 2xx body and an error body parsed as the
 * same model both go to onComplete. Stream failures and unreadable error bodies go to onError.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.AuthBearer.AuthResponseBearer;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class AuthRequestBearerAPI extends RequestAPI {

    /**
     * Optional listener; every use is null-checked, so passing null just makes the request silent.
     */
    private OnResponce callback;

    public AuthRequestBearerAPI(String email, String password, String authUrl, String clientId, OnResponce callback) {
        this.callback = callback;

        request(email, password, authUrl, clientId);
    }

    private Observable<Response<AuthResponseBearer>> getModel(String email, String password, String authUrl, String clientId) {
        return null;
    }


    public void request(String email, String password, String authUrl, String clientId) {
        unSubscribeAll();
        if(callback != null) callback.onPrepare();
        subscribe(getModel(email,password, authUrl, clientId), new Observer<Response<AuthResponseBearer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<AuthResponseBearer> ret) {
                try {
                    // Done before the success check, so a token sent with an error reply is still
                    // stored; a missing header gives null, which setToken receives as is, and any
                    // exception here is swallowed.
                    String apiKey = ret.headers().get("x-auth-token");
                    APIConfig.getInstance().setToken(apiKey);
                }catch (Exception ignored) {
                }
                if(ret.isSuccessful()){
                    AuthResponseBearer model = ret.body();
                    if(callback != null) callback.onComplete(model);
                }else{
                    try {
                        // string() reads the whole error body once; an I/O or JSON failure drops
                        // to the catch and becomes onError.
                        String errorStr = ret.errorBody().string();
                        AuthResponseBearer model = new Gson().fromJson(errorStr, AuthResponseBearer.class);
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
        public void onComplete(AuthResponseBearer model);
        public void onError(Throwable e);
    }

}
