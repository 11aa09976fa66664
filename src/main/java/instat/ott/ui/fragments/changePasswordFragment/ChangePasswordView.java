package instat.ott.ui.fragments.changePasswordFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * Each result reaches a view once; a dialog is not shown again on reattach.
 */
@OneExecution
public interface ChangePasswordView extends MvpView {
    void onSaveSuccess();

    /**
     * msg is a string resource id.
     */
    void onError(int msg);

    void showProgress(Boolean show);
}
