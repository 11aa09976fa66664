/*
 * Finds the row layout, check box and title of a sport row by id and stores them in the holder,
 * then nulls those fields on unbind so the holder no longer holds the row's views.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class PrefSportsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrefSportsAdapter.ViewHolder target;

  @UiThread
  public PrefSportsAdapter$ViewHolder_ViewBinding(PrefSportsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain all three ids with these view types.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefSportsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.check = null;
    target.txtTitle = null;
  }
}
