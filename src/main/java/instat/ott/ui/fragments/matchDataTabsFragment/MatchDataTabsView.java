/*
 * Moxy view contract for the tabs screen; it declares no commands, so OneExecution governs none.
 */
package instat.ott.ui.fragments.matchDataTabsFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface MatchDataTabsView extends MvpView {


}
