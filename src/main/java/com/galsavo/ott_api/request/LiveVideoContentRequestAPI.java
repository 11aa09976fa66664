/*
 * Fetches live video content for a LiveVideoContentRequest as a list of strings and hands it to an
 * OnResponce listener. The access token is read from APIConfig each time getModel builds the call.
 * Construction stores the listener, then sends the request, so onPrepare runs inside the
 * constructor. A 2xx body and an error body parsed as List<String> both reach onComplete. Network
 * and parse failures reach onError.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.VideoContent.LiveVideoContentRequest;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class LiveVideoContentRequestAPI extends RequestAPI {

    private OnResponce callback;

    public LiveVideoContentRequestAPI(LiveVideoContentRequest requestParams, OnResponce callback) {
        this.callback = callback;
        request(requestParams);
    }

    private Observable<Response<List<String>>> getModel(LiveVideoContentRequest request) {
        // The token and the request object are the two arguments of getLiveVideoContent; the
        // request is not modified here.
        return getRestService().getLiveVideoContent(APIConfig.getInstance().getAccessToken(), request);
    }

    public void request(LiveVideoContentRequest request) {
        unSubscribeAll();
        if(callback != null) callback.onPrepare();
        subscribe(getModel(request), new Observer<Response<List<String>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<List<String>> ret) {
                if(ret.isSuccessful()){
                    List<String> model = ret.body();
                    if(callback != null) callback.onComplete(model);
                }else{
                    try {
                        // TypeToken<List<String>> makes Gson build a list of String; a JSON array
                        // of non-strings would make fromJson throw or coerce values, and a throw
                        // ends in onError.
                        Type listType = new TypeToken<List<String>>(){}.getType();
                        String errorStr = ret.errorBody().string();
                        List<String> model = new Gson().fromJson(errorStr, listType);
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
        public void onComplete(List<String> model);
        public void onError(Throwable e);
    }

}
