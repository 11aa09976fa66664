/*
 * Requests lexics for a LexicsListRequest and delivers them as a map from Integer id to LexicItem
 * through an OnResponce listener. The constructor stores the listener and then sends the request;
 * request is public and can be called again on the same instance. Each call runs unSubscribeAll,
 * then onPrepare, then subscribes. The reply body, or an error body decoded as the same map type,
 * goes to onComplete. Stream errors and decode errors go to onError.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.models.Lexics.LexicItem;
import com.galsavo.ott_api.models.Lexics.LexicsListRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class LexicsListRequestAPI extends RequestAPI {

    private OnResponce callback;

    public LexicsListRequestAPI(LexicsListRequest requestParams, OnResponce callback) {
        this.callback = callback;

        request(requestParams);
    }

    /**
     * No access token is sent with this call.
     */
    private Observable<Response<HashMap<Integer, LexicItem>>> getModel(LexicsListRequest request) {
        return getRestService().getLexicsList(request);
    }

    public void request(LexicsListRequest request) {
        unSubscribeAll();
        if(callback != null) callback.onPrepare();
        subscribe(getModel(request), new Observer<Response<HashMap<Integer, LexicItem>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<HashMap<Integer, LexicItem>> ret) {
                if(ret.isSuccessful()){
                    HashMap<Integer, LexicItem> model = ret.body();
                    if(callback != null) callback.onComplete(model);
                }else{
                    try {
                        // Gson turns JSON object keys, which are strings, into Integer keys
                        // through this type; for example {"5": {...}} becomes a map entry with key
                        // 5, and a non-numeric key makes fromJson throw, which ends in onError.
                        Type listType = new TypeToken<HashMap<Integer, LexicItem>>(){}.getType();
                        String errorStr = ret.errorBody().string();
                        HashMap<Integer, LexicItem> model = new Gson().fromJson(errorStr, listType);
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
        public void onComplete(HashMap<Integer, LexicItem> model);
        public void onError(Throwable e);
    }

}
