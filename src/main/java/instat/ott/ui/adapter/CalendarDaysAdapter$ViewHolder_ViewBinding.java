/*
 * Connects CalendarDaysAdapter.ViewHolder's three fields to the views of the day cell and nulls
 * them on unbind.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class CalendarDaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDaysAdapter.ViewHolder target;

  @UiThread
  public CalendarDaysAdapter$ViewHolder_ViewBinding(CalendarDaysAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required; a missing id or a view of another type throws, naming the field.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.dayName = Utils.findRequiredViewAsType(source, R.id.dayName, "field 'dayName'", TextView.class);
    target.dayNum = Utils.findRequiredViewAsType(source, R.id.dayNum, "field 'dayNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDaysAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.dayName = null;
    target.dayNum = null;
  }
}
