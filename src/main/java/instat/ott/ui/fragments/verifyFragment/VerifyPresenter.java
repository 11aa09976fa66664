package instat.ott.ui.fragments.verifyFragment;

import instat.ott.base.mvp.BasePresenter;

/**
 * The verify screen only informs; nothing is requested here.
 */
public class VerifyPresenter extends BasePresenter<VerifyView> {
}
