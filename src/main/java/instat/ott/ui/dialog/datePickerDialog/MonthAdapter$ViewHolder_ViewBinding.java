/*
 * Binds a MonthAdapter.ViewHolder's date_item_container field to the RecyclerView with that id in
 * the item view, and sets it back to null on unbind. findRequiredViewAsType fails when the view is
 * missing or has another type.
 */
package instat.ott.ui.dialog.datePickerDialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class MonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthAdapter.ViewHolder target;

  @UiThread
  public MonthAdapter$ViewHolder_ViewBinding(MonthAdapter.ViewHolder target, View source) {
    this.target = target;

    target.date_item_container = Utils.findRequiredViewAsType(source, R.id.date_item_container, "field 'date_item_container'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_item_container = null;
  }
}
