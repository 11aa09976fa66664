/*
 * Shows a full-screen message dialog with a title, a comment and an optional debug text field. It
 * has either a single OK button or, in cancel mode, an OK and a Cancel button with labels the
 * caller supplies. The texts and the mode flag are written to the instance state bundle and
 * restored from it, while the listener is held only in memory. onCreateView fills the layout from
 * these fields, and each button calls the listener, if one is set, before dismissing.
 */
package instat.ott.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import instat.ott.R;
import instat.ott.app.App;

public class InfoDialog extends DialogFragment {
  private OnOkClickListener listener;
  private String title;
  private String comment;
  private String debugText;
  private String okBtnText;
  private String cancelBtnText;
  /**
   * When true, the cancel button is shown and both button labels come from okBtnText and
   * cancelBtnText; when false, those two fields are never read.
   */
  private boolean cancel = false;

  /**
   * onCancelClick can only fire in cancel mode, because the cancel button is hidden otherwise.
   */
  public interface OnOkClickListener {
    void onOkClick();

    void onCancelClick();
  }

  /**
   * The framework uses this constructor when it recreates the fragment; the fields then come only
   * from the saved bundle, and listener stays null.
   */
  public InfoDialog() {
  }

  public InfoDialog(String title, String comment) {
    this.title = title;
    this.comment = comment;
  }

  public InfoDialog(String title, String comment, OnOkClickListener listener) {
    this.title = title;
    this.comment = comment;
    this.listener = listener;
  }

  public InfoDialog(String title, String comment, String debugText) {
    this.title = title;
    this.comment = comment;
    this.debugText = debugText;
  }

  public InfoDialog(String title, String comment, boolean cancel, String okBtnText, String cancelBtnText, OnOkClickListener listener) {
    this.title = title;
    this.comment = comment;
    this.listener = listener;
    this.cancel = cancel;
    this.okBtnText = okBtnText;
    this.cancelBtnText = cancelBtnText;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The bundle is non-null only on recreation, and the listener is not in it, so a restored
    // dialog's buttons just dismiss.
    if (savedInstanceState != null) {
      title = savedInstanceState.getString("title");
      comment = savedInstanceState.getString("comment");
      debugText = savedInstanceState.getString("debugText");
      okBtnText = savedInstanceState.getString("okBtnText");
      cancelBtnText = savedInstanceState.getString("cancelBtnText");
      cancel = savedInstanceState.getBoolean("cancel");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("title", title);
    outState.putString("comment", comment);
    outState.putString("debugText", debugText);
    outState.putString("okBtnText", okBtnText);
    outState.putString("cancelBtnText", cancelBtnText);
    outState.putBoolean("cancel", cancel);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // A themed dialog with no title, stretched to the whole window; SOFT_INPUT_ADJUST_NOTHING
    // keeps the keyboard from resizing or panning it.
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
    View root = inflater.inflate(R.layout.dialog_info, container, false);
    TextView txtTitle = root.findViewById(R.id.txtTitle);
    txtTitle.setText(title);
    TextView txtComment = root.findViewById(R.id.txtComment);
    txtComment.setText(comment);
    // A null debugText hides the debug field entirely instead of showing it empty.
    if (debugText != null) {
      EditText debugText = (EditText) root.findViewById(R.id.debugText);
      debugText.setText(this.debugText);
    } else {
      root.findViewById(R.id.debugText).setVisibility(View.GONE);
    }
    TextView okBtn = root.findViewById(R.id.okBtn);
    // Only cancel mode overrides the OK label and tints it red; otherwise the layout's own label
    // and colour remain.
    if (cancel) {
      okBtn.setText(okBtnText);
      okBtn.setTextColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.red_light_2));
    }
    okBtn.setOnClickListener(v -> {
      // The listener runs first, and the dialog closes whether or not a listener was set.
      if (listener != null) {
        listener.onOkClick();
      }
      dismiss();
    });
    TextView cancelBtn = root.findViewById(R.id.cancelBtn);
    if (cancel) {
      cancelBtn.setText(cancelBtnText);
      cancelBtn.setOnClickListener(v -> {
        if (listener != null) {
          listener.onCancelClick();
        }
        dismiss();
      });
    } else {
      // Outside cancel mode only the OK button remains visible.
      cancelBtn.setVisibility(View.GONE);
    }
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
}
