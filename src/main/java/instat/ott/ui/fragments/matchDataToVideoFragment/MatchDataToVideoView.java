/*
 * Commands the presenter sends the screen; each runs once, never replayed.
 */
package instat.ott.ui.fragments.matchDataToVideoFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface MatchDataToVideoView extends MvpView {
  void showProgress(Boolean show);
  void onPopupUpdated();
}
