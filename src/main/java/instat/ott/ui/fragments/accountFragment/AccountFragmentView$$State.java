/*
 * Implements the view interface as a recorder the presenter talks to: each call becomes a command
 * object, is handed to viewCommands, and is then forwarded to every attached view. User info and
 * progress keep only their latest value for views that attach later. Log-out, restart and error
 * are one-off commands that, once delivered, are not replayed.
 */
package instat.ott.ui.fragments.accountFragment;

import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each call is recorded before checking for views, so a call made while no view is attached is
 * delivered on the next attach.
 */
public class AccountFragmentView$$State extends MvpViewState<AccountFragmentView> implements AccountFragmentView {

    @Override
    public void setUserInfo(UserInfoResponse userInfo) {
        SetUserInfoCommand setUserInfoCommand = new SetUserInfoCommand(userInfo);
        // beforeApply runs ahead of the view check so the strategy records the command even when
        // no view is attached.
        viewCommands.beforeApply(setUserInfoCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same call.
        for (AccountFragmentView view : views) {
            view.setUserInfo(userInfo);
        }

        // afterApply runs only after delivery, and the early return skips it. This is where a
        // one-off command is dropped once views have seen it.
        viewCommands.afterApply(setUserInfoCommand);
    }

    @Override
    public void showProgress(Boolean show) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountFragmentView view : views) {
            view.showProgress(show);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void onLogOut() {
        OnLogOutCommand onLogOutCommand = new OnLogOutCommand();
        viewCommands.beforeApply(onLogOutCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountFragmentView view : views) {
            view.onLogOut();
        }

        viewCommands.afterApply(onLogOutCommand);
    }

    @Override
    public void onRestart() {
        OnRestartCommand onRestartCommand = new OnRestartCommand();
        viewCommands.beforeApply(onRestartCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountFragmentView view : views) {
            view.onRestart();
        }

        viewCommands.afterApply(onRestartCommand);
    }

    @Override
    public void onError(String error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        viewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountFragmentView view : views) {
            view.onError(error);
        }

        viewCommands.afterApply(onErrorCommand);
    }

    public class SetUserInfoCommand extends ViewCommand<AccountFragmentView> {
        public final UserInfoResponse userInfo;

        SetUserInfoCommand(UserInfoResponse userInfo) {
            // AddToEndSingleStrategy replaces any queued command with the same tag, so a
            // reattaching view gets only the newest user info.
            super("setUserInfo", AddToEndSingleStrategy.class);
            this.userInfo = userInfo;
        }

        @Override
        public void apply(AccountFragmentView mvpView) {
            mvpView.setUserInfo(userInfo);
        }
    }

    public class ShowProgressCommand extends ViewCommand<AccountFragmentView> {
        public final Boolean show;

        ShowProgressCommand(Boolean show) {
            // Only the last progress state is kept: true followed by false leaves just false for
            // the next view.
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AccountFragmentView mvpView) {
            mvpView.showProgress(show);
        }
    }

    public class OnLogOutCommand extends ViewCommand<AccountFragmentView> {
        OnLogOutCommand() {
            // One-off, so a view recreated after the navigation does not start the launch screen
            // again.
            super("onLogOut", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountFragmentView mvpView) {
            mvpView.onLogOut();
        }
    }

    public class OnRestartCommand extends ViewCommand<AccountFragmentView> {
        OnRestartCommand() {
            super("onRestart", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountFragmentView mvpView) {
            mvpView.onRestart();
        }
    }

    public class OnErrorCommand extends ViewCommand<AccountFragmentView> {
        public final String error;

        OnErrorCommand(String error) {
            // One-off, so an error dialog is not shown again on reattach.
            super("onError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AccountFragmentView mvpView) {
            mvpView.onError(error);
        }
    }
}
