/*
 * Binds the six views of a tournament row to the holder's fields by id: row layout, check box,
 * title, subtitle, sport image and country icon. It nulls them all again on unbind, which may run
 * only once.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class PrefTournametnsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrefTournametnsAdapter.ViewHolder target;

  @UiThread
  public PrefTournametnsAdapter$ViewHolder_ViewBinding(PrefTournametnsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all six ids with these view types, or
    // construction fails.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.sport_image = Utils.findRequiredViewAsType(source, R.id.sport_image, "field 'sport_image'", ImageView.class);
    target.countryIcon = Utils.findRequiredViewAsType(source, R.id.countryIcon, "field 'countryIcon'", ImageView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefTournametnsAdapter.ViewHolder target = this.target;
    // target is the bound flag, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.check = null;
    target.txtTitle = null;
    target.sport_image = null;
    target.countryIcon = null;
    target.txtSubTitle = null;
  }
}
