/*
 * Fills the four @BindView fields of a MultiSubscribePaymentDialog from its inflated layout and
 * sets them back to null in unbind. It throws if an id is absent or its view has a different type.
 */
package instat.ott.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class MultiSubscribePaymentDialog_ViewBinding implements Unbinder {
  private MultiSubscribePaymentDialog target;

  public MultiSubscribePaymentDialog_ViewBinding(MultiSubscribePaymentDialog target,
      View source) {
    this.target = target;

    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    target.subscriptionsName = Utils.findRequiredViewAsType(source, R.id.subscriptionsName, "field 'subscriptionsName'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy survives the nulling of this.target, and that null target is what makes a
    // second unbind throw.
    MultiSubscribePaymentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rView = null;
    target.subscriptionsName = null;
    target.closeBtn = null;
    target.btnBuy = null;
  }
}
