/*
 * Fetches user information and reports it to an OnResponce listener. The constructor stores the
 * listener and sends the request. request calls the inherited unSubscribeAll, signals onPrepare
 * and subscribes to getUserInfo with the current access token. The listener's onComplete receives
 * either the 2xx body or, for other statuses, a UserInfoResponse that Gson builds from the error
 * body, so an error reply and a success share one callback.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.UserInfo.UserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class UserInfoRequestAPI extends RequestAPI {

    public interface OnResponce {
        void onPrepare();
        void onError(Throwable error);
        void onComplete(UserInfoResponse userInfoResponse);
    }

    private OnResponce callback;

    public UserInfoRequestAPI(UserInfoRequest model, OnResponce onResponce) {
        this.callback = onResponce;
        request(model);
    }

    private Observable<Response<UserInfoResponse>> getModel(UserInfoRequest model) {
        return getRestService().getUserInfo(APIConfig.getInstance().getAccessToken(), model);
    }

    /**
     * Public, so a caller can repeat the lookup with a new UserInfoRequest on the same listener.
     */
    public void request(UserInfoRequest model) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(getModel(model), new Observer<Response<UserInfoResponse>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<UserInfoResponse> response) {
                if (response.isSuccessful()) {
                    UserInfoResponse userInfoResponse = response.body();
                    if (callback != null) callback.onComplete(userInfoResponse);
                } else {
                    try {
                        // string() reads the error body and can throw an IOException, which the
                        // catch sends to onError.
                        String serverResponse = response.errorBody().string();
                        UserInfoResponse userInfoResponse = new Gson().fromJson(serverResponse, UserInfoResponse.class);
                        if (callback != null) callback.onComplete(userInfoResponse);
                    }
                    catch (Exception e) {
                        if (callback != null) callback.onError(e);
                    }
                }
            }
        });
    }
}
