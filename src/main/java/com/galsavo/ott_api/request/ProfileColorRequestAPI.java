/*
 * Fetches the profile colour for a request and reports it through a callback; the constructor
 * sends the request at once. request wraps the call from getModel with an observer passed to the
 * base class's subscribe. onNext turns successful and error responses alike into a ProfileColor
 * for onComplete.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Color.ProfileColor;
import com.galsavo.ott_api.models.Color.ProfileColorRequest;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class ProfileColorRequestAPI extends RequestAPI {

    private OnResponce callback;

    public ProfileColorRequestAPI(ProfileColorRequest request, OnResponce callback) {

        // Stored before request runs, since the call starts during construction.
        this.callback = callback;

        request(request);

    }

    private Observable<Response<ProfileColor>> getModel(ProfileColorRequest request) {

        // The access token is read from APIConfig each time a call is built.
        return getRestService().getProfileColor(APIConfig.getInstance().getAccessToken(), request);
    }


    public void request(ProfileColorRequest request) {

        unSubscribeAll();

        if (callback != null)
            callback.onPrepare();

        subscribe(getModel(request), new Observer<Response<ProfileColor>>() {
            // The result is delivered from onNext, so stream completion needs no action.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (callback != null)
                    callback.onError(e);

            }

            @Override
            public void onNext(Response<ProfileColor> response) {

                if (response.isSuccessful()) {
                    ProfileColor profileColor = response.body();
                    if (callback != null)
                        callback.onComplete(profileColor);
                } else {
                    // An error body is parsed as a ProfileColor and also goes to onComplete, so
                    // callers must inspect the object to tell failure from success. Only a body
                    // that cannot be read or parsed reaches onError.
                    try {
                        String json = response.errorBody().string();

                        ProfileColor profileColor = new Gson().fromJson(json, ProfileColor.class);

                        if (callback != null)
                            callback.onComplete(profileColor);
                    } catch (Exception e) {
                        if (callback != null)
                            callback.onError(e);
                    }
                }

            }


        });

    }

    public interface OnResponce {
        void onComplete(ProfileColor profileColor);

        void onError(Throwable ex);

        void onPrepare();
    }
}
