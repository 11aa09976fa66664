/*
 * Commands for the location list screen; each one reaches a view once, through
 * LocationListView$$State.
 */
package instat.ott.ui.fragments.locationFragment;

import instat.ott.model.location.Location;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface LocationListView extends MvpView {

    void setupLocationList(List<Location> locationList);

    void onError();

    void showProgress(Boolean isShow);
}
