package instat.ott.ui.fragments.subscriptionFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

/**
 * The last progress state is kept and replayed to a view that attaches later.
 */
@AddToEndSingle
public interface SubscriptionView extends MvpView {
    void showProgress(Boolean show);
}
