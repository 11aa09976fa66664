package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.models.Location.CountriesListRequest;
import com.galsavo.ott_api.models.Location.CountryItem;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

@Deprecated
public class CountryListRequestAPI extends RequestAPI {

    private OnResponce callback;

    public CountryListRequestAPI(CountriesListRequest method, OnResponce callback) {
        this.callback = callback;

        request(method);
    }

    private Observable<Response<List<CountryItem>>> getModel(CountriesListRequest method) {
        return getRestService().getCountriesList(method);
    }

    public void request(CountriesListRequest method) {
        unSubscribeAll();
        if(callback != null) callback.onPrepare();
        subscribe(getModel(method), new Observer<Response<List<CountryItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) callback.onError(e);
            }

            @Override
            public void onNext(Response<List<CountryItem>> ret) {
                if(ret.isSuccessful()){
                    List<CountryItem> model = ret.body();
                    if(callback != null) callback.onComplete(model);
                }else{
                    try {
                        // The TypeToken gives Gson the full List<CountryItem> type so each element
                        // is built as a CountryItem.
                        Type listType = new TypeToken<List<CountryItem>>(){}.getType();
                        String errorStr = ret.errorBody().string();
                        List<CountryItem> model = new Gson().fromJson(errorStr, listType);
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
        public void onComplete(List<CountryItem> model);
        public void onError(Throwable e);
    }

}
