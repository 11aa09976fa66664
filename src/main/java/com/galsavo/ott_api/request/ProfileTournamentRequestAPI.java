/*
 * Loads a profile tournament for a ProfileTournamentRequest and returns it through a callback.
 * Construction runs request right away. request calls unSubscribeAll, signals onPrepare and
 * subscribes via the base class. onNext then delivers either the response body or the error body
 * parsed into a ProfileTournament.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.ProfileTournament.ProfileTournament;
import com.galsavo.ott_api.models.ProfileTournament.ProfileTournamentRequest;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class ProfileTournamentRequestAPI extends RequestAPI {

    private OnResponce callback;

    public ProfileTournamentRequestAPI(ProfileTournamentRequest request, OnResponce callback) {

        // Set before request so the observer created there can reach it.
        this.callback = callback;

        request(request);

    }

    private Observable<Response<ProfileTournament>> getModel(ProfileTournamentRequest request) {

        // Sends the current APIConfig access token with the request object.
        return getRestService().getProfileTournament(APIConfig.getInstance().getAccessToken(), request);
    }


    public void request(ProfileTournamentRequest request) {

        unSubscribeAll();

        if (callback != null)
            callback.onPrepare();

        subscribe(getModel(request), new Observer<Response<ProfileTournament>>() {
            @Override
            public void onCompleted() {

            }

            // Reached when the observable itself fails, not for HTTP error codes, which Retrofit
            // wraps in the Response given to onNext.
            @Override
            public void onError(Throwable e) {

                if (callback != null)
                    callback.onError(e);

            }

            @Override
            public void onNext(Response<ProfileTournament> response) {

                // For a 2xx status the body is forwarded without checks.
                if (response.isSuccessful()) {
                    ProfileTournament profileTournament = response.body();
                    if (callback != null)
                        callback.onComplete(profileTournament);
                } else {
                    // Otherwise the error body is read and converted with Gson into a
                    // ProfileTournament, and that object goes to onComplete as well. Only an
                    // exception in reading or converting goes to onError.
                    try {
                        String json = response.errorBody().string();

                        ProfileTournament profileTournament = new Gson().fromJson(json, ProfileTournament.class);

                        if (callback != null)
                            callback.onComplete(profileTournament);
                    } catch (Exception e) {
                        if (callback != null)
                            callback.onError(e);
                    }
                }

            }


        });

    }

    /**
     * Each delivery checks for a null callback first, so passing null to the constructor still
     * sends the request.
     */
    public interface OnResponce {
        void onComplete(ProfileTournament profileTournament);

        void onError(Throwable ex);

        void onPrepare();
    }
}
