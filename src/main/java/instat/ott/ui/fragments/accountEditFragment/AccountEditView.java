package instat.ott.ui.fragments.accountEditFragment;

import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * The user's data and the progress are kept for a view that attaches later; the save result
 * reaches a view once.
 */
public interface AccountEditView extends MvpView {
    @AddToEndSingle
    void setUserInfo(UserInfoResponse userInfo);

    @AddToEndSingle
    void showProgress(Boolean show);

    @OneExecution
    void onSaveSuccess();

    @OneExecution
    void onError(String error);
}
