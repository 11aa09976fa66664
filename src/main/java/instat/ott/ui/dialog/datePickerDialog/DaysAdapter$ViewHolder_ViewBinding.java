/*
 * Binds a DaysAdapter.ViewHolder's date_item field to the TextView with that id in the item view,
 * and clears it on unbind. Binding fails if the view is missing or has another type.
 */
package instat.ott.ui.dialog.datePickerDialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class DaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DaysAdapter.ViewHolder target;

  @UiThread
  public DaysAdapter$ViewHolder_ViewBinding(DaysAdapter.ViewHolder target, View source) {
    this.target = target;

    target.date_item = Utils.findRequiredViewAsType(source, R.id.date_item, "field 'date_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_item = null;
  }
}
