/*
 * Returns a fresh AccountCardsView$$State on each call, the view state behind
 * AccountCardsPresenter's getViewState().
 */
package instat.ott.ui.fragments.accountCardsFragment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AccountCardsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AccountCardsView$$State();
    }
}
