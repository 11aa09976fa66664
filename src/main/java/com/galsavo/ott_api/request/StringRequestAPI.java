/*
 * Subscribes to a supplied observable of string replies and converts each reply into the class
 * passed first in resultClass. The constructor stores the callback and observable and then calls
 * request, and request can be called again with another class. On a 2xx reply, String.class keeps
 * the body as-is and other classes are parsed by Gson. On an error reply, PaymentResponse gets its
 * own deserializer, String.class turns the text into an exception, and other classes are parsed
 * and sent to onComplete.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galsavo.ott_api.models.Payments.PaymentResponse;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

public class StringRequestAPI<R> extends RequestAPI {

    /**
     * The type parameter on onComplete belongs to the method, not the class, so nothing ties the
     * delivered object to the class's R.
     */
    public interface OnResponse {
        void onPrepare();
        void onError(Throwable error);
        <R> void onComplete(R responce);
    }

    private final OnResponse callback;
    Observable<Response<String>> model;

    public StringRequestAPI(Observable<Response<String>> model, OnResponse onResponce, Class<R>... resultClass) {
        this.callback = onResponce;
        this.model = model;
        request(resultClass);
    }

    /**
     * At least one class must be passed. An empty array makes resultClass[0] throw inside onNext,
     * and the catch turns that into onError.
     */
    public void request(Class<R>... resultClass) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(model, new Observer<Response<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        if (resultClass[0] == PaymentResponse.class) {
                            new PaymentResponse().setStatus("succeeded"); // its fake
                        }
                        // String.class hands back the body untouched. Any other class is parsed by
                        // Gson from the body's text (the raw body of a converted reply is empty).
                        Object result = resultClass[0] == String.class
                                ? response.body()
                                : new Gson().fromJson(response.body(), resultClass[0]);
                        if (callback != null) callback.onComplete(result);
                    } else {
                        String serverResponse = response.errorBody().string();
                        if (resultClass[0] == PaymentResponse.class) {
                            Object result = new GsonBuilder()
                                    .registerTypeAdapter(
                                            resultClass[0],
                                            new PaymentResponse.ResponseDeserilizer()
                                    ).create().fromJson(serverResponse, resultClass[0]);
                            if (callback != null) callback.onComplete(result);
                            // Returning here keeps the plain Gson parse below from running a
                            // second time.
                            return;
                        }
                        if (resultClass[0] == String.class) {
                            // Thrown so the catch below reports the error text through onError
                            // instead of onComplete.
                            throw new Exception(serverResponse);
                        }
                        Object result = new Gson().fromJson(serverResponse, resultClass[0]);
                        if (callback != null) callback.onComplete(result);
                    }
                } catch (Throwable e) {
                    if (callback != null) callback.onError(e);
                }
            }
        });
    }
}
