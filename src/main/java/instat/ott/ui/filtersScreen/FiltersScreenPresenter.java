package instat.ott.ui.filtersScreen;

import instat.ott.base.mvp.BasePresenter;

/**
 * Gives the host activity its preferences (for the language check); it holds no state of its own.
 */
public class FiltersScreenPresenter extends BasePresenter<FiltersScreenView> {
}
