/*
 * Sits between a presenter and the attached LoginView instances. Each LoginView method wraps its
 * arguments in a command object, hands it to viewCommands, calls the same method on every attached
 * view, then reports the command applied. All commands use OneExecutionStateStrategy, so a command
 * issued while no view is attached stays queued and is replayed once to the next view that
 * attaches, then dropped. Every method follows the same order: build command, beforeApply, view
 * check, delivery loop, afterApply.
 */
package instat.ott.ui.fragments.loginFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoginView$$State extends MvpViewState<LoginView> implements LoginView
{
    @Override
    public void setLoginPassword(String login, String password)
    {
        // The command is built before the view check so the call is kept even when no view is
        // attached.
        SetLoginPasswordCommand setLoginPasswordCommand = new SetLoginPasswordCommand(login, password);
        // beforeApply passes the command to its strategy, which queues it until it is applied.
        this.viewCommands.beforeApply(setLoginPasswordCommand);

        // With no view, returning here skips afterApply, so the command stays queued and is
        // replayed through apply when a view attaches.
        if (this.hasNotView()) {
            return;
        }

        // Attached views get the call directly with the original arguments, not through the
        // command's apply.
        for (LoginView viewState : this.views) {
            viewState.setLoginPassword(login, password);
        }

        // afterApply lets the strategy drop the delivered command so a later view does not receive
        // it again.
        this.viewCommands.afterApply(setLoginPasswordCommand);
    }




    /**
     * Holds the login and password in final fields so a queued call can be replayed; the tag
     * "setLoginPassword" identifies the command to its strategy.
     */
    public class SetLoginPasswordCommand extends ViewCommand<LoginView> {
        public final String login;
        public final String password;

        SetLoginPasswordCommand(String login, String password)
        {
            super("setLoginPassword", OneExecutionStateStrategy.class);
            this.login = login;
            this.password = password;
        }

        public void apply(LoginView mvpView)
        {
            // Used when replaying a queued command to a newly attached view.
            mvpView.setLoginPassword(this.login, this.password);
        }
    }


    @Override
    public void requestFacebookEmail(String token, String error_msg)
    {
        RequestFacebookEmailCommand requestFacebookEmailCommand = new RequestFacebookEmailCommand(token, error_msg);
        this.viewCommands.beforeApply(requestFacebookEmailCommand);

        if (this.hasNotView()) {
            return;
        }

        for (LoginView viewState : this.views) {
            viewState.requestFacebookEmail(token, error_msg);
        }

        this.viewCommands.afterApply(requestFacebookEmailCommand);
    }




    /**
     * The error_msg argument is stored in the field errorMessage.
     */
    public class RequestFacebookEmailCommand extends ViewCommand<LoginView> {
        public final String token;
        public final String errorMessage;

        RequestFacebookEmailCommand(String token, String errorMessage)
        {
            super("requestFacebookEmail", OneExecutionStateStrategy.class);
            this.token = token;
            this.errorMessage = errorMessage;
        }

        public void apply(LoginView mvpView)
        {
            mvpView.requestFacebookEmail(this.token, this.errorMessage);
        }
    }


    @Override
    public void onAuthError(Integer code, String msg, String error_auth_for_provider)
    {
        // The third argument, error_auth_for_provider, ends up in the command field named email.
        OnAuthErrorCommand onAuthErrorCommand = new OnAuthErrorCommand(code, msg, error_auth_for_provider);
        this.viewCommands.beforeApply(onAuthErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (LoginView viewState : this.views) {
            viewState.onAuthError(code, msg, error_auth_for_provider);
        }

        this.viewCommands.afterApply(onAuthErrorCommand);
    }




    /**
     * Field names differ from the interface: code holds what LoginView calls reason, and email
     * holds error_auth_for_provider.
     */
    public class OnAuthErrorCommand extends ViewCommand<LoginView> {
        public final Integer code;
        public final String message;
        public final String email;

        OnAuthErrorCommand(Integer code, String message, String email)
        {
            super("onAuthError", OneExecutionStateStrategy.class);
            this.code = code;
            this.message = message;
            this.email = email;
        }

        public void apply(LoginView mvpView)
        {
            mvpView.onAuthError(this.code, this.message, this.email);
        }
    }


    @Override
    public void onAuthSuccess()
    {
        // Takes no arguments, so the command carries only its tag and strategy.
        OnAuthSuccessCommand onAuthSuccessCommand = new OnAuthSuccessCommand();
        this.viewCommands.beforeApply(onAuthSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        for (LoginView viewState : this.views) {
            viewState.onAuthSuccess();
        }

        this.viewCommands.afterApply(onAuthSuccessCommand);
    }




    public class OnAuthSuccessCommand extends ViewCommand<LoginView> {
        OnAuthSuccessCommand()
        {
            super("onAuthSuccess", OneExecutionStateStrategy.class);
        }

        public void apply(LoginView mvpView)
        {
            mvpView.onAuthSuccess();
        }
    }


    @Override
    public void showProgress(Boolean isShow)
    {
        // isShow is a boxed Boolean and is stored and forwarded as is, null included.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(isShow);
        this.viewCommands.beforeApply(showProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (LoginView viewState : this.views) {
            viewState.showProgress(isShow);
        }

        this.viewCommands.afterApply(showProgressCommand);
    }




    /**
     * Under this strategy only the latest undelivered progress call is not merged; every queued
     * one is replayed in order.
     */
    public class ShowProgressCommand extends ViewCommand<LoginView> {
        public final Boolean isShow;

        ShowProgressCommand(Boolean isShow)
        {
            super("showProgress", OneExecutionStateStrategy.class);
            this.isShow = isShow;
        }

        public void apply(LoginView mvpView)
        {
            mvpView.showProgress(this.isShow);
        }
    }


    @Override
    public void onEmailOutOfVerification(String email)
    {
        // Same sequence as the other methods; the email is both delivered now and kept in the
        // command for replay.
        OnEmailOutOfVerificationCommand onEmailOutOfVerificationCommand = new OnEmailOutOfVerificationCommand(email);
        this.viewCommands.beforeApply(onEmailOutOfVerificationCommand);

        if (this.hasNotView()) {
            return;
        }

        for (LoginView viewState : this.views) {
            viewState.onEmailOutOfVerification(email);
        }

        this.viewCommands.afterApply(onEmailOutOfVerificationCommand);
    }




    public class OnEmailOutOfVerificationCommand extends ViewCommand<LoginView> {
        public final String email;

        OnEmailOutOfVerificationCommand(String email)
        {
            super("onEmailOutOfVerification", OneExecutionStateStrategy.class);
            this.email = email;
        }

        public void apply(LoginView mvpView)
        {
            mvpView.onEmailOutOfVerification(this.email);
        }
    }
}
