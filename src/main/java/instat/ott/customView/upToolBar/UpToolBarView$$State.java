/*
 * UpToolBarPresenter's observers call these two methods through getViewState(). Each method builds
 * a command and hands it to the command queue before it touches any view, then calls the matching
 * method on every attached toolbar.
 */
package instat.ott.customView.upToolBar;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy view state. Each call becomes a command that is recorded, forwarded to all attached views
 * and kept, the last one of each name only, for views that attach later.
 */
public class UpToolBarView$$State extends MvpViewState<UpToolBarView> implements UpToolBarView {
  @Override
  public void showHideScore(Boolean val) {
    UpToolBarView$$State.ShowHideScoreCommand showHideScoreCommand = new UpToolBarView$$State.ShowHideScoreCommand(val);
    // beforeApply runs before the no-view check, so under AddToEndSingle the earlier showHideScore
    // command is replaced even when no toolbar is attached. A toolbar that attaches later then
    // receives only the latest value.
    viewCommands.beforeApply(showHideScoreCommand);
    if (hasNotView()) {
      return;
    }
    for (UpToolBarView view : views) {
      view.showHideScore(val);
    }
    viewCommands.afterApply(showHideScoreCommand);
  }

  @Override
  public void showAvailable(Boolean val) {
    UpToolBarView$$State.ShowAvailableCommand showAvailableCommand = new UpToolBarView$$State.ShowAvailableCommand(val);
    viewCommands.beforeApply(showAvailableCommand);
    if (hasNotView()) {
      return;
    }
    for (UpToolBarView view : views) {
      view.showAvailable(val);
    }
    viewCommands.afterApply(showAvailableCommand);
  }

  public class ShowHideScoreCommand extends ViewCommand<UpToolBarView> {
    public final Boolean val;

    ShowHideScoreCommand(Boolean val) {
      // The strategy matches commands by this tag, so it must differ from showAvailable's tag, or
      // one switch's command would push out the other's.
      super("showHideScore", AddToEndSingleStrategy.class);
      this.val = val;
    }

    @Override
    public void apply(UpToolBarView mvpView) {
      mvpView.showHideScore(val);
    }
  }

  public class ShowAvailableCommand extends ViewCommand<UpToolBarView> {
    public final Boolean val;

    ShowAvailableCommand(Boolean val) {
      super("showAvailable", AddToEndSingleStrategy.class);
      this.val = val;
    }

    @Override
    public void apply(UpToolBarView mvpView) {
      mvpView.showAvailable(val);
    }
  }
}
