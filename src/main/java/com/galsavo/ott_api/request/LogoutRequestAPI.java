/*
 * Sends a logout for a LogoutRequest with the current access token and reports a LogoutResponse to
 * an OnResponce listener. The constructor stores the listener and then sends the request, so
 * onPrepare fires during construction. request is public; each call runs unSubscribeAll,
 * onPrepare, then subscribe in that order. A 2xx body, or an error body parsed as LogoutResponse,
 * goes to onComplete. Other failures go to onError.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Auth.LogoutRequest;
import com.galsavo.ott_api.models.Auth.LogoutResponse;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class LogoutRequestAPI extends RequestAPI {

    private OnResponce callback;

    public LogoutRequestAPI(LogoutRequest requestParams, OnResponce callback) {
        this.callback = callback;
        request(requestParams);
    }

    private Observable<Response<LogoutResponse>> getModel(LogoutRequest request) {
        // The token is taken from APIConfig at the moment the call is built, before any reply
        // could change it.
        return getRestService().logout(APIConfig.getInstance().getAccessToken(), request);
    }

    public void request(LogoutRequest params) {
        unSubscribeAll();
        if(callback != null) callback.onPrepare();
        subscribe(getModel(params), new Observer<Response<LogoutResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<LogoutResponse> ret) {
                if(ret.isSuccessful()){
                    LogoutResponse model = ret.body();
                    if(callback != null) callback.onComplete(model);
                }else{
                    try {
                        String errorStr = ret.errorBody().string();
                        // A non-2xx reply is still delivered as a model when its body parses as
                        // LogoutResponse.
                        LogoutResponse model = new Gson().fromJson(errorStr, LogoutResponse.class);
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
        public void onComplete(LogoutResponse model);
        public void onError(Throwable e);
    }
}
