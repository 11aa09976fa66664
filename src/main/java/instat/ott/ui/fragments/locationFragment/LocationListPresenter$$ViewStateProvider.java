/*
 * Gives Moxy a new LocationListView$$State, through which LocationListPresenter's view calls are
 * queued and delivered.
 */
package instat.ott.ui.fragments.locationFragment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LocationListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LocationListView$$State();
    }
}
