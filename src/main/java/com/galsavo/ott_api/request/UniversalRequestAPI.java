package com.galsavo.ott_api.request;

import com.google.gson.Gson;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

/**
 * Runs any service call on construction and hands the Retrofit body, unchanged, to
 * OnResponse.onComplete. On an error status the error body is parsed as cls[0] and delivered
 * through onComplete, as the other request classes do; with no class given the error text is
 * raised through onError.
 */
public class UniversalRequestAPI<R> extends RequestAPI {

    public interface OnResponse {
        void onPrepare();

        <R> void onComplete(R r);

        void onError(Throwable e);
    }

    private final OnResponse callback;

    @SuppressWarnings("unchecked")
    public UniversalRequestAPI(Observable<? extends Response<?>> model, OnResponse onResponse, Class<R>... cls) {
        this.callback = onResponse;
        request((Observable<Response<?>>) model, cls);
    }

    private void request(Observable<Response<?>> model, Class<R>[] cls) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(model, new Observer<Response<?>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<?> response) {
                try {
                    if (response.isSuccessful()) {
                        if (callback != null) callback.onComplete(response.body());
                    } else {
                        String serverResponse = response.errorBody().string();
                        if (cls == null || cls.length == 0) {
                            throw new Exception(serverResponse);
                        }
                        Object result = new Gson().fromJson(serverResponse, cls[0]);
                        if (callback != null) callback.onComplete(result);
                    }
                } catch (Throwable e) {
                    if (callback != null) callback.onError(e);
                }
            }
        });
    }
}
