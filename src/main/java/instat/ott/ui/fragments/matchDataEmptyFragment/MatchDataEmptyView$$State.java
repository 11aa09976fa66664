/*
 * MatchDataEmptyView declares no commands, so this state forwards or queues nothing.
 */
package instat.ott.ui.fragments.matchDataEmptyFragment;

import moxy.viewstate.MvpViewState;

public class MatchDataEmptyView$$State extends MvpViewState<MatchDataEmptyView> implements MatchDataEmptyView {
}
