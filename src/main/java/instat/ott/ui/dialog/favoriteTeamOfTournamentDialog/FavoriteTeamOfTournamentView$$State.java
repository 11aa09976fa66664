/*
 * Holds the favourite-team view's only command, showProgress, as a one-execution command: it is
 * queued, applied to the attached views, then dropped.
 */
package instat.ott.ui.dialog.favoriteTeamOfTournamentDialog;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Forwards every FavoriteTeamOfTournamentView call to the attached views, and queues it for a view that
 * attaches later.
 */
public class FavoriteTeamOfTournamentView$$State extends MvpViewState<FavoriteTeamOfTournamentView> implements FavoriteTeamOfTournamentView {
  @Override
  public void showProgress(Boolean show) {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
    this.viewCommands.beforeApply(showProgressCommand);

    // With no view attached, afterApply is skipped and the command stays queued; the next view to
    // attach receives it, and it is removed after that.
    if (hasNotView()) return;

    for (FavoriteTeamOfTournamentView view : views) {
      view.showProgress(show);
    }

    this.viewCommands.afterApply(showProgressCommand);
  }

  public class ShowProgressCommand extends ViewCommand<FavoriteTeamOfTournamentView> {
    public final Boolean show;

    ShowProgressCommand(Boolean show) {
      // OneExecutionStateStrategy drops the command once it has been applied.
      super("showProgress", OneExecutionStateStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(FavoriteTeamOfTournamentView mvpView) {
      mvpView.showProgress(show);
    }
  }
}
