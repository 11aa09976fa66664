/*
 * Loads the user's favorites for a FavoritesRequest and returns them through an OnResponce
 * listener. getModel reads the access token from the APIConfig singleton when each request is
 * built, so a token changed between calls is picked up on the next request. The constructor sets
 * the listener before calling request so onPrepare reaches it. A 2xx body and an error body parsed
 * as List<FavoritesItem> both go to onComplete. Exceptions from the stream or from parsing go to
 * onError.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Favorites.FavoritesItem;
import com.galsavo.ott_api.models.Favorites.FavoritesRequest;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class FavoritesRequestAPI extends RequestAPI {

    private OnResponce callback;

    public FavoritesRequestAPI(FavoritesRequest requestParams, OnResponce callback) {
        this.callback = callback;
        request(requestParams);
    }

    private Observable<Response<List<FavoritesItem>>> getModel(FavoritesRequest request) {
        // The token is passed as a separate argument ahead of the request body; a null token from
        // APIConfig is passed on unchanged.
        return getRestService().getFavorites(APIConfig.getInstance().getAccessToken(), request);
    }

    public void request(FavoritesRequest request) {
        unSubscribeAll();
        if(callback != null) callback.onPrepare();
        subscribe(getModel(request), new Observer<Response<List<FavoritesItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<List<FavoritesItem>> ret) {
                if(ret.isSuccessful()){
                    List<FavoritesItem> model = ret.body();
                    if(callback != null) callback.onComplete(model);
                }else{
                    try {
                        // Built before the body is read, but any failure in either step lands in
                        // the same catch.
                        Type listType = new TypeToken<List<FavoritesItem>>(){}.getType();
                        String errorStr = ret.errorBody().string();
                        List<FavoritesItem> model = new Gson().fromJson(errorStr, listType);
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
        public void onComplete(List<FavoritesItem> model);
        public void onError(Throwable e);
    }

}
