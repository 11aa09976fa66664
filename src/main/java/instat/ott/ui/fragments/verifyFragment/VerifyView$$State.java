package instat.ott.ui.fragments.verifyFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Queues each call of the presenter as a command for the attached VerifyViews; a command is delivered
 * once and is not replayed after it has been applied.
 */
public class VerifyView$$State extends MvpViewState<VerifyView> implements VerifyView
{
    @Override
    public void showProgress(Boolean isShow)
    {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(isShow);
        this.viewCommands.beforeApply(showProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (VerifyView viewState : this.views) {
            viewState.showProgress(isShow);
        }

        this.viewCommands.afterApply(showProgressCommand);
    }


    public class ShowProgressCommand extends ViewCommand<VerifyView> {
        public final Boolean isShow;

        ShowProgressCommand(Boolean isShow)
        {
            super("showProgress", OneExecutionStateStrategy.class);
            this.isShow = isShow;
        }

        public void apply(VerifyView mvpView)
        {
            mvpView.showProgress(this.isShow);
        }
    }
}
