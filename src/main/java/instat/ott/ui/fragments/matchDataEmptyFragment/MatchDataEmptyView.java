package instat.ott.ui.fragments.matchDataEmptyFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * Nothing is replayed on reattach; no commands are declared.
 */
@OneExecution
public interface MatchDataEmptyView extends MvpView {
}
