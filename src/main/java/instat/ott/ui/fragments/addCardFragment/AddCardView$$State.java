/*
 * Records each progress call as a command and forwards it to every attached view. The strategy
 * keeps only the latest state for later views.
 */
package instat.ott.ui.fragments.addCardFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records each call before checking for views, so a call made with no view attached is delivered
 * on the next attach.
 */
public class AddCardView$$State extends MvpViewState<AddCardView> implements AddCardView {

    @Override
    public void showProgress(Boolean show) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AddCardView view : views) {
            view.showProgress(show);
        }

        // afterApply is reached only when views got the call.
        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<AddCardView> {
        public final Boolean show;

        ShowProgressCommand(Boolean show) {
            // AddToEndSingleStrategy keeps only the newest value: true followed by false leaves
            // false to replay on the next attach.
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AddCardView mvpView) {
            mvpView.showProgress(show);
        }
    }
}
