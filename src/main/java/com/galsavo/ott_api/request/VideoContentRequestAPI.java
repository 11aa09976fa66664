/*
 * Requests video content and delivers the resulting list to an OnResponce listener. The
 * constructor saves the listener and then sends the request. request calls the inherited
 * unSubscribeAll, notifies onPrepare and subscribes to the getVideoContent observable, whose token
 * getModel takes from APIConfig. A 2xx body goes straight to onComplete. For other statuses, Gson
 * reads the error body as a list of VideoContent, and that list also goes to onComplete.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.VideoContent.VideoContent;
import com.galsavo.ott_api.models.VideoContent.VideoContentRequest;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class VideoContentRequestAPI extends RequestAPI {

    public interface OnResponce {
        void onPrepare();
        void onError(Throwable error);
        void onComplete(List<VideoContent> videoContentList);
    }

    private OnResponce callback;

    public VideoContentRequestAPI(VideoContentRequest model, OnResponce onResponce) {
        this.callback = onResponce;
        request(model);
    }

    private Observable<Response<List<VideoContent>>> getModel(VideoContentRequest model) {
        return getRestService().getVideoContent(APIConfig.getInstance().getAccessToken(), model);
    }

    public void request(VideoContentRequest model) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(getModel(model), new Observer<Response<List<VideoContent>>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<List<VideoContent>> response) {
                if (response.isSuccessful()) {
                    List<VideoContent> videoContentList = response.body();
                    if (callback != null) callback.onComplete(videoContentList);
                } else {
                    try {
                        // The TypeToken keeps the element type, so Gson builds VideoContent
                        // objects rather than generic maps.
                        Type listType = new TypeToken<List<VideoContent>>() {}.getType();
                        String serverResponse = response.errorBody().string();
                        List<VideoContent> videoContentList = new Gson().fromJson(serverResponse, listType);
                        if (callback != null) callback.onComplete(videoContentList);
                    }
                    catch (Exception e) {
                        // A failed string() read, or JSON that does not match the list type, ends
                        // here and reaches the listener's onError.
                        if (callback != null) callback.onError(e);
                    }
                }
            }
        });
    }
}
