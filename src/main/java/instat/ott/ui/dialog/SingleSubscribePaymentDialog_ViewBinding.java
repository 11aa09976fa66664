/*
 * Connects SingleSubscribePaymentDialog to the eight views of its layout. Six of the lookups are
 * required and throw when the view is missing or has the wrong type. emptyArea and dialogArea are
 * optional, so they become null when the layout lacks them. No click listeners are set here,
 * because the dialog attaches its own in onCreateView. unbind nulls every field, and a second call
 * throws.
 */
package instat.ott.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class SingleSubscribePaymentDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated call is detected.
   */
  private SingleSubscribePaymentDialog target;

  public SingleSubscribePaymentDialog_ViewBinding(SingleSubscribePaymentDialog target,
      View source) {
    this.target = target;

    target.subscribeTitle = Utils.findRequiredViewAsType(source, R.id.subscribeTitle, "field 'subscribeTitle'", TextView.class);
    target.btnGooglePlay = Utils.findRequiredViewAsType(source, R.id.btnGooglePlay, "field 'btnGooglePlay'", RelativeLayout.class);
    target.btnPayCard = Utils.findRequiredViewAsType(source, R.id.btnPayCard, "field 'btnPayCard'", Button.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.infoMessage = Utils.findRequiredViewAsType(source, R.id.infoMessage, "field 'infoMessage'", TextView.class);
    // An optional lookup returns null instead of throwing when the id is absent from the inflated
    // layout.
    target.emptyArea = Utils.findOptionalViewAsType(source, R.id.emptyArea, "field 'emptyArea'", ConstraintLayout.class);
    target.dialogArea = Utils.findOptionalViewAsType(source, R.id.dialogArea, "field 'dialogArea'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SingleSubscribePaymentDialog target = this.target;
    // The guard makes unbind usable only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeTitle = null;
    target.btnGooglePlay = null;
    target.btnPayCard = null;
    target.closeBtn = null;
    target.total = null;
    target.infoMessage = null;
    // Only fields are cleared here, since no listeners were attached by this class.
    target.emptyArea = null;
    target.dialogArea = null;
  }
}
