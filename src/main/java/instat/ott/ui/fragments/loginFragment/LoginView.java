/*
 * Lists the calls a login presenter makes on its screen; @OneExecution makes each a one-time
 * command, delivered once to an attached or later-attached view.
 */
package instat.ott.ui.fragments.loginFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface LoginView extends MvpView {

    void setLoginPassword(String login, String password);

    void requestFacebookEmail(String token, String error_msg);

    void onAuthError(Integer reason, String msg, String error_auth_for_provider);

    void onAuthSuccess();

    void showProgress(Boolean isShow);

    void onEmailOutOfVerification(String email);
}
