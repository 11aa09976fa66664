/*
 * Gives AccountFragmentPresenter its AccountFragmentView$$State, which replays user data and
 * progress to a reattached fragment.
 */
package instat.ott.ui.fragments.accountFragment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AccountFragmentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AccountFragmentView$$State();
    }
}
