/*
 * Records the password screen's three calls as commands and forwards each to every attached view.
 * Every command, progress included, is one-off, matching the interface-wide @OneExecution. A
 * command made with no view attached waits for the next attach and is dropped once delivered.
 */
package instat.ott.ui.fragments.changePasswordFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each call is recorded before checking for views, so a call made while no view is attached is
 * delivered on the next attach.
 */
public class ChangePasswordView$$State extends MvpViewState<ChangePasswordView> implements ChangePasswordView {

    @Override
    public void onSaveSuccess() {
        OnSaveSuccessCommand onSaveSuccessCommand = new OnSaveSuccessCommand();
        viewCommands.beforeApply(onSaveSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView view : views) {
            view.onSaveSuccess();
        }

        // Runs only after delivery, which is when the one-off strategy lets the command go.
        viewCommands.afterApply(onSaveSuccessCommand);
    }

    @Override
    public void onError(int msg) {
        // msg is a string resource id and is passed through unchanged.
        OnErrorCommand onErrorCommand = new OnErrorCommand(msg);
        viewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView view : views) {
            // Each attached view receives the same resource id.
            view.onError(msg);
        }

        viewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void showProgress(Boolean show) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView view : views) {
            view.showProgress(show);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class OnSaveSuccessCommand extends ViewCommand<ChangePasswordView> {
        OnSaveSuccessCommand() {
            super("onSaveSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.onSaveSuccess();
        }
    }

    public class OnErrorCommand extends ViewCommand<ChangePasswordView> {
        public final int msg;

        OnErrorCommand(int msg) {
            super("onError", OneExecutionStateStrategy.class);
            // The id is kept in the command so a view attaching later can receive it.
            this.msg = msg;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.onError(msg);
        }
    }

    public class ShowProgressCommand extends ViewCommand<ChangePasswordView> {
        public final Boolean show;

        ShowProgressCommand(Boolean show) {
            // Unlike the account screens, progress is one-off here, so a view rebuilt after
            // delivery does not get the last progress state again.
            super("showProgress", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showProgress(show);
        }
    }
}

