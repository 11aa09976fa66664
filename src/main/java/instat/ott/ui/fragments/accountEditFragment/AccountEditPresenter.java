/*
 * Presenter of the account edit screen. On first attach it reads the user's data, caches it in
 * userInfo and AccountSession, and pushes it to the view. saveUserInfo builds its request from
 * that cached object plus the edited values, and after a confirmed save reads the data again. Each
 * request shows the progress in onPrepare and hides it on completion or error.
 */
package instat.ott.ui.fragments.accountEditFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoRequestParams;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoResponse;
import com.galsavo.ott_api.models.UserInfo.UserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.AccountSession;

/**
 * Reads the user's data from the server and saves the edited fields back; the fields the screen
 * does not show (password, e-mail, post code, region, city id, second address line) are sent as
 * they were read.
 */
public class AccountEditPresenter extends BasePresenter<AccountEditView> {

    /**
     * Null until the first read succeeds, replaced by each later successful read, and used by
     * saveUserInfo as the base of its request.
     */
    private UserInfoResponse userInfo;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Moxy calls this once per presenter, not on each view reattach, so a recreated view does
        // not trigger a reload.
        getUserInfo();
    }

    public UserInfoResponse getUserInfoResponse() {
        return userInfo;
    }

    public void getUserInfo() {
        new API().getUserInfo(new UserInfoRequest(AccountSession.getInstance().getUserId()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public <T> void onComplete(T r) {
                getViewState().showProgress(false);
                // instanceof also rejects null, so a missing response is reported as an error and
                // userInfo keeps its earlier value.
                if (r instanceof UserInfoResponse) {
                    userInfo = (UserInfoResponse) r;
                    AccountSession.getInstance().setUserInfoResponse(userInfo);
                    getViewState().setUserInfo(userInfo);
                } else {
                    getViewState().onError(App.getApp().getString(R.string.error_default));
                }
            }

            @Override
            public void onError(Throwable e) {
                getViewState().showProgress(false);
                getViewState().onError(App.getApp().getString(R.string.error_default));
            }
        });
    }

    /**
     * Nothing is sent before the user's data has been read. On success the data is read again, so
     * the screen and AccountSession show what the server holds.
     */
    public void saveUserInfo(String firstName, String lastName, String phone, String countryIso, Integer countryId, String city, String address) {
        if (userInfo == null) return;
        // The user id comes from AccountSession, and the fields the screen does not show come from
        // userInfo.
        SaveUserInfoRequestParams params = new SaveUserInfoRequestParams(AccountSession.getInstance().getUserId(), userInfo,
                firstName, lastName, phone, countryIso, countryId, city, address);
        new API().saveUserInfo(new SaveUserInfoRequest(params), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public <T> void onComplete(T r) {
                getViewState().showProgress(false);
                // Success needs both the right response type and an explicit TRUE status; a false
                // or null status takes the error branch.
                if (r instanceof SaveUserInfoResponse && Boolean.TRUE.equals(((SaveUserInfoResponse) r).getStatus())) {
                    getViewState().onSaveSuccess();
                    // The reread raises its own progress and, if it fails, its own error after the
                    // success dialog.
                    getUserInfo();
                } else {
                    getViewState().onError(App.getApp().getString(R.string.error_default));
                }
            }

            @Override
            public void onError(Throwable e) {
                getViewState().showProgress(false);
                getViewState().onError(App.getApp().getString(R.string.error_default));
            }
        });
    }
}
