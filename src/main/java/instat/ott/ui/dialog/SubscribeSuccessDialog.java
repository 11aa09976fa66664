/*
 * Full-window dialog with a transparent background that shows the subscription success layout and
 * offers two ways out. The continue button calls ApplyListener.onContinue and then dismisses,
 * while the close button dismisses without calling it. Back press is left to the Dialog default,
 * and no enter or exit animation is played. An instance rebuilt through the no-argument
 * constructor has no listener and dismisses itself as soon as its view is requested.
 */
package instat.ott.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.Lexics;

public class SubscribeSuccessDialog extends DialogFragment {
    public interface ApplyListener {
        void onContinue();
    }

    private ApplyListener listener;
    private View view;

    /**
     * Only this constructor sets the listener. The fragment machinery uses the no-argument
     * constructor when it restores the dialog.
     */
    public SubscribeSuccessDialog(final ApplyListener _listener) {
        listener = _listener;
    }
    public SubscribeSuccessDialog() {}

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        final RelativeLayout content = new RelativeLayout(getActivity());
        content.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(content);
        // On phones the window is anchored to the bottom of the screen and its dim flag is
        // cleared.
        if (!App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
        }
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system, the dialog has lost its listener, so it closes.
        if (listener == null) {
            dismiss();
            return null;
        }
        view = inflater.inflate(R.layout.dialog_subscription_congrat, container, false);
        Lexics.getInstance().bindView(view);

        // Closing this way skips onContinue.
        view.findViewById(R.id.closeBtn).setOnClickListener(v -> {
            dismiss();
        });

        view.findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, while the dialog is still shown.
                if (listener != null) {
                    listener.onContinue();
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained instance, clearing the dismiss message stops the view teardown from
        // dismissing the dialog.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
