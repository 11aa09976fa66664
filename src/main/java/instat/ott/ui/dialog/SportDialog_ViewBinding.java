/*
 * Fills the five view fields of SportDialog from the inflated layout through ButterKnife's Utils.
 * Each lookup throws if the id is missing or the view has the wrong type, and the error message
 * names the field. unbind sets the fields back to null and may run only once; a second call throws
 * IllegalStateException. No click listeners are set here, because SportDialog wires its own
 * buttons.
 */
package instat.ott.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class SportDialog_ViewBinding implements Unbinder {
  private SportDialog target;

  @UiThread
  public SportDialog_ViewBinding(SportDialog target, View source) {
    this.target = target;

    target.animArea = Utils.findRequiredViewAsType(source, R.id.animArea, "field 'animArea'", RelativeLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.applyBtn = Utils.findRequiredViewAsType(source, R.id.applyBtn, "field 'applyBtn'", RelativeLayout.class);
    target.filterName = Utils.findRequiredViewAsType(source, R.id.filterName, "field 'filterName'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animArea = null;
    target.closeBtn = null;
    target.applyBtn = null;
    target.filterName = null;
    target.rView = null;
  }
}
