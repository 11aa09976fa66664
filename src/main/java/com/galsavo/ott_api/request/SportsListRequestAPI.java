/*
 * Fetches a list of sports items and passes it to an OnResponce listener. Building the object
 * starts the call: request calls the inherited unSubscribeAll, then onPrepare, then subscribes to
 * the observable from getModel. A successful reply ends in onComplete. A non-2xx reply also ends
 * in onComplete, after Gson reads the error body as a list. onError gets the stream's own errors
 * and any failure to read or parse that body.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Sport.SportItem;
import com.galsavo.ott_api.models.Sport.SportsListRequest;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class SportsListRequestAPI extends RequestAPI {

    public interface OnResponce {
        void onPrepare();
        void onError(Throwable error);
        void onComplete(List<SportItem> sportItems);
    }

    private OnResponce callback;

    public SportsListRequestAPI(SportsListRequest model, OnResponce onResponce) {
        this.callback = onResponce;

        // request is private here, so this constructor call is the only way this class sends a
        // request.
        request(model);
    }

    private Observable<Response<List<SportItem>>> getModel(SportsListRequest model) {
        return getRestService().getSportsList(APIConfig.getInstance().getAccessToken(), model);
    }

    private void request(SportsListRequest model) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(getModel(model), new Observer<Response<List<SportItem>>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<List<SportItem>> response) {
                if (response.isSuccessful()) {
                    List<SportItem> sportItems = response.body();
                    if (callback != null) callback.onComplete(sportItems);
                } else {
                    try {
                        // A TypeToken keeps the element type, since Gson given a raw List would
                        // not build SportItem objects from the JSON.
                        Type listType = new TypeToken<List<SportItem>>() {}.getType();
                        String serverResponse = response.errorBody().string();
                        List<SportItem> sportItems = new Gson().fromJson(serverResponse, listType);
                        if (callback != null) callback.onComplete(sportItems);
                    }
                    catch (Exception e) {
                        if (callback != null) callback.onError(e);
                    }
                }
            }
        });
    }
}
