/*
 * Shows a full-screen dialog that asks for an email address and hands the entered address to an
 * OnContinueListener. onCreateView inflates and binds the layout, shows the optional error
 * message, and attaches a text watcher. The watcher enables Continue only while the text matches
 * Patterns.EMAIL_ADDRESS. Continue passes the text to the listener and closes the dialog. State
 * comes only from the two-argument constructor, so an instance rebuilt through the empty
 * constructor dismisses itself.
 */
package instat.ott.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import instat.ott.R;
import instat.ott.common.Lexics;

public class RequestEmailDialog extends DialogFragment {

        /**
         * When this is null, the error view keeps the visibility set in the layout.
         */
        private String errorMessage;
        private OnContinueListener listener;

        public interface OnContinueListener {
            void onContinue(String email);
        }

        @BindView(R.id.editEmail)
        EditText editEmail;

        @BindView(R.id.errorMessage)
        TextView errorMessageTxt;

        @BindView(R.id.btnContinue)
        Button btnContinue;

        /**
         * Used by the fragment system on recreation, which leaves listener null.
         */
        public RequestEmailDialog() {
        }

        public RequestEmailDialog(String errorMessage, OnContinueListener listener) {
            this.errorMessage = errorMessage;
            this.listener = listener;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The window is not resized when the keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

            RelativeLayout dialogLayout = new RelativeLayout(getActivity());
            dialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            dialog.setContentView(dialogLayout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Recreated by the system, the dialog has lost its listener, so it closes.
            if (listener == null) {
                dismiss();
                return null;
            }
            View view = inflater.inflate(R.layout.dialog_request_email, container, false);
            ButterKnife.bind(this, view);
            Lexics.getInstance().bindView(view);

            editEmail.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                    // The whole field is tested on each change, not only the edited part.
                    if (!Patterns.EMAIL_ADDRESS.matcher(editEmail.getText()).matches()) {
                        btnContinue.setEnabled(false);
                    } else {
                        btnContinue.setEnabled(true);
                    }
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });

            // The message is shown only when one was passed to the constructor.
            if (errorMessage != null) {
                errorMessageTxt.setText(errorMessage);
                errorMessageTxt.setVisibility(View.VISIBLE);
            }

            return view;
        }

        /**
         * Pass the entered email to the listener
         */
        @OnClick(R.id.btnContinue)
        public void onBtnContinue() {
            // The text is sent exactly as typed, with no trimming. The listener is called before
            // dismiss.
            listener.onContinue(editEmail.getText().toString());
            dismiss();
        }

        @Override
        public void onDestroyView() {
            Dialog dialog = getDialog();
            // For a retained fragment, clearing the dismiss message stops the dialog's teardown on
            // a configuration change from dismissing the fragment.
            if (dialog != null && getRetainInstance()) {
                dialog.setDismissMessage(null);
            }
            super.onDestroyView();
        }
    }
