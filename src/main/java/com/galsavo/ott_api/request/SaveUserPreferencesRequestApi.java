/*
 * Saves user preferences by posting a SaveUserPreferencesRequest with the current access token and
 * reports a SaveUserPreferencesResponse to a callback. The constructor sends the request at once.
 * The service comes from getRestServiceNullable instead of getRestService. As in the other request
 * classes here, both successful and error bodies reach onComplete, and only stream failures or
 * unreadable error bodies reach onError.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.UserPreferences.SaveUserPreferencesRequest;
import com.galsavo.ott_api.models.UserPreferences.SaveUserPreferencesResponse;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class SaveUserPreferencesRequestApi extends RequestAPI {

    private OnResponce callback;

    public SaveUserPreferencesRequestApi(SaveUserPreferencesRequest request, OnResponce callback) {

        this.callback = callback;

        // Fired immediately, so the callback field is set first.
        request(request);

    }

    private Observable<Response<SaveUserPreferencesResponse>> getModel(SaveUserPreferencesRequest request) {

        // The access token is read from APIConfig each time a call is built.
        return getRestServiceNullable().saveUserPreferences(APIConfig.getInstance().getAccessToken(), request);
    }


    public void request(SaveUserPreferencesRequest request) {

        unSubscribeAll();

        if (callback != null)
            callback.onPrepare();

        subscribe(getModel(request), new Observer<Response<SaveUserPreferencesResponse>>() {
            // All delivery happens in onNext or onError, so nothing is needed on completion.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (callback != null)
                    callback.onError(e);

            }

            @Override
            public void onNext(Response<SaveUserPreferencesResponse> response) {

                // For a 2xx status the body goes straight to onComplete.
                if (response.isSuccessful()) {
                    SaveUserPreferencesResponse preferencesResponse = response.body();
                    if (callback != null)
                        callback.onComplete(preferencesResponse);
                } else {
                    // For an error status, the error JSON is parsed into
                    // SaveUserPreferencesResponse and delivered through onComplete like a success,
                    // leaving the caller to detect failure from its fields. Reading or parsing
                    // exceptions are routed to onError.
                    try {
                        String json = response.errorBody().string();

                        SaveUserPreferencesResponse preferencesResponse = new Gson().fromJson(json, SaveUserPreferencesResponse.class);

                        if (callback != null)
                            callback.onComplete(preferencesResponse);
                    } catch (Exception e) {
                        if (callback != null)
                            callback.onError(e);
                    }
                }

            }


        });

    }

    /**
     * Calls to onComplete and onError are skipped when the callback is null.
     */
    public interface OnResponce {
        void onComplete(SaveUserPreferencesResponse preferencesResponse);

        void onError(Throwable ex);

        void onPrepare();
    }
}
