/*
 * Stands between a presenter and the attached FeedView instances. Each call is wrapped in a
 * command, offered to the command queue, and forwarded to every attached view. It is then reported
 * as applied. When no view is attached, the command stays queued, and its apply method delivers it
 * to a view that attaches later. All three commands use OneExecutionStateStrategy, so each is
 * meant to reach a view once rather than being replayed after delivery.
 */
package instat.ott.ui.fragments.feedFragment;

import com.galsavo.ott_api.models.Matches.Match;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FeedView$$State extends MvpViewState<FeedView> implements FeedView {
  @Override
  public void showProgress(Boolean show) {
    FeedView$$State.ShowProgressCommand showProgressCommand = new FeedView$$State.ShowProgressCommand(show);
    viewCommands.beforeApply(showProgressCommand);
    // Returning here skips afterApply, which leaves the command pending for the next view to
    // attach.
    if (hasNotView()) {
      return;
    }
    for (FeedView feedView : views) {
      feedView.showProgress(show);
    }
    viewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void setupMatchesList(List<Match> list) {
    FeedView$$State.SetupMatchesListCommand setupMatchesListCommand = new FeedView$$State.SetupMatchesListCommand(list);
    viewCommands.beforeApply(setupMatchesListCommand);
    if (hasNotView()) {
      return;
    }
    for (FeedView feedView : views) {
      feedView.setupMatchesList(list);
    }
    viewCommands.afterApply(setupMatchesListCommand);
  }

  @Override
  public void updateMatchesList(List<Match> list) {
    FeedView$$State.UpdateMatchesListCommand updateMatchesListCommand = new FeedView$$State.UpdateMatchesListCommand(list);
    viewCommands.beforeApply(updateMatchesListCommand);
    if (hasNotView()) {
      return;
    }
    for (FeedView feedView : views) {
      feedView.updateMatchesList(list);
    }
    viewCommands.afterApply(updateMatchesListCommand);
  }

  public class ShowProgressCommand extends ViewCommand<FeedView> {
    public final Boolean isShow;

    ShowProgressCommand(Boolean isShow) {
      super("showProgress", OneExecutionStateStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void apply(FeedView mvpView) {
      mvpView.showProgress(isShow);
    }
  }

  public class SetupMatchesListCommand extends ViewCommand<FeedView> {
    /**
     * Holds the caller's list reference itself, so changes made to that list before a delayed
     * apply are what the view receives.
     */
    public final List<Match> list;

    SetupMatchesListCommand(List<Match> list) {
      super("setupMatchesList", OneExecutionStateStrategy.class);
      this.list = list;
    }

    @Override
    public void apply(FeedView mvpView) {
      mvpView.setupMatchesList(list);
    }
  }

  public class UpdateMatchesListCommand extends ViewCommand<FeedView> {
    public final List<Match> list;

    UpdateMatchesListCommand(List<Match> list) {
      super("updateMatchesList", OneExecutionStateStrategy.class);
      this.list = list;
    }

    @Override
    public void apply(FeedView mvpView) {
      mvpView.updateMatchesList(list);
    }
  }
}
