/*
 * One progress command, and @OneExecution makes each call reach a view once.
 */
package instat.ott.ui.fragments.verifyFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface VerifyView extends MvpView {

    void showProgress(Boolean isShow);
}
