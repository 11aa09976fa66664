/*
 * Moxy view state for the account edit screen. Each of the four view calls becomes a command with
 * its own strategy. setUserInfo, onSaveSuccess and onError run once and leave the queue after
 * delivery. showProgress uses AddToEndSingleStrategy and stays queued, so the latest progress flag
 * is replayed whenever a view attaches.
 */
package instat.ott.ui.fragments.accountEditFragment;

import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each call is recorded before checking for views, so a call made while no view is attached is
 * delivered on the next attach.
 */
public class AccountEditView$$State extends MvpViewState<AccountEditView> implements AccountEditView {

    @Override
    public void setUserInfo(UserInfoResponse userInfo) {
        SetUserInfoCommand setUserInfoCommand = new SetUserInfoCommand(userInfo);
        viewCommands.beforeApply(setUserInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountEditView view : views) {
            view.setUserInfo(userInfo);
        }

        // For the one-execution setUserInfo command this removes it from the queue, so a recreated
        // view does not get the data again from this state.
        viewCommands.afterApply(setUserInfoCommand);
    }

    @Override
    public void showProgress(Boolean show) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountEditView view : views) {
            view.showProgress(show);
        }

        // AddToEndSingleStrategy does nothing after apply, so the command stays queued as the last
        // known progress state.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void onSaveSuccess() {
        OnSaveSuccessCommand onSaveSuccessCommand = new OnSaveSuccessCommand();
        viewCommands.beforeApply(onSaveSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountEditView view : views) {
            view.onSaveSuccess();
        }

        viewCommands.afterApply(onSaveSuccessCommand);
    }

    @Override
    public void onError(String error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        viewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountEditView view : views) {
            view.onError(error);
        }

        viewCommands.afterApply(onErrorCommand);
    }

    public class SetUserInfoCommand extends ViewCommand<AccountEditView> {
        public final UserInfoResponse userInfo;

        SetUserInfoCommand(UserInfoResponse userInfo) {
            super("setUserInfo", OneExecutionStateStrategy.class);
            this.userInfo = userInfo;
        }

        @Override
        public void apply(AccountEditView mvpView) {
            mvpView.setUserInfo(userInfo);
        }
    }

    public class ShowProgressCommand extends ViewCommand<AccountEditView> {
        public final Boolean show;

        ShowProgressCommand(Boolean show) {
            // This strategy drops any earlier queued command of the same kind when this one is
            // added, so the queue holds at most one progress command: true followed by false
            // leaves only false.
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AccountEditView mvpView) {
            mvpView.showProgress(show);
        }
    }

    public class OnSaveSuccessCommand extends ViewCommand<AccountEditView> {
        /**
         * Carries no data; the view shows its fixed success dialog.
         */
        OnSaveSuccessCommand() {
            super("onSaveSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountEditView mvpView) {
            mvpView.onSaveSuccess();
        }
    }

    public class OnErrorCommand extends ViewCommand<AccountEditView> {
        public final String error;

        OnErrorCommand(String error) {
            // One execution: an error reported while no view is attached is shown once on the next
            // attach, then dropped.
            super("onError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AccountEditView mvpView) {
            mvpView.onError(error);
        }
    }
}

