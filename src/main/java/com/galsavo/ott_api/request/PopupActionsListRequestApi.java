/*
 * Collects popup action items from three sport endpoints into one list and passes that list to a
 * callback. With no auth state, the constructor sends the request at once. With an authorized auth
 * state, it sends the request from inside a fresh-token action. With an auth state that is not
 * authorized, nothing is sent and no callback fires. request runs the three calls in order on a
 * new thread. Each successful batch is tagged with a sport index and appended to the shared
 * response, which onCompleted hands over.
 */
package com.galsavo.ott_api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.PopupActions.PopupActionsItem;
import com.galsavo.ott_api.models.PopupActions.PopupActionsItemsList;
import com.galsavo.ott_api.models.PopupActions.PopupActionsListRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

public class PopupActionsListRequestApi extends RequestAPI {

    /**
     * May be null; every use checks for that first.
     */
    OnResponce callback;

    /**
     * Merged list shared by all three responses and handed to onComplete. The constructor sets its
     * inner list to an empty ArrayList before any request, so onNext can add to it directly.
     */
    PopupActionsItemsList response = new PopupActionsItemsList();

    /**
     * Counts responses so far and gives the sport tag for the next batch: football items get 1,
     * hockey 2 and basketball 3.
     */
    int counter = 0;

    public PopupActionsListRequestApi(PopupActionsListRequest request, OnResponce callback) {

        // Stored before any request starts, because both the token action and request read it.
        this.callback = callback;

        response.setPopupActionsItemList(new ArrayList<>());

        if (APIConfig.getInstance().getAuthState() != null) {

            if (APIConfig.getInstance().getAuthState().isAuthorized()) {

                // The request is sent from inside the action, so it starts only after the auth
                // library has supplied fresh tokens or reported an error.
                APIConfig.getInstance().getAuthState()
                        .performActionWithFreshTokens(APIConfig.getInstance().getAuthService(), new AuthState.AuthStateAction() {
                            @Override
                            public void execute(String accessToken,
                                                String idToken, AuthorizationException ex) {

                                // A token refresh failure ends here: nothing is sent and the
                                // callback gets the error.
                                if (ex != null) {

                                    if (callback != null)
                                        callback.onError(ex);
                                    return;
                                }

                                request(request);

                            }
                        });
            }
        } else {
            request(request);
        }
    }

    /**
     * Builds the call for one sport path. The access token is read from APIConfig each time this
     * runs, which is on the worker thread started by request.
     */
    private Observable<Response<PopupActionsItemsList>> getModel(String sport, PopupActionsListRequest request) {

        return getRestService().getPopupActionsList(sport, APIConfig.getInstance().getAccessToken(), request);
    }


    public void request(PopupActionsListRequest request) {

        unSubscribeAll();

        // onPrepare runs on the caller's thread, before the worker thread exists, so request
        // returns before any result.
        if (callback != null)
            callback.onPrepare();


        Thread thread = new Thread(() -> {

            try {

                // concat subscribes to each source only after the previous one completes, so
                // responses arrive in football, hockey, basketball order; that order is what makes
                // counter + 1 the right sport tag. A thrown error from any source ends the chain,
                // so later sports are not fetched and onCompleted does not run.
                Observable<Response<PopupActionsItemsList>> concat = Observable.concat(getModel("data/football", request), getModel("data/hockey", request), getModel("data/basketball", request));

                concat.subscribe(new Observer<Response<PopupActionsItemsList>>() {
                    @Override
                    public void onCompleted() {

                        if (callback != null)
                            callback.onComplete(response);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Items already appended stay in response, but they are not delivered
                        // here.
                        if (callback != null)
                            callback.onError(e);

                    }

                    @Override
                    public void onNext(Response<PopupActionsItemsList> popupActionsItemsListResponse) {

                        if (popupActionsItemsListResponse.isSuccessful()){

                            // items are tagged with a 1-based sport index following the order of the concatenated requests
                            for (PopupActionsItem actionsItem : popupActionsItemsListResponse.body().getPopupActionsItemList()) {

                                // Example: the hockey response arrives second, when counter is 1,
                                // so each of its items gets sport 2.
                                actionsItem.setSport(counter + 1);

                                response.getPopupActionsItemList().add(actionsItem);

                            }


                        }

                        else {

                            // The error body is only parsed, so an unreadable one reaches
                            // onError; the accumulated response is kept.
                            try {
                                Type token = new TypeToken<PopupActionsItemsList>() {
                                }.getType();

                                String json = popupActionsItemsListResponse.errorBody().string();

                                new Gson().fromJson(json, token);
                            }
                            catch (Exception ex) {

                                if (callback != null)
                                    callback.onError(ex);
                            }
                        }

                        // Every response, successful or not, advances the counter.
                        counter++;
                    }
                });

            } catch (Exception e) {
                // Exceptions thrown while building or subscribing the chain are only printed; the
                // callback is not told.
                e.printStackTrace();
            }

        });

        thread.start();

    }

    /**
     * An unreadable error body reports onError while the chain keeps going, so onError can be
     * followed by onComplete.
     */
    public interface OnResponce {
        void onComplete(PopupActionsItemsList actionsItemsList);

        void onError(Throwable ex);

        void onPrepare();
    }
}
