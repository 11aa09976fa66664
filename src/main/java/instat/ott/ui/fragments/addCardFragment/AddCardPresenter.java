package instat.ott.ui.fragments.addCardFragment;

import instat.ott.base.mvp.BasePresenter;

/**
 * The card list inside this screen has its own presenter; this one only gives the preferences for
 * the language.
 */
public class AddCardPresenter extends BasePresenter<AddCardView> {
}
