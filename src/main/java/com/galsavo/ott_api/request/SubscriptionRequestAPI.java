/*
 * Requests subscription data and delivers it to an OnResponce listener. Construction triggers
 * request, which calls the inherited unSubscribeAll, then onPrepare, then subscribes to the
 * getSubscriptions observable built with the access token from APIConfig. The listener's
 * onComplete gets a Subscription either from a 2xx body or, for any other status, from Gson
 * reading the error body. onError receives stream failures and exceptions from reading or parsing
 * that body.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Subscription.Subscription;
import com.galsavo.ott_api.models.Subscription.SubscriptionsRequest;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class SubscriptionRequestAPI extends RequestAPI {

    public interface OnResponce {
        void onPrepare();
        void onError(Throwable error);
        void onComplete(Subscription subscription);
    }

    private OnResponce callback;

    public SubscriptionRequestAPI(SubscriptionsRequest model, OnResponce onResponce) {
        this.callback = onResponce;

        // Because request is public, the same instance can send later requests to the same
        // listener.
        request(model);
    }

    private Observable<Response<Subscription>> getModel(SubscriptionsRequest model) {
        return getRestService().getSubscriptions(APIConfig.getInstance().getAccessToken(), model);
    }

    public void request(SubscriptionsRequest model) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(getModel(model), new Observer<Response<Subscription>>() {
            // Completion carries no data, so nothing is signalled to the listener.
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<Subscription> response) {
                if (response.isSuccessful()) {
                    Subscription subscription = response.body();
                    if (callback != null) callback.onComplete(subscription);
                } else {
                    try {
                        String serverResponse = response.errorBody().string();
                        Subscription subscription = new Gson().fromJson(serverResponse, Subscription.class);
                        if (callback != null) callback.onComplete(subscription);
                    }
                    catch (Exception e) {
                        if (callback != null) callback.onError(e);
                    }
                }
            }
        });
    }
}
