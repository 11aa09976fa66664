/*
 * Requests the profile team described by a ProfileTeamRequest and reports a ProfileTeam to a
 * callback. The constructor stores the callback and fires the request immediately. Both 2xx bodies
 * and parsed error bodies reach onComplete; onError covers stream errors and unreadable error
 * bodies.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeam;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeamRequest;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class ProfileTeamRequestAPI extends RequestAPI {

    private OnResponce callback;

    public ProfileTeamRequestAPI(ProfileTeamRequest request, OnResponce callback) {

        this.callback = callback;

        // Sending from the constructor means creating an instance is enough to start the call.
        request(request);

    }

    private Observable<Response<ProfileTeam>> getModel(ProfileTeamRequest request) {

        // The token is fetched from APIConfig when the call is built, not when the instance is
        // created by an earlier step.
        return getRestService().getProfileTeam(APIConfig.getInstance().getAccessToken(), request);
    }


    public void request(ProfileTeamRequest request) {

        unSubscribeAll();

        if (callback != null)
            callback.onPrepare();

        subscribe(getModel(request), new Observer<Response<ProfileTeam>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (callback != null)
                    callback.onError(e);

            }

            @Override
            public void onNext(Response<ProfileTeam> response) {

                if (response.isSuccessful()) {
                    ProfileTeam profileTeam = response.body();
                    if (callback != null)
                        callback.onComplete(profileTeam);
                } else {
                    // The error JSON is decoded into the same ProfileTeam type and passed to
                    // onComplete, so a failed status looks like a result to the caller. If reading
                    // or decoding throws, onError gets that exception.
                    try {
                        String json = response.errorBody().string();

                        ProfileTeam profileTeam = new Gson().fromJson(json, ProfileTeam.class);

                        if (callback != null)
                            callback.onComplete(profileTeam);
                    } catch (Exception e) {
                        if (callback != null)
                            callback.onError(e);
                    }
                }

            }


        });

    }

    /**
     * onPrepare runs before each send; then onComplete or onError reports the outcome.
     */
    public interface OnResponce {
        void onComplete(ProfileTeam profileTeam);

        void onError(Throwable ex);

        void onPrepare();
    }
}
