/*
 * Sends a favorite-update request and reports the result to an OnResponce listener. Creating the
 * object calls request right away. request calls the inherited unSubscribeAll, notifies onPrepare
 * and subscribes to the updateFavorite observable, whose access token getModel reads from the
 * APIConfig singleton on each call. Replies of either kind reach onComplete: a 2xx body directly,
 * and any other status after Gson parses its error body into UpdateFavoritesResponse.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Favorites.UpdateFavoriteRequest;
import com.galsavo.ott_api.models.Favorites.UpdateFavoritesResponse;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class UpdateFavoriteRequestAPI extends RequestAPI {

    public interface OnResponce {
        void onPrepare();
        void onError(Throwable error);
        void onComplete(UpdateFavoritesResponse updateFavoritesResponse);
    }

    private OnResponce callback;

    public UpdateFavoriteRequestAPI(UpdateFavoriteRequest model, OnResponce onResponce) {
        // Must be set before request, because request skips its onPrepare call while callback is
        // null.
        this.callback = onResponce;
        request(model);
    }

    private Observable<Response<UpdateFavoritesResponse>> getModel(UpdateFavoriteRequest model) {
        return getRestService().updateFavorite(APIConfig.getInstance().getAccessToken(), model);
    }

    public void request(UpdateFavoriteRequest model) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(getModel(model), new Observer<Response<UpdateFavoritesResponse>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<UpdateFavoritesResponse> response) {
                if (response.isSuccessful()) {
                    UpdateFavoritesResponse updateFavoritesResponse = response.body();
                    if (callback != null) callback.onComplete(updateFavoritesResponse);
                } else {
                    try {
                        String serverResponse = response.errorBody().string();
                        UpdateFavoritesResponse updateFavoritesResponse = new Gson().fromJson(serverResponse, UpdateFavoritesResponse.class);
                        if (callback != null) callback.onComplete(updateFavoritesResponse);
                    }
                    catch (Exception e) {
                        // Reached when the error body cannot be read or is not valid JSON for
                        // UpdateFavoritesResponse.
                        if (callback != null) callback.onError(e);
                    }
                }
            }
        });
    }
}
