/*
 * Fills a subscription row holder's eight view fields from the row view when constructed and nulls
 * all of them on unbind. Each lookup is required, so a layout lacking any of these ids fails at
 * construction instead of leaving a field null.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class SubscribePackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscribePackageAdapter.ViewHolder target;

  @UiThread
  public SubscribePackageAdapter$ViewHolder_ViewBinding(SubscribePackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
    // clickArea is typed as a ConstraintLayout, unlike the RelativeLayout root; the adapter
    // toggles its selected state on clicks.
    target.clickArea = Utils.findRequiredViewAsType(source, R.id.clickArea, "field 'clickArea'", ConstraintLayout.class);
    target.subscribeTitle = Utils.findRequiredViewAsType(source, R.id.subscribeTitle, "field 'subscribeTitle'", TextView.class);
    target.subscribeDescription = Utils.findRequiredViewAsType(source, R.id.subscribeDescription, "field 'subscribeDescription'", TextView.class);
    target.subscribeDescription2 = Utils.findRequiredViewAsType(source, R.id.subscribeDescription2, "field 'subscribeDescription2'", TextView.class);
    target.subscribeCost = Utils.findRequiredViewAsType(source, R.id.subscribeCost, "field 'subscribeCost'", TextView.class);
    target.subscribePeriod = Utils.findRequiredViewAsType(source, R.id.subscribePeriod, "field 'subscribePeriod'", TextView.class);
    target.btnChoice = Utils.findRequiredViewAsType(source, R.id.btnChoice, "field 'btnChoice'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribePackageAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a later call throws here instead of touching a holder that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.clickArea = null;
    target.subscribeTitle = null;
    target.subscribeDescription = null;
    target.subscribeDescription2 = null;
    target.subscribeCost = null;
    target.subscribePeriod = null;
    target.btnChoice = null;
  }
}
