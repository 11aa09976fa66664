/*
 * Login form of the launch flow. It checks the typed fields and hands credentials or third-party
 * tokens to LoginPresenter. It answers the presenter's LoginView calls by filling the fields,
 * asking for a Facebook e-mail, showing errors or progress, or leaving for the main screen,
 * registration or verification. Moxy injects the presenter, built from the fragment's arguments by
 * provideLoginPresenter, before onCreateView, which already reads the presenter's query
 * preferences to set the locale.
 */
package instat.ott.ui.fragments.loginFragment;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import instat.ott.R;
import instat.ott.common.KeyboardHelper;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.common.OttPasswordTransformationMethod;
import instat.ott.signin.ThirdPartySignIn;
import instat.ott.ui.dialog.ForgotPasswordInfoDialog;
import instat.ott.ui.dialog.RequestEmailDialog;
import instat.ott.ui.launchScreen.LaunchActivity;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

/**
 * Start destination of the launch graph. Arguments: is_logOut (the session was just dropped) and
 * is_relogin (log in again with the stored login and password).
 */
public class LoginFragment extends MvpAppCompatFragment implements LoginView {

    @BindView(R.id.txtLogin)
    EditText txtLogin;

    @BindView(R.id.txtPassword)
    EditText txtPassword;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.btnRegistration)
    Button btnRegistration;

    @BindView(R.id.showPassword)
    ImageView showPassword;

    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;

    @BindView(R.id.centerLayout)
    LinearLayout centerLayout;

    @BindView(R.id.upLayout)
    LinearLayout upLayout;

    @BindView(R.id.rlLogin)
    RelativeLayout rlLogin;

    @BindView(R.id.errorMessage)
    TextView errorMessage;

    @BindView(R.id.forgotPassword)
    TextView forgotPassword;

    @BindView(R.id.infoDescription)
    TextView infoDescription;

    @InjectPresenter
    LoginPresenter presenter;

    @ProvidePresenter
    LoginPresenter provideLoginPresenter() {
        // A missing arguments bundle, or a missing key, gives false for both flags.
        Bundle args = getArguments();
        return new LoginPresenter(args != null && args.getBoolean("is_logOut"),
                args != null && args.getBoolean("is_relogin"));
    }

    private Unbinder unbinder;

    /**
     * Starts false to match the masked field set up in onCreateView; each tap on the eye icon
     * flips it.
     */
    private Boolean isPassShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The locale is set before inflating so that the layout is built with the stored
        // language's resources.
        LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        txtPassword.setTransformationMethod(new OttPasswordTransformationMethod('\u2b24'));
        return view;
    }

    @OnClick(R.id.btnLogin)
    public void clickLogin(View v) {
        // Only the login is trimmed; spaces in the password are kept and sent as typed.
        String login = txtLogin.getText().toString().trim();
        String password = txtPassword.getText().toString();
        // Empty fields and a malformed address are told here; the server tells the rest.
        if (login.equals("") || password.equals("")) {
            // Messages are looked up by lexic number; the checks run in order, so an empty field
            // is reported before a malformed address.
            showError(Lexics.getInstance().get(15138));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(login).matches()) {
            showError(Lexics.getInstance().get(15181));
        } else {
            KeyboardHelper.hideKeyboard(getActivity());
            presenter.auth(login, password);
        }
    }

    @OnClick(R.id.btnRegistration)
    public void clickRegistration(View v) {
        // Needs the activity to host nav_host_launch_fragment with a to_registerFragment action
        // reachable from here.
        Navigation.findNavController(requireActivity(), R.id.nav_host_launch_fragment).navigate(R.id.to_registerFragment);
    }

    @OnClick(R.id.showPassword)
    public void clickShowPassword(View v) {
        isPassShown = !isPassShown;
        if (!isPassShown) {
            showPassword.setImageResource(R.drawable.ic_visibility_off);
            // Masking is restored with the same character as in onCreateView; a null
            // transformation shows plain text.
            txtPassword.setTransformationMethod(new OttPasswordTransformationMethod('\u2b24'));
        } else {
            showPassword.setImageResource(R.drawable.ic_visibility_on);
            txtPassword.setTransformationMethod(null);
        }
        // Swapping the transformation can move the cursor, so it is put back at the end of the
        // text.
        txtPassword.setSelection(txtPassword.length());
    }

    /**
     * The link to set a new password goes to the e-mail typed in the login field.
     */
    @OnClick(R.id.forgotPassword)
    public void onForgotPasswordClick() {
        String login = txtLogin.getText().toString().trim();
        // The same address check as in clickLogin, so the dialog never opens for an empty or
        // malformed login.
        if (!Patterns.EMAIL_ADDRESS.matcher(login).matches()) {
            showError(Lexics.getInstance().get(15181));
            return;
        }
        // Any earlier error is hidden before the dialog opens.
        errorMessage.setVisibility(View.GONE);
        new ForgotPasswordInfoDialog(login).show(getChildFragmentManager(), "");
    }

    @OnClick(R.id.btnGoogleAuth)
    public void clickGoogleAuth(View v) {
        ThirdPartySignIn.signInGoogle(token -> presenter.authGoogle(token));
    }

    @OnClick(R.id.btnFacebookAuth)
    public void clickFacebookAuth(View v) {
        // Facebook passes a code, not a token; the presenter can later ask for an e-mail through
        // requestFacebookEmail.
        ThirdPartySignIn.signInFacebook(code -> presenter.authFacebookCode(code));
    }

    @Override
    public void setLoginPassword(String login, String password) {
        txtLogin.setText(login);
        txtPassword.setText(password);
    }

    @Override
    public void requestFacebookEmail(String token, String error_msg) {
        // The callback holds the token, so the e-mail typed in the dialog is sent together with it
        // to authFacebook.
        new RequestEmailDialog(error_msg, email -> presenter.authFacebook(token, email))
                .show(getChildFragmentManager(), "");
    }

    /**
     * The server's text when it gave one, else the general error.
     */
    @Override
    public void onAuthError(Integer reason, String msg, String error_auth_for_provider) {
        showError(msg != null && !msg.equals("") ? msg : getString(R.string.error_default));
    }

    /**
     * The host must be LaunchActivity; any other activity makes the cast throw.
     */
    @Override
    public void onAuthSuccess() {
        ((LaunchActivity) requireActivity()).openMainScreen();
    }

    @Override
    public void showProgress(Boolean isShow) {
        // While loading, the form and any shown error are hidden, and upLayout turns INVISIBLE so
        // it keeps its space. Hiding the progress again does not bring an old error back.
        if (isShow) {
            centerLayout.setVisibility(View.GONE);
            upLayout.setVisibility(View.INVISIBLE);
            fLProgressBar.setVisibility(View.VISIBLE);
            errorMessage.setVisibility(View.GONE);
        } else {
            centerLayout.setVisibility(View.VISIBLE);
            upLayout.setVisibility(View.VISIBLE);
            fLProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmailOutOfVerification(String email) {
        // Verification is opened through the to_verifyFragment action of the launch graph.
        Navigation.findNavController(requireActivity(), R.id.nav_host_launch_fragment).navigate(R.id.to_verifyFragment);
    }

    private void showError(String text) {
        errorMessage.setText(text);
        errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when onCreateView never ran, so the view bindings are released only if
        // they were made.
        if (unbinder != null)
            unbinder.unbind();
    }
}
