/*
 * Each method builds a command, hands it to viewCommands.beforeApply, calls it on every attached
 * view, then passes it to afterApply. Under OneExecutionStateStrategy, which all four commands
 * use, beforeApply queues the command and afterApply drops it, so a delivered command is not
 * replayed on reattach.
 */
package instat.ott.ui.fragments.matchDataEventsFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Forwards every MatchDataEventsView call to the attached views, and queues it for a view that
 * attaches later.
 */
public class MatchDataEventsView$$State extends MvpViewState<MatchDataEventsView> implements MatchDataEventsView {
  @Override
  public void refreshAdapter() {
    RefreshAdapterCommand refreshAdapterCommand = new RefreshAdapterCommand();
    // Queued before the view check, so the call is kept even when no view is attached.
    this.viewCommands.beforeApply(refreshAdapterCommand);

    // Leaving here skips afterApply: the command stays queued and is applied to the next view that
    // attaches.
    if (hasNotView()) return;

    for (MatchDataEventsView view : views) {
      view.refreshAdapter();
    }

    // Dequeues the delivered command so a view that attaches later does not refresh again.
    this.viewCommands.afterApply(refreshAdapterCommand);
  }

  @Override
  public void showFiltersDialog() {
    ShowFiltersDialogCommand showFiltersDialogCommand = new ShowFiltersDialogCommand();
    this.viewCommands.beforeApply(showFiltersDialogCommand);

    if (hasNotView()) return;

    for (MatchDataEventsView view : views) {
      view.showFiltersDialog();
    }

    this.viewCommands.afterApply(showFiltersDialogCommand);
  }

  @Override
  public void setEventsQty(int size) {
    // The count is captured in the command; for example setEventsQty(12) then setEventsQty(5) with
    // no view attached queues both, and a view attaching later receives 12 and then 5.
    SetEventsQtyCommand setEventsQtyCommand = new SetEventsQtyCommand(size);
    this.viewCommands.beforeApply(setEventsQtyCommand);

    if (hasNotView()) return;

    for (MatchDataEventsView view : views) {
      view.setEventsQty(size);
    }

    this.viewCommands.afterApply(setEventsQtyCommand);
  }

  @Override
  public void showProgress(boolean show) {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
    this.viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) return;

    for (MatchDataEventsView view : views) {
      view.showProgress(show);
    }

    this.viewCommands.afterApply(showProgressCommand);
  }

  /**
   * The tag string and strategy class passed to super decide how viewCommands queues this command;
   * apply is what runs on a view that attaches later.
   */
  public class RefreshAdapterCommand extends ViewCommand<MatchDataEventsView> {
    RefreshAdapterCommand() {
      super("refreshAdapter", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MatchDataEventsView mvpView) {
      mvpView.refreshAdapter();
    }
  }

  public class ShowFiltersDialogCommand extends ViewCommand<MatchDataEventsView> {
    ShowFiltersDialogCommand() {
      super("showFiltersDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MatchDataEventsView mvpView) {
      mvpView.showFiltersDialog();
    }
  }

  public class SetEventsQtyCommand extends ViewCommand<MatchDataEventsView> {
    public final int size;

    SetEventsQtyCommand(int size) {
      super("setEventsQty", OneExecutionStateStrategy.class);
      this.size = size;
    }

    @Override
    public void apply(MatchDataEventsView mvpView) {
      mvpView.setEventsQty(size);
    }
  }

  public class ShowProgressCommand extends ViewCommand<MatchDataEventsView> {
    public final boolean show;

    ShowProgressCommand(boolean show) {
      super("showProgress", OneExecutionStateStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(MatchDataEventsView mvpView) {
      mvpView.showProgress(show);
    }
  }
}
