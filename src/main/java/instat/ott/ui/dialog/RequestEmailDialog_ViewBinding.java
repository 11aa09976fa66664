/*
 * Connects RequestEmailDialog to the email field, error text and Continue button of its layout.
 * The constructor assigns the three views and routes Continue clicks, through a debouncing
 * listener, to onBtnContinue. unbind clears the fields and the listener, and a second call throws.
 */
package instat.ott.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class RequestEmailDialog_ViewBinding implements Unbinder {
  private RequestEmailDialog target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View btnContinueClickView;

  public RequestEmailDialog_ViewBinding(RequestEmailDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and throws when the id is absent or has the wrong type.
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.errorMessageTxt = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessageTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onBtnContinue'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    btnContinueClickView = view;
    // Debouncing stops a quick double tap from sending the email twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnContinue();
      }
    });
  }

  @Override
  public void unbind() {
    RequestEmailDialog target = this.target;
    // The null target is the sign that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
    target.errorMessageTxt = null;
    target.btnContinue = null;

    btnContinueClickView.setOnClickListener(null);
    btnContinueClickView = null;
  }
}
