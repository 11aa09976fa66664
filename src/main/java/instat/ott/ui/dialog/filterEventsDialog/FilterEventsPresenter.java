package instat.ott.ui.dialog.filterEventsDialog;

import instat.ott.base.mvp.BasePresenter;

/**
 * The events filter dialog keeps its state in the dialog itself; the presenter issues no requests.
 */
public class FilterEventsPresenter extends BasePresenter<FilterEventsView> {
}
