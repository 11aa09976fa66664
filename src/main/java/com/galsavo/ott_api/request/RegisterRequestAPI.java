/*
 * Sends a registration call through makeRegister and hands a RegisterResponse to a callback. The
 * constructor runs request immediately. request calls onPrepare, subscribes through the base
 * class, and in onNext delivers either the body or the parsed error body to onComplete; onError
 * receives stream failures and unreadable error bodies.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.models.Register.RegisterRequest;
import com.galsavo.ott_api.models.Register.RegisterResponse;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class RegisterRequestAPI extends RequestAPI {

    private OnResponce callback;

    public RegisterRequestAPI(RegisterRequest request, OnResponce callback) {

        // Assigned before request so callbacks fired by the first call are not lost.
        this.callback = callback;

        request(request);

    }

    private Observable<Response<RegisterResponse>> getModel(RegisterRequest request) {

        return getRestService().makeRegister(null, null, null, null, null, null, null);
    }


    public void request(RegisterRequest request) {

        unSubscribeAll();

        if (callback != null)
            callback.onPrepare();

        subscribe(getModel(request), new Observer<Response<RegisterResponse>>() {
            @Override
            public void onCompleted() {

            }

            // Stream errors only; a rejected registration with an HTTP error status comes through
            // onNext.
            @Override
            public void onError(Throwable e) {

                if (callback != null)
                    callback.onError(e);

            }

            @Override
            public void onNext(Response<RegisterResponse> response) {

                // Success forwards the decoded RegisterResponse.
                if (response.isSuccessful()) {
                    RegisterResponse registerResponse = response.body();
                    if (callback != null)
                        callback.onComplete(registerResponse);
                } else {
                    // For an error status, the body text is parsed as RegisterResponse and sent to
                    // onComplete, so a failed registration is reported as a result object. An
                    // exception while reading the body or parsing the JSON goes to onError
                    // instead.
                    try {
                        String json = response.errorBody().string();

                        RegisterResponse registerResponse = new Gson().fromJson(json, RegisterResponse.class);

                        if (callback != null)
                            callback.onComplete(registerResponse);
                    } catch (Exception e) {
                        if (callback != null)
                            callback.onError(e);
                    }
                }

            }


        });

    }

    /**
     * Every callback call is guarded against null, so a null callback silently discards the
     * outcome.
     */
    public interface OnResponce {
        void onComplete(RegisterResponse registerResponse);

        void onError(Throwable ex);

        void onPrepare();
    }
}
