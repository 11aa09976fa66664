/*
 * Gives Moxy the view state for ProfilePresenter, building a new ProfileView$$State on each call.
 */
package instat.ott.ui.fragments.profileFragment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProfilePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileView$$State();
    }
}
