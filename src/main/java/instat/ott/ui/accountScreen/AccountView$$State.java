package instat.ott.ui.accountScreen;

import moxy.viewstate.MvpViewState;

/**
 * Empty because AccountView declares no commands to record.
 */
public class AccountView$$State extends MvpViewState<AccountView> implements AccountView {
}
