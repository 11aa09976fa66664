/*
 * Saves user info by sending a SaveUserInfoRequest with the APIConfig access token, and reports a
 * SaveUserInfoResponse to a callback. Creating an instance starts the call. onNext sends both the
 * success body and the error body decoded with Gson to onComplete. onError is used for stream
 * errors and for error bodies that cannot be read or decoded.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoResponse;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class SaveUserInfoRequestAPI extends RequestAPI {

    private OnResponce callback;

    public SaveUserInfoRequestAPI(SaveUserInfoRequest request, OnResponce callback) {

        this.callback = callback;

        // The request goes out during construction.
        request(request);

    }

    private Observable<Response<SaveUserInfoResponse>> getModel(SaveUserInfoRequest request) {

        // The token is taken from APIConfig at this moment, so a token changed later does not
        // affect a call already built.
        return getRestService().saveUserInfo(APIConfig.getInstance().getAccessToken(), request);
    }


    public void request(SaveUserInfoRequest request) {

        unSubscribeAll();

        if (callback != null)
            callback.onPrepare();

        subscribe(getModel(request), new Observer<Response<SaveUserInfoResponse>>() {
            @Override
            public void onCompleted() {

            }

            // Called when the observable fails, for example when no HTTP response arrives; error
            // statuses still reach onNext.
            @Override
            public void onError(Throwable e) {

                if (callback != null)
                    callback.onError(e);

            }

            @Override
            public void onNext(Response<SaveUserInfoResponse> response) {

                // A 2xx body is passed on unchanged.
                if (response.isSuccessful()) {
                    SaveUserInfoResponse saveUserInfoResponse = response.body();
                    if (callback != null)
                        callback.onComplete(saveUserInfoResponse);
                } else {
                    // A non-2xx body is decoded into SaveUserInfoResponse and also passed to
                    // onComplete, so the caller must check its contents to see that the save
                    // failed. Any exception from reading or decoding goes to onError.
                    try {
                        String json = response.errorBody().string();

                        SaveUserInfoResponse saveUserInfoResponse = new Gson().fromJson(json, SaveUserInfoResponse.class);

                        if (callback != null)
                            callback.onComplete(saveUserInfoResponse);
                    } catch (Exception e) {
                        if (callback != null)
                            callback.onError(e);
                    }
                }

            }


        });

    }

    /**
     * onPrepare is called at the start of every request, including the one started by the
     * constructor.
     */
    public interface OnResponce {
        void onComplete(SaveUserInfoResponse saveUserInfoResponse);

        void onError(Throwable ex);

        void onPrepare();
    }
}
