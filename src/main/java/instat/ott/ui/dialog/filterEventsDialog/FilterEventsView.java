/*
 * One-shot progress command: each show or hide reaches the attached dialog once.
 */
package instat.ott.ui.dialog.filterEventsDialog;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface FilterEventsView extends MvpView {
    void showProgress(Boolean show);
}
