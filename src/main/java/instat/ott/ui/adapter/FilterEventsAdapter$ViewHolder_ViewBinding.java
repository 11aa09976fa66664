/*
 * Binds the single checkbox of a FilterEventsAdapter row to its ViewHolder field by id, and
 * releases it in unbind, which may run once.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class FilterEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterEventsAdapter.ViewHolder target;

  @UiThread
  public FilterEventsAdapter$ViewHolder_ViewBinding(FilterEventsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if R.id.checkBox is absent from the row layout or is not a CheckBox, with the field
    // named in the message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterEventsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.checkBox = null;
  }
}
