/*
 * Mirrors every RegisterView method the same way: the call's arguments are wrapped in a command
 * and handed to the command queue. The method returns early when no view is attached; otherwise it
 * calls the same method on each attached view and then reports the command as applied. The nested
 * command classes carry the arguments so the queue can replay a call later through apply.
 */
package instat.ott.ui.fragments.registrationFragment;

import com.galsavo.ott_api.models.Location.CityItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Queues each call of the presenter as a command for the attached RegisterViews; a command is delivered
 * once and is not replayed after it has been applied.
 */
public class RegisterView$$State extends MvpViewState<RegisterView> implements RegisterView
{
    @Override
    public void onCitiesSuggestion(List<CityItem> cities)
    {
        OnCitiesSuggestionCommand onCitiesSuggestionCommand = new OnCitiesSuggestionCommand(cities);
        // The command is queued before the view check, so a call made while no view is attached is
        // kept for the next attach.
        this.viewCommands.beforeApply(onCitiesSuggestionCommand);

        // Returning here skips afterApply, which leaves the command in the queue until a view
        // attaches.
        if (this.hasNotView()) {
            return;
        }

        for (RegisterView viewState : this.views) {
            viewState.onCitiesSuggestion(cities);
        }

        // Under the one-execution strategy this removes the command, so a later attach does not
        // show the same suggestions again.
        this.viewCommands.afterApply(onCitiesSuggestionCommand);
    }


    public class OnCitiesSuggestionCommand extends ViewCommand<RegisterView> {
        public final List<CityItem> cities;

        OnCitiesSuggestionCommand(List<CityItem> cities)
        {
            // The method name and strategy class tell the queue how to treat this command; this
            // strategy drops it after one delivery.
            super("onCitiesSuggestion", OneExecutionStateStrategy.class);
            this.cities = cities;
        }

        /**
         * The queue calls this when it replays the command to a view that attached after the call
         * was made.
         */
        public void apply(RegisterView mvpView)
        {
            mvpView.onCitiesSuggestion(this.cities);
        }
    }

    @Override
    public void onRegisterError(Integer code, Boolean isReturn)
    {
        OnRegisterErrorCommand onRegisterErrorCommand = new OnRegisterErrorCommand(code, isReturn);
        this.viewCommands.beforeApply(onRegisterErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (RegisterView viewState : this.views) {
            viewState.onRegisterError(code, isReturn);
        }

        // Removing the command here means an error shown once is not shown again to a recreated
        // view.
        this.viewCommands.afterApply(onRegisterErrorCommand);
    }


    public class OnRegisterErrorCommand extends ViewCommand<RegisterView> {
        public final Integer code;
        public final Boolean isReturn;

        OnRegisterErrorCommand(Integer code, Boolean isReturn)
        {
            super("onRegisterError", OneExecutionStateStrategy.class);
            this.code = code;
            this.isReturn = isReturn;
        }

        public void apply(RegisterView mvpView)
        {
            mvpView.onRegisterError(this.code, this.isReturn);
        }
    }

    @Override
    public void onRegisterSuccess(String email)
    {
        OnRegisterSuccessCommand onRegisterSuccessCommand = new OnRegisterSuccessCommand(email);
        this.viewCommands.beforeApply(onRegisterSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        for (RegisterView viewState : this.views) {
            viewState.onRegisterSuccess(email);
        }

        this.viewCommands.afterApply(onRegisterSuccessCommand);
    }


    public class OnRegisterSuccessCommand extends ViewCommand<RegisterView> {
        public final String email;

        OnRegisterSuccessCommand(String email)
        {
            super("onRegisterSuccess", OneExecutionStateStrategy.class);
            this.email = email;
        }

        public void apply(RegisterView mvpView)
        {
            mvpView.onRegisterSuccess(this.email);
        }
    }

    @Override
    public void showProgress(Boolean isShow)
    {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(isShow);
        this.viewCommands.beforeApply(showProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        // A progress state sent with no view attached stays queued, so pending true and false
        // calls reach the next view in the order they were made.
        for (RegisterView viewState : this.views) {
            viewState.showProgress(isShow);
        }

        this.viewCommands.afterApply(showProgressCommand);
    }


    public class ShowProgressCommand extends ViewCommand<RegisterView> {
        public final Boolean isShow;

        ShowProgressCommand(Boolean isShow)
        {
            super("showProgress", OneExecutionStateStrategy.class);
            this.isShow = isShow;
        }

        public void apply(RegisterView mvpView)
        {
            mvpView.showProgress(this.isShow);
        }
    }
}
