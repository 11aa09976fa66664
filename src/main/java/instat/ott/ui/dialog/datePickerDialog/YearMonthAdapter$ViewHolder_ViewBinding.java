/*
 * Fills the year_month_item field of a YearMonthAdapter.ViewHolder from its item view, failing if
 * that view is missing or is not a TextView, and clears the field on unbind.
 */
package instat.ott.ui.dialog.datePickerDialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class YearMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YearMonthAdapter.ViewHolder target;

  public YearMonthAdapter$ViewHolder_ViewBinding(YearMonthAdapter.ViewHolder target, View source) {
    this.target = target;

    target.year_month_item = Utils.findRequiredViewAsType(source, R.id.year_month_item, "field 'year_month_item'", TextView.class);
  }

  @Override
  public void unbind() {
    YearMonthAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.year_month_item = null;
  }
}
