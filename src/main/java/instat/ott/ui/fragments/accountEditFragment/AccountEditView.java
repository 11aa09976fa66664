package instat.ott.ui.fragments.accountEditFragment;

import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * The progress is kept for a view that attaches later; the user's data and the save result reach
 * a view once, so a view rebuilt on return from the country or password screen keeps what was
 * typed.
 */
public interface AccountEditView extends MvpView {
    @OneExecution
    void setUserInfo(UserInfoResponse userInfo);

    @AddToEndSingle
    void showProgress(Boolean show);

    @OneExecution
    void onSaveSuccess();

    @OneExecution
    void onError(String error);
}
