/*
 * Declares the match screen's view callbacks; the interface annotation gives each a
 * single-delivery strategy.
 */
package instat.ott.ui.matchScreen;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface MatchScreenView extends MvpView {
    void showProgress(Boolean  isShow);


    void onLoadComplete();

    void onRefreshMatchPopup();

    void onError(String error);

    void onRefreshEvents();
}
