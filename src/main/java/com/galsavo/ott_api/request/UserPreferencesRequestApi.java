/*
 * Retrieves a list of user preferences and passes it to an OnResponce listener. Construction calls
 * request, which invokes the inherited unSubscribeAll, then onPrepare, then subscribes to the
 * getUserPreferences observable built with the APIConfig access token. Both branches of onNext end
 * in onComplete with a list: either the 2xx body or the error body parsed by Gson. onError gets
 * the stream's failures and any read or parse exception.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.UserPreferences.UserPreferences;
import com.galsavo.ott_api.models.UserPreferences.UserPreferencesRequest;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class UserPreferencesRequestApi extends RequestAPI {

    public interface OnResponce {
        void onPrepare();
        void onError(Throwable error);
        void onComplete(List<UserPreferences> userPreferences);
    }

    private OnResponce callback;

    public UserPreferencesRequestApi(UserPreferencesRequest model, OnResponce onResponce) {
        this.callback = onResponce;

        // Assigning callback first lets the onPrepare call inside request reach the listener.
        request(model);
    }

    private Observable<Response<List<UserPreferences>>> getModel(UserPreferencesRequest model) {
        return getRestService().getUserPreferences(APIConfig.getInstance().getAccessToken(), model);
    }

    public void request(UserPreferencesRequest model) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(getModel(model), new Observer<Response<List<UserPreferences>>>() {
            // No data arrives on completion, so the listener is not told.
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<List<UserPreferences>> response) {
                if (response.isSuccessful()) {
                    List<UserPreferences> sportItems = response.body();
                    if (callback != null) callback.onComplete(sportItems);
                } else {
                    try {
                        // The TypeToken carries List<UserPreferences> to Gson; without it the
                        // elements would come back as generic maps rather than UserPreferences
                        // objects.
                        Type listType = new TypeToken<List<UserPreferences>>() {}.getType();
                        String serverResponse = response.errorBody().string();
                        List<UserPreferences> userPrefs = new Gson().fromJson(serverResponse, listType);
                        if (callback != null) callback.onComplete(userPrefs);
                    }
                    catch (Exception e) {
                        if (callback != null) callback.onError(e);
                    }
                }
            }
        });
    }
}
