package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.network.RestServiceOpenId;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every request class: builds the Retrofit services and keeps the subscriptions made
 * through subscribe, so unSubscribeAll can drop them. Services are shared per base URL and
 * converter, so a new RequestAPI per call costs no new client.
 */
public class RequestAPI {

    private static final OkHttpClient client = new OkHttpClient();

    private static final Map<String, RestServiceOpenId> services = new HashMap<>();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Data instance (base URL ${ott.server}). Gson leaves null fields out of the bodies.
     */
    public RestServiceOpenId getRestService() {
        return service(APIConfig.getInstance().getServerUrl(), false);
    }

    /**
     * Same instance as getRestService, but its Gson writes null fields as JSON null.
     */
    public RestServiceOpenId getRestServiceNullable() {
        return service(APIConfig.getInstance().getServerUrl(), true);
    }

    /**
     * Auth instance (base URL ${ott.server}auth/): token, check-device, account, registration and
     * change_password.
     */
    public RestServiceOpenId getAuthRestService() {
        return service(APIConfig.getInstance().getAuthUrl(), false);
    }

    /**
     * Facebook instance (base URL ${ott.server}facebook/) for the code exchange.
     */
    public RestServiceOpenId getFacebookRestService() {
        return service(APIConfig.getInstance().getFacebookUrl(), false);
    }

    /**
     * Client for preview images: sends the current Authorization value when there is a session.
     */
    public OkHttpClient getPreviewPictureClient() {
        return client.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = APIConfig.getInstance().getAccessToken();
            if (!token.isEmpty()) {
                request = request.newBuilder().header("Authorization", token).build();
            }
            return chain.proceed(request);
        }).build();
    }

    private static synchronized RestServiceOpenId service(String baseUrl, boolean serializeNulls) {
        String key = baseUrl + (serializeNulls ? "#nulls" : "");
        RestServiceOpenId service = services.get(key);
        if (service == null) {
            GsonBuilder builder = new GsonBuilder();
            if (serializeNulls) builder.serializeNulls();
            Gson gson = builder.create();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(RestServiceOpenId.class);
            services.put(key, service);
        }
        return service;
    }

    /**
     * Runs the call on the io scheduler and delivers to the observer on the main thread.
     */
    public <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

    public void unSubscribeAll() {
        subscriptions.clear();
    }
}
