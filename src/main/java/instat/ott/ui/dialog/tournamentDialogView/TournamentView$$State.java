/*
 * Backs the tournament presenter's getViewState(): its two calls are stored as command objects
 * that keep their argument, so a list or progress flag sent while the dialog is detached can still
 * be applied once it attaches.
 */
package instat.ott.ui.dialog.tournamentDialogView;

import com.galsavo.ott_api.models.Tournaments.Tournament;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state. Each call becomes a command that is recorded, forwarded to all attached views
 * and then handled by its strategy.
 */
public class TournamentView$$State extends MvpViewState<TournamentView> implements TournamentView {
  @Override
  public void bindTournamentsList(List<Tournament> tournaments) {
    TournamentView$$State.BindTournamentsListCommand bindTournamentsListCommand = new TournamentView$$State.BindTournamentsListCommand(tournaments);
    viewCommands.beforeApply(bindTournamentsListCommand);
    // With no view attached the command stays queued and is applied once a view attaches.
    if (hasNotView()) {
      return;
    }
    for (TournamentView view : views) {
      view.bindTournamentsList(tournaments);
    }
    // Reached only after every view has handled the call; the one-execution strategy removes the
    // command here, so a later reattach does not bind the same list again.
    viewCommands.afterApply(bindTournamentsListCommand);
  }

  @Override
  public void showProgress(Boolean isShow) {
    TournamentView$$State.ShowProgressCommand showProgressCommand = new TournamentView$$State.ShowProgressCommand(isShow);
    viewCommands.beforeApply(showProgressCommand);
    // A showProgress(true) sent while detached is queued, and a later showProgress(false) is
    // queued behind it, so on attach both run in order and the progress ends hidden.
    if (hasNotView()) {
      return;
    }
    for (TournamentView view : views) {
      view.showProgress(isShow);
    }
    viewCommands.afterApply(showProgressCommand);
  }

  public class BindTournamentsListCommand extends ViewCommand<TournamentView> {
    /**
     * Holds the list exactly as passed; the presenter passes an empty list rather than null when
     * the response is null.
     */
    public final List<Tournament> tournaments;

    BindTournamentsListCommand(List<Tournament> tournaments) {
      // The tag names the view method the command stands for; the strategy class decides how the
      // command sits in the queue before and after delivery.
      super("bindTournamentsList", OneExecutionStateStrategy.class);
      this.tournaments = tournaments;
    }

    @Override
    public void apply(TournamentView mvpView) {
      mvpView.bindTournamentsList(tournaments);
    }
  }

  public class ShowProgressCommand extends ViewCommand<TournamentView> {
    public final Boolean isShow;

    ShowProgressCommand(Boolean isShow) {
      super("showProgress", OneExecutionStateStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void apply(TournamentView mvpView) {
      mvpView.showProgress(isShow);
    }
  }
}
