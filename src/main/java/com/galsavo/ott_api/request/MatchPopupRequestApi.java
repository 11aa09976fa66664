/*
 * Fetches match popup data for one sport and passes a MatchPopupItem to an OnResponce listener.
 * The sport id given to the constructor is kept in a field. Each request turns it into a path
 * string through ApiHelper.getSportUrl and sends it with the current APIConfig access token. A 2xx
 * body, or an error body parsed as MatchPopupItem, reaches onComplete. Stream errors and parse
 * errors reach onError.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.helpers.ApiHelper;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupItem;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupRequest;

import java.lang.reflect.Type;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class MatchPopupRequestApi extends RequestAPI {

    private OnResponce callback;
    /**
     * Package-visible and read on every request, so changing it before a later request call
     * switches the sport used.
     */
    Integer sportId;

    public MatchPopupRequestApi(Integer sportId, MatchPopupRequest requestParams, OnResponce callback) {
        // Must be set before request runs, because request reads this field to build the sport
        // path.
        this.sportId = sportId;
        this.callback = callback;
        request(requestParams);
    }

    private Observable<Response<MatchPopupItem>> getModel(String sportName, MatchPopupRequest request) {
        return getRestService().getMatchPopup(sportName, APIConfig.getInstance().getAccessToken(), request);
    }

    public void request(MatchPopupRequest request) {
        unSubscribeAll();
        if(callback != null) callback.onPrepare();
        // The sport path is worked out here on each call, not once in the constructor.
        subscribe(getModel(ApiHelper.getSportUrl(sportId), request), new Observer<Response<MatchPopupItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<MatchPopupItem> ret) {
                if(ret.isSuccessful()){
                    MatchPopupItem model = ret.body();
                    if(callback != null) callback.onComplete(model);
                }else{
                    try {
                        String errorStr = ret.errorBody().string();
                        // For a non-generic type this TypeToken gives the same result as
                        // MatchPopupItem.class.
                        Type listType = new TypeToken<MatchPopupItem>(){}.getType();
                        MatchPopupItem model = new Gson().fromJson(errorStr, listType);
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
        public void onComplete(MatchPopupItem model);
        public void onError(Throwable e);
    }

}
