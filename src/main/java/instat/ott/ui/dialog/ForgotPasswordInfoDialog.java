/*
 * Shows the e-mail and, on the first OK, sends a reset request through the API wrapper; the
 * outcome replaces the e-mail text. isSent turns OK from sending into closing, and both it and the
 * e-mail are saved to the instance state, so a recreated dialog keeps them. txtInfo and okBtn are
 * nulled in onDestroyView, and the callbacks check txtInfo first, so a late response does not
 * touch a destroyed view.
 */
package instat.ott.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Register.RegisterResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.Lexics;

/**
 * Asks the auth service to send a link for a new password to the given e-mail. OK sends; once the
 * link is sent, the service's message shows and OK closes. A tap outside the card closes it.
 */
public class ForgotPasswordInfoDialog extends DialogFragment {

    /**
     * Sent as the client_id argument of the reset request.
     */
    private static final String CLIENT_ID = "ott-android";

    private String email;
    private boolean isSent = false;
    private TextView txtInfo;
    private Button okBtn;
    private Unbinder unbinder;

    public ForgotPasswordInfoDialog() {
    }

    public ForgotPasswordInfoDialog(String email) {
        this.email = email;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the no-argument constructor has left email null, so it is restored here
        // from the state written in onSaveInstanceState.
        if (savedInstanceState != null) {
            email = savedInstanceState.getString("email");
            isSent = savedInstanceState.getBoolean("isSent");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("email", email);
        outState.putBoolean("isSent", isSent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        RelativeLayout parent = new RelativeLayout(getActivity());
        parent.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.setContentView(parent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_forgot_password, container, false);
        unbinder = ButterKnife.bind(this, root);
        Lexics.getInstance().bindView(root);
        txtInfo = root.findViewById(R.id.txtInfo);
        okBtn = root.findViewById(R.id.okBtn);
        // On each creation, recreation included, the text starts as the e-mail; a server message
        // shown earlier is not saved.
        txtInfo.setText(email);
        return root;
    }

    /**
     * The wrapper's arguments go out by position as email, redirect_uri, response_type, client_id,
     * state, nonce, lang; a null one is left out of the request.
     */
    @OnClick(R.id.okBtn)
    public void onOkClick() {
        // After a successful send, a second OK only closes the dialog.
        if (isSent) {
            dismiss();
            return;
        }
        // The request's lang is the language stored in the app's query preferences.
        String lang = App.getApp().getComponentsHolder().getAppComponent().getQueryPreferences().getLanguage();
        new API().changePassword(email, null, null, CLIENT_ID, null, null, lang, new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                // OK is disabled here and stays disabled until onComplete or onError enables it
                // again, which blocks further presses in between.
                okBtn.setEnabled(false);
            }

            @Override
            public <R> void onComplete(R r) {
                // txtInfo is null once the view is destroyed, so a response that arrives after
                // that is dropped.
                if (txtInfo == null) return;
                isSent = true;
                okBtn.setEnabled(true);
                okBtn.setText("OK");
                RegisterResponse response = (RegisterResponse) r;
                // The result is cast to RegisterResponse. A null response or message falls back to
                // the e-mail, but isSent is already true, so the next OK closes the dialog.
                txtInfo.setText(response != null && response.getMessage() != null ? response.getMessage() : email);
            }

            @Override
            public void onError(Throwable e) {
                if (txtInfo == null) return;
                okBtn.setEnabled(true);
                // isSent stays false on error, so the next OK sends the request again.
                txtInfo.setText(getString(R.string.error_default));
            }
        });
    }

    @OnClick(R.id.cancelArea)
    public void onCancel() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        if (unbinder != null) unbinder.unbind();
        txtInfo = null;
        okBtn = null;
        super.onDestroyView();
    }
}
