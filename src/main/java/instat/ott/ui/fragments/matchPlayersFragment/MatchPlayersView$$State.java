/*
 * Moxy view state for MatchPlayersView: onBind becomes a command that goes to every attached view,
 * or waits in the queue until one attaches.
 */
package instat.ott.ui.fragments.matchPlayersFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Forwards every MatchPlayersView call to the attached views, and queues it for a view that
 * attaches later.
 */
public class MatchPlayersView$$State extends MvpViewState<MatchPlayersView> implements MatchPlayersView {
  @Override
  public void onBind() {
    OnBindCommand onBindCommand = new OnBindCommand();
    this.viewCommands.beforeApply(onBindCommand);

    // With no view attached the command stays queued from beforeApply; afterApply, which drops
    // one-execution commands, is then not reached.
    if (hasNotView()) return;

    for (MatchPlayersView view : views) {
      view.onBind();
    }

    this.viewCommands.afterApply(onBindCommand);
  }

  public class OnBindCommand extends ViewCommand<MatchPlayersView> {
    OnBindCommand() {
      super("onBind", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MatchPlayersView mvpView) {
      mvpView.onBind();
    }
  }
}
