package instat.ott.ui.accountScreen;

import instat.ott.base.mvp.BasePresenter;

/**
 * Only gives the host its preferences (language check on resume).
 */
public class AccountPresenter extends BasePresenter<AccountView> {
}
