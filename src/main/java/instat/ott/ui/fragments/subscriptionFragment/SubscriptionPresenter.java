package instat.ott.ui.fragments.subscriptionFragment;

import instat.ott.base.mvp.BasePresenter;

/**
 * The subscription screen loads nothing; it only needs the preferences for its language.
 */
public class SubscriptionPresenter extends BasePresenter<SubscriptionView> {
}
