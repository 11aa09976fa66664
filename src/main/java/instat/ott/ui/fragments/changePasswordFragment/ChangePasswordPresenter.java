package instat.ott.ui.fragments.changePasswordFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoRequestParams;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoResponse;
import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.AccountSession;

/**
 * Saves a new password with the rest of the user's data unchanged. The screen has already checked
 * the old password against the stored one.
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    private final UserInfoResponse userInfo;

    public ChangePasswordPresenter(UserInfoResponse userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * On success the stored password follows, so the next check and a relogin use the new one, and
     * so does the user info the edit screen handed over, which it saves its fields with.
     */
    public void saveNewUserPassword(String newPassword) {
        SaveUserInfoRequestParams params = new SaveUserInfoRequestParams(AccountSession.getInstance().getUserId(), userInfo, newPassword);
        new API().saveUserInfo(new SaveUserInfoRequest(params), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public <T> void onComplete(T r) {
                if (r instanceof SaveUserInfoResponse && Boolean.TRUE.equals(((SaveUserInfoResponse) r).getStatus())) {
                    getQueryPreferences().setUserPassword(newPassword);
                    userInfo.setPassword(newPassword);
                    getViewState().onSaveSuccess();
                } else {
                    getViewState().onError(R.string.error_default);
                }
            }

            @Override
            public void onError(Throwable e) {
                getViewState().onError(R.string.error_default);
            }
        });
    }
}
