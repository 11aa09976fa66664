/*
 * Stands between the match screen's presenter and its views: each view method becomes a command
 * object that is handed to the view-command queue and then run directly on every attached view.
 * beforeApply records the command, and afterApply lets the command's strategy decide what stays
 * queued. All five commands use OneExecutionStateStrategy, so each one is delivered once rather
 * than replayed when a view reattaches.
 */
package instat.ott.ui.matchScreen;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MatchScreenView$$State extends MvpViewState<MatchScreenView> implements MatchScreenView {
  @Override
  public void showProgress(Boolean isShow) {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand(isShow);
    this.viewCommands.beforeApply(showProgressCommand);

    // Returning here skips afterApply, so the command stays queued and runs on the next view to
    // attach; the other four methods follow the same order.
    if (hasNotView()) return;

    // With several views attached each gets the call in turn, and afterApply runs only after all
    // of them.
    for (MatchScreenView view : views) {
      view.showProgress(isShow);
    }

    this.viewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void onLoadComplete() {
    OnLoadCompleteCommand onLoadCompleteCommand = new OnLoadCompleteCommand();
    this.viewCommands.beforeApply(onLoadCompleteCommand);

    if (hasNotView()) return;

    for (MatchScreenView view : views) {
      view.onLoadComplete();
    }

    this.viewCommands.afterApply(onLoadCompleteCommand);
  }

  @Override
  public void onRefreshMatchPopup() {
    OnRefreshMatchPopupCommand onRefreshMatchPopupCommand = new OnRefreshMatchPopupCommand();
    this.viewCommands.beforeApply(onRefreshMatchPopupCommand);

    if (hasNotView()) return;

    for (MatchScreenView view : views) {
      view.onRefreshMatchPopup();
    }

    this.viewCommands.afterApply(onRefreshMatchPopupCommand);
  }

  @Override
  public void onError(String error) {
    OnErrorCommand onErrorCommand = new OnErrorCommand(error);
    this.viewCommands.beforeApply(onErrorCommand);

    if (hasNotView()) return;

    for (MatchScreenView view : views) {
      view.onError(error);
    }

    this.viewCommands.afterApply(onErrorCommand);
  }

  @Override
  public void onRefreshEvents() {
    OnRefreshEventsCommand onRefreshEventsCommand = new OnRefreshEventsCommand();
    this.viewCommands.beforeApply(onRefreshEventsCommand);

    if (hasNotView()) return;

    for (MatchScreenView view : views) {
      view.onRefreshEvents();
    }

    this.viewCommands.afterApply(onRefreshEventsCommand);
  }

  /**
   * Captures the argument so a queued call can be replayed later with the same value.
   */
  public class ShowProgressCommand extends ViewCommand<MatchScreenView> {
    public final Boolean isShow;

    ShowProgressCommand(Boolean isShow) {
      // The tag names the view method, and the strategy class sets how long the command stays in
      // the queue.
      super("showProgress", OneExecutionStateStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void apply(MatchScreenView mvpView) {
      mvpView.showProgress(isShow);
    }
  }

  public class OnLoadCompleteCommand extends ViewCommand<MatchScreenView> {
    OnLoadCompleteCommand() {
      super("onLoadComplete", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MatchScreenView mvpView) {
      mvpView.onLoadComplete();
    }
  }

  public class OnRefreshMatchPopupCommand extends ViewCommand<MatchScreenView> {
    OnRefreshMatchPopupCommand() {
      super("onRefreshMatchPopup", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MatchScreenView mvpView) {
      mvpView.onRefreshMatchPopup();
    }
  }

  public class OnErrorCommand extends ViewCommand<MatchScreenView> {
    /**
     * Holds the error text under the name message, passed unchanged to onError when replayed.
     */
    public final String message;

    OnErrorCommand(String message) {
      super("onError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(MatchScreenView mvpView) {
      mvpView.onError(message);
    }
  }

  public class OnRefreshEventsCommand extends ViewCommand<MatchScreenView> {
    OnRefreshEventsCommand() {
      super("onRefreshEvents", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MatchScreenView mvpView) {
      mvpView.onRefreshEvents();
    }
  }
}
