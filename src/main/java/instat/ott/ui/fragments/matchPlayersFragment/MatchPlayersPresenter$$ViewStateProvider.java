/*
 * Gives MatchPlayersPresenter a new MatchPlayersView$$State on each call, the Moxy view state that
 * carries the presenter's commands.
 */
package instat.ott.ui.fragments.matchPlayersFragment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MatchPlayersPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MatchPlayersView$$State();
    }
}
