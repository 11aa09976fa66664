/*
 * Moxy view state for the filter dialog's only command, showProgress: the call becomes a command
 * that keeps its flag, goes to the strategy, reaches each attached view, then goes back to the
 * strategy.
 */
package instat.ott.ui.dialog.filterEventsDialog;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Forwards every FilterEventsView call to the attached views, and queues it for a view that
 * attaches later.
 */
public class FilterEventsView$$State extends MvpViewState<FilterEventsView> implements FilterEventsView {
  @Override
  public void showProgress(Boolean show) {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
    this.viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) return;

    for (FilterEventsView view : views) {
      view.showProgress(show);
    }

    // Reached only after delivery; the one-execution strategy removes the command here, so a later
    // attach does not show the same progress change again.
    this.viewCommands.afterApply(showProgressCommand);
  }

  public class ShowProgressCommand extends ViewCommand<FilterEventsView> {
    public final Boolean show;

    ShowProgressCommand(Boolean show) {
      super("showProgress", OneExecutionStateStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(FilterEventsView mvpView) {
      mvpView.showProgress(show);
    }
  }
}
