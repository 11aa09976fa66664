/*
 * Fetches a player's episode playlist for one sport and returns MatchPlayerEpisodesData through an
 * OnResponce listener. The constructor keeps the sport id in a field, stores the listener, and
 * then sends the request. Each request maps the sport id to a path string with
 * ApiHelper.getSportUrl and passes it with the current APIConfig access token. A 2xx body, or an
 * error body parsed as MatchPlayerEpisodesData, reaches onComplete. Stream failures and parse
 * failures reach onError.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.helpers.ApiHelper;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesData;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesRequest;

import java.lang.reflect.Type;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class PlayerPlayListRequestApi extends RequestAPI {

    private OnResponce callback;
    /**
     * Package-visible and read on each request; it is not final, so a later request call uses
     * whatever value it then holds.
     */
    Integer sportId;

    public PlayerPlayListRequestApi(Integer sportId, MatchPlayerEpisodesRequest requestParams, OnResponce callback) {
        // Assigned before request because request reads it to build the sport path; the listener
        // is set before request for the same reason.
        this.sportId = sportId;
        this.callback = callback;
        request(requestParams);
    }

    private Observable<Response<MatchPlayerEpisodesData>> getModel(String sportName, MatchPlayerEpisodesRequest request) {
        // The sport path comes first, then the token, then the request body, in the order
        // getPlayerPlayList takes them.
        return getRestService().getPlayerPlayList(sportName, APIConfig.getInstance().getAccessToken(), request);
    }

    public void request(MatchPlayerEpisodesRequest request) {
        unSubscribeAll();
        if(callback != null) callback.onPrepare();
        // getSportUrl is called on every request, so the path follows the current sportId.
        subscribe(getModel(ApiHelper.getSportUrl(sportId), request), new Observer<Response<MatchPlayerEpisodesData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<MatchPlayerEpisodesData> ret) {
                if(ret.isSuccessful()){
                    MatchPlayerEpisodesData model = ret.body();
                    if(callback != null) callback.onComplete(model);
                }else{
                    try {
                        String errorStr = ret.errorBody().string();
                        // Equivalent to passing MatchPlayerEpisodesData.class, since the type has
                        // no generic parameters here.
                        Type listType = new TypeToken<MatchPlayerEpisodesData>(){}.getType();
                        MatchPlayerEpisodesData model = new Gson().fromJson(errorStr, listType);
                        if(callback != null) callback.onComplete(model);
                    } catch (Exception e) {
                        if(callback != null) callback.onError(e);
                    }
                }
            }
        });
    }


    public interface OnResponce {
        public void onPrepare();
        public void onComplete(MatchPlayerEpisodesData model);
        public void onError(Throwable e);
    }

}
