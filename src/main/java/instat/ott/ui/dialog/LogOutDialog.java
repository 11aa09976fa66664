/*
 * Shows a full-screen confirmation before logging out, with its layout passed through Lexics. The
 * cancel button only dismisses. The log-out button calls OnLogOutListener.onLogOutClick when a
 * listener was given, and then dismisses. The listener lives only in memory, so after the
 * framework recreates the fragment through the no-argument constructor, the log-out button just
 * closes the dialog.
 */
package instat.ott.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import instat.ott.R;
import instat.ott.common.Lexics;

public class LogOutDialog extends DialogFragment {
  private OnLogOutListener listener;

  public LogOutDialog() {
  }

  public LogOutDialog(OnLogOutListener listener) {
    this.listener = listener;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // A dialog with no title, filling the window, whose layout ignores the soft keyboard.
    Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    RelativeLayout layout = new RelativeLayout(getActivity());
    layout.setLayoutParams(new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    dialog.setContentView(layout);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.dialog_log_out, container, false);
    Lexics.getInstance().bindView(root);
    root.findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
    root.findViewById(R.id.logOutBtn).setOnClickListener(v -> {
      if (listener != null)
        listener.onLogOutClick();
      dismiss();
    });
    return root;
  }

  @Override
  public void onDestroyView() {
    Dialog dialog = getDialog();
    // For a retained instance, clearing the dismiss message keeps the destruction of the view from
    // being reported as a dismissal.
    if (dialog != null && getRetainInstance())
      dialog.setDismissMessage(null);
    super.onDestroyView();
  }

  public interface OnLogOutListener {
    void onLogOutClick();
  }
}
