/*
 * Loads a list of tournaments and hands it to an OnResponce listener. The constructor keeps the
 * listener, then calls request, which invokes the inherited unSubscribeAll, signals onPrepare and
 * subscribes to the getTournaments observable with the APIConfig access token. A successful
 * reply's list is forwarded as is. A non-2xx reply's error body is parsed by Gson as a list of
 * Tournament and also forwarded to onComplete.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Tournaments.Tournament;
import com.galsavo.ott_api.models.Tournaments.TournamentsRequest;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class TournamentsListRequestAPI extends RequestAPI {

    public interface OnResponce {
        void onPrepare();
        void onError(Throwable error);
        void onComplete(List<Tournament> tournamentList);
    }

    private OnResponce callback;

    public TournamentsListRequestAPI(TournamentsRequest model, OnResponce onResponce) {
        this.callback = onResponce;

        request(model);
    }

    private Observable<Response<List<Tournament>>> getModel(TournamentsRequest model) {
        return getRestService().getTournaments(APIConfig.getInstance().getAccessToken(), model);
    }

    public void request(TournamentsRequest model) {
        unSubscribeAll();
        if (callback != null) callback.onPrepare();

        subscribe(getModel(model), new Observer<Response<List<Tournament>>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<List<Tournament>> response) {
                if (response.isSuccessful()) {
                    List<Tournament> tournamentItems = response.body();
                    if (callback != null) callback.onComplete(tournamentItems);
                } else {
                    try {
                        // Gson needs the full List<Tournament> type from the TypeToken, because a
                        // raw List class would not yield Tournament elements.
                        Type listType = new TypeToken<List<Tournament>>() {}.getType();
                        String serverResponse = response.errorBody().string();
                        List<Tournament> tournamentItems = new Gson().fromJson(serverResponse, listType);
                        if (callback != null) callback.onComplete(tournamentItems);
                    }
                    catch (Exception e) {
                        // Covers a failed string() read and malformed JSON alike, so both reach
                        // onError rather than onComplete.
                        if (callback != null) callback.onError(e);
                    }
                }
            }
        });
    }
}
