/*
 * Fetches the city list for a CitiesListRequest through the shared REST service and passes it to
 * an OnResponce listener. The constructor stores the listener and then calls request, which is
 * private here, so each instance issues exactly one call. onPrepare fires before subscribing. A
 * 2xx body, or an error body parsed as the same list type, reaches onComplete. Stream failures and
 * parse errors reach onError.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.models.Location.CitiesListRequest;
import com.galsavo.ott_api.models.Location.CityItem;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class CitiesListRequestAPI extends RequestAPI {

    private OnResponce callback;

    public CitiesListRequestAPI(CitiesListRequest method, OnResponce callback) {
        this.callback = callback;

        request(method);
    }

    /**
     * The request object goes straight to getCitiesList with no access token, unlike the favorites
     * and match calls.
     */
    private Observable<Response<List<CityItem>>> getModel(CitiesListRequest method) {
        return getRestService().getCitiesList(method);
    }

    private void request(CitiesListRequest method) {
        unSubscribeAll();
        if(callback != null) callback.onPrepare();
        subscribe(getModel(method), new Observer<Response<List<CityItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<List<CityItem>> ret) {
                if(ret.isSuccessful()){
                    List<CityItem> model = ret.body();
                    if(callback != null) callback.onComplete(model);
                }else{
                    try {
                        String errorStr = ret.errorBody().string();
                        // The anonymous TypeToken subclass keeps List<CityItem> at runtime, since
                        // Gson cannot recover the erased element type from List.class.
                        Type listType = new TypeToken<List<CityItem>>(){}.getType();
                        List<CityItem> model = new Gson().fromJson(errorStr, listType);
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
        public void onComplete(List<CityItem> model);
        public void onError(Throwable e);
    }

}
