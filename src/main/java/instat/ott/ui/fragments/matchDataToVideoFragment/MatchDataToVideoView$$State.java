/*
 * Sits between the presenter and the fragment, recording each view command and passing it to every
 * attached view. Both commands use the one-execution strategy, so a command is kept only until an
 * attached view has run it and is not replayed on later reattachments.
 */
package instat.ott.ui.fragments.matchDataToVideoFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MatchDataToVideoView$$State extends MvpViewState<MatchDataToVideoView> implements MatchDataToVideoView {

  @Override
  public  void showProgress(Boolean show) {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
    viewCommands.beforeApply(showProgressCommand);

    // With no view attached, the command stays queued by beforeApply and runs when a view
    // attaches; afterApply is skipped in that case.
    if (hasNotView()) return;

    for (MatchDataToVideoView mView : views) {
      mView.showProgress(show);
    }

    // afterApply lets the one-execution strategy drop the command once the views have run it.
    viewCommands.afterApply(showProgressCommand);
  }
  
  @Override
  public  void onPopupUpdated() {
    OnPopupUpdatedCommand onPopupUpdatedCommand = new OnPopupUpdatedCommand();
    viewCommands.beforeApply(onPopupUpdatedCommand);

    if (hasNotView()) return;

    for (MatchDataToVideoView mView : views) {
      mView.onPopupUpdated();
    }

    viewCommands.afterApply(onPopupUpdatedCommand);
  }

  public class ShowProgressCommand extends ViewCommand<MatchDataToVideoView> {
    public final Boolean isShow;

    ShowProgressCommand(Boolean isShow)  {
      super(("showProgress"), OneExecutionStateStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void apply(MatchDataToVideoView mView)  {
      mView.showProgress(isShow);
    }
  }
          
  
      
        
  public class OnPopupUpdatedCommand extends ViewCommand<MatchDataToVideoView> {
    OnPopupUpdatedCommand()  {
      super("onPopupUpdated", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MatchDataToVideoView mView)  {
      mView.onPopupUpdated();
    }
  }
          
                  
  
  
}
