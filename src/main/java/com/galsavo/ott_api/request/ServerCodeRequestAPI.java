/*
 * Subscribes to the call as soon as it is constructed and reports through OnResponse: onPrepare
 * first, then either onComplete with a ServerCodeResponse or onError. Both success bodies and
 * parsed error bodies end in onComplete. Only a transport failure, an unreadable error body or a
 * parse failure reaches onError.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.models.ServerCodeResponse;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

/**
 * Runs a call answered by a ServerCodeResponse. The HTTP status is copied into the response, so
 * the callback sees the code even when the body is empty or an error body.
 */
public class ServerCodeRequestAPI<R> extends RequestAPI {

    public interface OnResponse {
        void onPrepare();

        void onComplete(ServerCodeResponse response);

        void onError(Throwable e);
    }

    private final OnResponse callback;

    /**
     * Construction starts the request at once, so onPrepare runs before the constructor returns
     * and the callback must already be usable.
     */
    public ServerCodeRequestAPI(Observable<Response<ServerCodeResponse>> model, OnResponse onResponse, Class<R>... cls) {
        this.callback = onResponse;
        request(model);
    }

    private void request(Observable<Response<ServerCodeResponse>> model) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(model, new Observer<Response<ServerCodeResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Reached for errors raised before any response arrives, such as network failures.
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<ServerCodeResponse> response) {
                try {
                    ServerCodeResponse result;
                    if (response.isSuccessful()) {
                        result = response.body();
                    } else {
                        // A body that is not valid JSON makes Gson throw, which the catch below
                        // passes to onError. An empty error body makes fromJson return null.
                        result = new Gson().fromJson(response.errorBody().string(), ServerCodeResponse.class);
                    }
                    // Ensures onComplete never receives null: an empty 2xx body or an empty error
                    // body still yields an object that carries the status.
                    if (result == null) result = new ServerCodeResponse();
                    // The HTTP status replaces whatever code the object held; for example, a 401
                    // reply arrives with code 401 whatever its body says.
                    result.setCode(response.code());
                    if (callback != null) callback.onComplete(result);
                } catch (Throwable e) {
                    if (callback != null) callback.onError(e);
                }
            }
        });
    }
}
