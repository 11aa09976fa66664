package instat.ott.ui.fragments.addCardFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

/**
 * The last progress state is kept and replayed to a view that attaches later.
 */
@AddToEndSingle
public interface AddCardView extends MvpView {
    void showProgress(Boolean show);
}
