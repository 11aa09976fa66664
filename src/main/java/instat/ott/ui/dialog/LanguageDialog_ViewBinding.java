/*
 * Fills the six @BindView fields of a LanguageDialog from the inflated view and sets them back to
 * null in unbind. It throws if any id is missing or its view is not of the declared type.
 * ButterKnife.bind in LanguageDialog.onCreateView creates this binding.
 */
package instat.ott.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class LanguageDialog_ViewBinding implements Unbinder {
  private LanguageDialog target;

  public LanguageDialog_ViewBinding(LanguageDialog target, View source) {
    this.target = target;

    target.animArea = Utils.findRequiredViewAsType(source, R.id.animArea, "field 'animArea'", RelativeLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.applyBtn = Utils.findRequiredViewAsType(source, R.id.applyBtn, "field 'applyBtn'", RelativeLayout.class);
    target.filterName = Utils.findRequiredViewAsType(source, R.id.filterName, "field 'filterName'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    target.closeArea = Utils.findRequiredViewAsType(source, R.id.closeArea, "field 'closeArea'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable after the field is nulled, and the null field is
    // what makes a second unbind throw.
    LanguageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animArea = null;
    target.closeBtn = null;
    target.applyBtn = null;
    target.filterName = null;
    target.rView = null;
    target.closeArea = null;
  }
}
