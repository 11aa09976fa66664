package instat.ott.ui.fragments.matchDataEmptyFragment;

import instat.ott.base.mvp.BasePresenter;

/**
 * The empty page holds no state; the presenter gives the fragment its preferences.
 */
public class MatchDataEmptyPresenter extends BasePresenter<MatchDataEmptyView> {
}
