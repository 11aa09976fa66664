/*
 * Sends a video-position store request and reports the server's answer to an OnResponce listener.
 * The constructor saves the listener and then calls request, which calls the inherited
 * unSubscribeAll, fires onPrepare and subscribes to the storeVideoPosition observable. getModel
 * reads the access token from the APIConfig singleton each time it builds the call. On a 2xx reply
 * the body is forwarded. Otherwise the error body is decoded into StoreVideoPositionResponse and
 * also forwarded through onComplete, leaving onError for stream errors and failed reads or parses.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.VideoPosition.StoreVideoPositionRequest;
import com.galsavo.ott_api.models.VideoPosition.StoreVideoPositionResponse;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class StoreVideoPositionRequestAPI extends RequestAPI {

    public interface OnResponce {
        void onPrepare();
        void onError(Throwable error);
        void onComplete(StoreVideoPositionResponse storeVideoPositionResponse);
    }

    private OnResponce callback;

    public StoreVideoPositionRequestAPI(StoreVideoPositionRequest model, OnResponce onResponce) {
        this.callback = onResponce;
        request(model);
    }

    private Observable<Response<StoreVideoPositionResponse>> getModel(StoreVideoPositionRequest model) {
        return getRestService().storeVideoPosition(APIConfig.getInstance().getAccessToken(), model);
    }

    public void request(StoreVideoPositionRequest model) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(getModel(model), new Observer<Response<StoreVideoPositionResponse>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<StoreVideoPositionResponse> response) {
                if (response.isSuccessful()) {
                    StoreVideoPositionResponse storeVideoPositionResponse = response.body();
                    if (callback != null) callback.onComplete(storeVideoPositionResponse);
                } else {
                    try {
                        String serverResponse = response.errorBody().string();
                        // Listeners receive this decoded error object through onComplete, the same
                        // method used for successful replies.
                        StoreVideoPositionResponse storeVideoPositionResponse = new Gson().fromJson(serverResponse, StoreVideoPositionResponse.class);
                        if (callback != null) callback.onComplete(storeVideoPositionResponse);
                    }
                    catch (Exception e) {
                        if (callback != null) callback.onError(e);
                    }
                }
            }
        });
    }
}
