/*
 * Sends a profile-player request and passes the decoded ProfilePlayer to a callback. Construction
 * triggers the request straight away. request signals onPrepare, subscribes through the base
 * class, and maps each response in onNext.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.ProfilePlayer.ProfilePlayer;
import com.galsavo.ott_api.models.ProfilePlayer.ProfilePlayerRequest;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class ProfilePlayerRequestAPI extends RequestAPI {

    private OnResponce callback;

    public ProfilePlayerRequestAPI(ProfilePlayerRequest request, OnResponce callback) {

        this.callback = callback;

        // request is public, so a later call can resend with another ProfilePlayerRequest; each
        // call runs unSubscribeAll and onPrepare first.
        request(request);

    }

    private Observable<Response<ProfilePlayer>> getModel(ProfilePlayerRequest request) {

        return getRestService().getProfilePlayer(APIConfig.getInstance().getAccessToken(), request);
    }


    public void request(ProfilePlayerRequest request) {

        unSubscribeAll();

        if (callback != null)
            callback.onPrepare();

        subscribe(getModel(request), new Observer<Response<ProfilePlayer>>() {
            @Override
            public void onCompleted() {

            }

            // Errors raised by the observable itself come here. A non-2xx status arrives in onNext
            // as a Response instead.
            @Override
            public void onError(Throwable e) {

                if (callback != null)
                    callback.onError(e);

            }

            @Override
            public void onNext(Response<ProfilePlayer> response) {

                // Success hands the body to onComplete as is.
                if (response.isSuccessful()) {
                    ProfilePlayer profilePlayer = response.body();
                    if (callback != null)
                        callback.onComplete(profilePlayer);
                } else {
                    // Non-success responses also end in onComplete, with the error JSON read as a
                    // ProfilePlayer. Failures while reading errorBody or parsing with Gson fall to
                    // onError instead.
                    try {
                        String json = response.errorBody().string();

                        ProfilePlayer profilePlayer = new Gson().fromJson(json, ProfilePlayer.class);

                        if (callback != null)
                            callback.onComplete(profilePlayer);
                    } catch (Exception e) {
                        if (callback != null)
                            callback.onError(e);
                    }
                }

            }


        });

    }

    public interface OnResponce {
        void onComplete(ProfilePlayer profilePlayer);

        void onError(Throwable ex);

        void onPrepare();
    }
}
