package instat.ott.ui.fragments.accountFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Auth.LogoutRequest;
import com.galsavo.ott_api.models.ServerCodeResponse;
import com.galsavo.ott_api.models.UserInfo.UserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;
import com.galsavo.ott_api.request.ServerCodeRequestAPI;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.AccountSession;

import java.util.Locale;

/**
 * The account tab: the user's data, the language, log-out and account deletion.
 */
public class AccountFragmentPresenter extends BasePresenter<AccountFragmentView> {

    /**
     * Shows the data kept since log-in at once, then asks the server again, since the edit screen
     * may have changed it.
     */
    public void getUserInfo() {
        if (AccountSession.getInstance().getUserInfoResponse() != null)
            getViewState().setUserInfo(AccountSession.getInstance().getUserInfoResponse());
        new API().getUserInfo(new UserInfoRequest(AccountSession.getInstance().getUserId()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <T> void onComplete(T r) {
                if (r instanceof UserInfoResponse) {
                    AccountSession.getInstance().setUserInfoResponse((UserInfoResponse) r);
                    getViewState().setUserInfo((UserInfoResponse) r);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The chosen language is stored as the user's; the launch screen applies it on the restart.
     * No choice (null) or the current language changes nothing.
     */
    public void changeLanguage(Locale locale) {
        if (locale == null || locale.getLanguage().equals(getQueryPreferences().getUserLanguage()))
            return;
        getQueryPreferences().setUserLanguage(locale.getLanguage());
        getViewState().onRestart();
    }

    /**
     * The session ends on this device whatever the server answers.
     */
    public void logOut() {
        new API().makeLogout(new LogoutRequest(APIConfig.getInstance().getRefresh_token()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public <T> void onComplete(T r) {
                getViewState().showProgress(false);
                getViewState().onLogOut();
            }

            @Override
            public void onError(Throwable e) {
                getViewState().showProgress(false);
                getViewState().onLogOut();
            }
        });
    }

    /**
     * The account service is addressed by the refresh token. Only a 2xx answer ends the session.
     */
    public void deleteAccount() {
        new API().deleteAccount(APIConfig.getInstance().getRefresh_token(), new ServerCodeRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public void onComplete(ServerCodeResponse response) {
                getViewState().showProgress(false);
                if (response.getCode() != null && response.getCode() / 100 == 2) {
                    getViewState().onLogOut();
                } else {
                    getViewState().onError(response.getMessage() != null ? response.getMessage() : App.getApp().getString(R.string.error_default));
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
