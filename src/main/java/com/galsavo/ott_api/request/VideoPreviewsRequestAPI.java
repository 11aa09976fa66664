/*
 * Posts a list of preview requests through Retrofit and RxJava and reports the returned list of
 * VideoPreviewItem to one OnResponce listener. The constructor starts the call immediately, and
 * request can be called again with a new list. The listener gets onPrepare first, then onComplete
 * with the list or onError. A non-2xx reply is not treated as an error: its error body is parsed
 * as the same list type and passed to onComplete, so callers must tell server error payloads apart
 * themselves.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.VideoPreview.VideoPreviewItem;
import com.galsavo.ott_api.models.VideoPreview.VideoPreviewRequest;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class VideoPreviewsRequestAPI extends RequestAPI {
    /**
     * Each callback call checks this for null, so a null listener runs the request silently.
     */
    private OnResponce callback;

    public VideoPreviewsRequestAPI(List<VideoPreviewRequest> listRequest, OnResponce listener) {
        this.callback = listener;
        request(listRequest);
    }

    private Observable<Response<List<VideoPreviewItem>>> getModel(List<VideoPreviewRequest> request) {
        // The access token comes from the shared APIConfig at the moment request runs.
        return getRestService().getVideoPreviews(APIConfig.getInstance().getAccessToken(),request);
    }

    public void request(List<VideoPreviewRequest> listRequest) {
        unSubscribeAll();
        if(callback != null)
            callback.onPrepare();

        subscribe(getModel(listRequest), new Observer<Response<List<VideoPreviewItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null)
                    callback.onError(e);
            }

            @Override
            public void onNext(Response<List<VideoPreviewItem>> videoPreviewsResponseModel) {
                if(videoPreviewsResponseModel.isSuccessful()) {
                    List<VideoPreviewItem> responseModel = videoPreviewsResponseModel.body();
                    if(callback != null)
                        callback.onComplete(responseModel);
                } else {
                    try {
                        // The anonymous TypeToken subclass keeps the generic
                        // List<VideoPreviewItem> type, which a plain class literal cannot express,
                        // so Gson builds VideoPreviewItem elements instead of untyped maps.
                        Type type = new TypeToken<List<VideoPreviewItem>>() {
                        }.getType();
                        String errorBodyString = videoPreviewsResponseModel.errorBody().string();
                        Gson gson = new Gson();
                        List<VideoPreviewItem> responseModel = gson.fromJson(errorBodyString, type);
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
        void onComplete(List<VideoPreviewItem> videoPreviewResponseModel);
        void onError(Throwable e);
    }
}
