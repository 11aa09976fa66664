/*
 * Returns a new LoginView$$State on each getViewState call, the state that carries
 * LoginPresenter's view commands.
 */
package instat.ott.ui.fragments.loginFragment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginView$$State();
    }
}
