package instat.ott.ui.fragments.accountFragment;

import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * The user's data and the progress are kept for a view that attaches later; the one-off results
 * (leave, restart, error) reach a view once.
 */
public interface AccountFragmentView extends MvpView {
    @AddToEndSingle
    void setUserInfo(UserInfoResponse userInfo);

    @AddToEndSingle
    void showProgress(Boolean show);

    /**
     * The session is over (log-out or deleted account): back to the log-in screen.
     */
    @OneExecution
    void onLogOut();

    /**
     * The language changed: the app starts over in it.
     */
    @OneExecution
    void onRestart();

    @OneExecution
    void onError(String error);
}
