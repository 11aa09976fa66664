/*
 * Runs a search call through the REST service and reports the outcome to an OnResponce listener.
 * The constructor stores the listener and calls request at once. request calls the inherited
 * unSubscribeAll, signals onPrepare, then subscribes to the search observable that getModel builds
 * with the current access token from APIConfig. A 2xx reply's body goes to onComplete. A non-2xx
 * reply's error body is parsed by Gson into the same SearchResponse type and also goes to
 * onComplete, so onError receives stream failures and read or parse errors.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Search.SearchRequest;
import com.galsavo.ott_api.models.Search.SearchResponse;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class SearchRequestAPI extends RequestAPI {

    public interface OnResponce {
        void onPrepare();
        void onError(Throwable error);
        void onComplete(SearchResponse searchResponse);
    }

    private OnResponce callback;

    public SearchRequestAPI(SearchRequest model, OnResponce onResponce) {
        // Assigned before request runs, so the onPrepare call inside request reaches the listener.
        this.callback = onResponce;

        request(model);
    }

    private Observable<Response<SearchResponse>> getModel(SearchRequest model) {
        return getRestService().search(APIConfig.getInstance().getAccessToken(), model);
    }

    public void request(SearchRequest model) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(getModel(model), new Observer<Response<SearchResponse>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<SearchResponse> response) {
                if (response.isSuccessful()) {
                    SearchResponse searchResponse = response.body();
                    if (callback != null) callback.onComplete(searchResponse);
                } else {
                    try {
                        // string() reads the error body and can throw an IOException, which the
                        // catch below hands to onError.
                        String serverResponse = response.errorBody().string();
                        SearchResponse searchResponse = new Gson().fromJson(serverResponse, SearchResponse.class);
                        if (callback != null) callback.onComplete(searchResponse);
                    }
                    catch (Exception e) {
                        if (callback != null) callback.onError(e);
                    }
                }
            }
        });
    }
}
