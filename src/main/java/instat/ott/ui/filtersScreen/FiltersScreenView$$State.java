package instat.ott.ui.filtersScreen;

import moxy.viewstate.MvpViewState;

/**
 * The view has no commands, so nothing is ever queued.
 */
public class FiltersScreenView$$State extends MvpViewState<FiltersScreenView> implements FiltersScreenView {
}
