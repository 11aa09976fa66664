/*
 * Builds a new VerifyView$$State on each call, the queue through which VerifyPresenter's calls
 * reach its views.
 */
package instat.ott.ui.fragments.verifyFragment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class VerifyPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new VerifyView$$State();
    }
}
