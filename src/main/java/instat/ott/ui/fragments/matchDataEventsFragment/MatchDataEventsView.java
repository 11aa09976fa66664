/*
 * Commands the events presenter sends its page; under OneExecution each runs once and none replays
 * on reattach.
 */
package instat.ott.ui.fragments.matchDataEventsFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface MatchDataEventsView extends MvpView {
    void refreshAdapter();

    void showFiltersDialog();

    /**
     * size is the count of filtered events.
     */
    void setEventsQty(int size);

    void showProgress(boolean show);
}
