package instat.ott.ui.accountScreen;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * The account host declares no commands; its screens have their own views.
 */
@OneExecution
public interface AccountView extends MvpView {
}
