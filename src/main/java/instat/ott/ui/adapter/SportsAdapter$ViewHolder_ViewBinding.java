/*
 * Fills a sports row holder's two view fields from the row view when constructed and nulls them
 * again on unbind, which may run only once.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class SportsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SportsAdapter.ViewHolder target;

  @UiThread
  public SportsAdapter$ViewHolder_ViewBinding(SportsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    SportsAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.txtName = null;
  }
}
