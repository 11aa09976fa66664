package instat.ott.ui.filtersScreen;

import moxy.MvpView;

/**
 * The host activity takes no commands; each filter fragment drives itself.
 */
public interface FiltersScreenView extends MvpView {
}
