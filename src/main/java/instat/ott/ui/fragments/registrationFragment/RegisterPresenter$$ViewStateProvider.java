/*
 * Gives Moxy a new RegisterView$$State, which queues the registration presenter's commands for its
 * views.
 */
package instat.ott.ui.fragments.registrationFragment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RegisterPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RegisterView$$State();
    }
}
