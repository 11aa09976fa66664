/*
 * Its single command, onBind, runs once and is not replayed on reattach.
 */
package instat.ott.ui.fragments.matchPlayersFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface MatchPlayersView extends MvpView {
    void onBind();
}
