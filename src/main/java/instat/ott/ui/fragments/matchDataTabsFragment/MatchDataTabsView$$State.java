/*
 * View state for MatchDataTabsView; it has no commands to record or replay.
 */
package instat.ott.ui.fragments.matchDataTabsFragment;

import moxy.viewstate.MvpViewState;

public class MatchDataTabsView$$State extends MvpViewState<MatchDataTabsView> implements MatchDataTabsView {
}
