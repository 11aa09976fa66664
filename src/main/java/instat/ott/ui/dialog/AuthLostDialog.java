/*
 * Ends the local session and tells the user so. Creating the view clears the stored access and
 * refresh tokens, and the only button just dismisses. The listener is called from onDestroyView.
 * It therefore fires whenever the view is torn down, not only after OK, and only on an instance
 * built with a listener.
 */
package instat.ott.ui.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galsavo.ott_api.APIConfig;

import instat.ott.R;
import instat.ott.common.Lexics;
import instat.ott.common.MetricsHelper;

/**
 * Notice shown after the session is lost. The orientation is fixed at construction, or read again
 * when the system recreates the dialog, and only sizes the icon.
 */
public class AuthLostDialog extends DialogFragment {
    /**
     * Holds a Configuration.ORIENTATION_* value; only landscape changes the layout.
     */
    private int orientation;
    private OnClickListener listener;

    public AuthLostDialog(int orientation, OnClickListener listener) {
        this.orientation = orientation;
        this.listener = listener;
    }

    public AuthLostDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the constructor arguments are gone, so the orientation comes from the
        // current configuration and the listener stays null.
        if (savedInstanceState != null) {
            orientation = getResources().getConfiguration().orientation;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // ADJUST_NOTHING keeps the full-screen layout unchanged if a keyboard appears.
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_lost_auth, container, false);
        Lexics.getInstance().bindView(root);

        // This runs on every view creation, before the user presses OK. The access token becomes
        // an empty string and the refresh token null.
        APIConfig.getInstance().setToken("");
        APIConfig.getInstance().setRefresh_token(null);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the icon is set to a 35 by 35 dp square.
            root.findViewById(R.id.icon).setLayoutParams(new LinearLayout.LayoutParams(MetricsHelper.getDP(35), MetricsHelper.getDP(35)));
        }

        // OK only dismisses; the callback follows later from onDestroyView.
        root.findViewById(R.id.btnOk).setOnClickListener(v -> {
            dismiss();
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        // Reached for OK, back or any other dismissal, and whenever the view is destroyed while
        // the fragment lives on.
        if (listener != null) {
            listener.onOkClick();
        }
        super.onDestroyView();
    }

    public interface OnClickListener {
        void onOkClick();
    }
}
