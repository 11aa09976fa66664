package instat.ott.ui.fragments.matchDataTabsFragment;

import instat.ott.base.mvp.BasePresenter;

/**
 * The tabs hold no state of their own; the presenter gives the fragment its preferences.
 */
public class MatchDataTabsPresenter extends BasePresenter<MatchDataTabsView> {
}
