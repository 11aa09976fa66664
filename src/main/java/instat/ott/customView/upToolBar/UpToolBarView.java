package instat.ott.customView.upToolBar;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

/**
 * Only the last value of each switch is kept and replayed to a toolbar that attaches later.
 */
@AddToEndSingle
public interface UpToolBarView extends MvpView {

    void showHideScore(Boolean val);

    void showAvailable(Boolean val);
}
