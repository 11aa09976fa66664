/*
 * Sends one video-position request through Retrofit and RxJava and reports each stage to a single
 * OnResponce listener. Constructing the object starts the call at once, and request can be called
 * again with a new request body. The listener gets onPrepare before the subscription is made, then
 * either onComplete or onError. A non-2xx reply is not treated as an error: its error body is
 * parsed into the same response type and delivered through onComplete.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.VideoPosition.GetVideoPositionRequest;
import com.galsavo.ott_api.models.VideoPosition.StoreVideoPositionResponse;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class VideoPositionRequestAPI extends RequestAPI {
    /**
     * Every use of the listener is null-checked, so a null listener still runs the request but
     * reports nothing.
     */
    private OnResponce callback;

    public VideoPositionRequestAPI(GetVideoPositionRequest videoPositionRequest, OnResponce listener) {
        this.callback = listener;
        request(videoPositionRequest);
    }

    private Observable<Response<StoreVideoPositionResponse>> getModel(GetVideoPositionRequest videoPositionRequest) {
        // The access token is read from the shared APIConfig each time request runs, so a token
        // changed later is used by the next call.
        return getRestService().getVideoPosition(APIConfig.getInstance().getAccessToken(),videoPositionRequest);
    }

    public void request(GetVideoPositionRequest videoPositionRequest) {
        unSubscribeAll();
        if(callback != null)
            callback.onPrepare();

        subscribe(getModel(videoPositionRequest), new Observer<Response<StoreVideoPositionResponse>>() {
            // Completion triggers no callback; the listener learns the call has ended only through
            // onComplete or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null)
                    callback.onError(e);
            }

            @Override
            public void onNext(Response<StoreVideoPositionResponse> videoPositionResponseModel) {
                if(videoPositionResponseModel.isSuccessful()) {
                    StoreVideoPositionResponse responseModel = videoPositionResponseModel.body();
                    if(callback != null)
                        callback.onComplete(responseModel);
                } else {
                    // A failure while reading the error body or parsing it as JSON lands in the
                    // catch below and reaches onError instead of onComplete.
                    try {
                        String errorBodyString = videoPositionResponseModel.errorBody().string();
                        Gson gson = new Gson();
                        StoreVideoPositionResponse responseModel = gson.fromJson(errorBodyString, StoreVideoPositionResponse.class);
                        if(callback != null)
                            callback.onComplete(responseModel);
                    } catch (Exception e) {
                        if(callback != null)
                            callback.onError(e);
                    }
                }
            }
        });
    }

    public interface OnResponce {
        void onPrepare();
        void onComplete(StoreVideoPositionResponse videoPositionResponseModel);
        void onError(Throwable e);
    }
}
