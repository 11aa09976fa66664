/*
 * Fills a FavViewHolder's eleven view fields by finding each id in the row's root view and casting
 * the view to the field's type, and nulls the same eleven fields on unbind. The field list matches
 * the one in FavAdapter's binding, since both holders are built over rows inflated from
 * adapter_fav.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class FavViewHolder_ViewBinding implements Unbinder {
  private FavViewHolder target;

  public FavViewHolder_ViewBinding(FavViewHolder target, View source) {
    this.target = target;

    // Lookups happen eagerly in the constructor, so a layout that lacks any of these ids or holds
    // a different view type fails when the holder is built, not when the field is first used.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgLogoCircle = Utils.findRequiredViewAsType(source, R.id.imgLogoCircle, "field 'imgLogoCircle'", ImageView.class);
    target.sport_image = Utils.findRequiredViewAsType(source, R.id.sport_image, "field 'sport_image'", ImageView.class);
    target.countryIcon = Utils.findRequiredViewAsType(source, R.id.countryIcon, "field 'countryIcon'", ImageView.class);
    target.fav_background = Utils.findRequiredViewAsType(source, R.id.fav_background, "field 'fav_background'", RelativeLayout.class);
    target.remove_background = Utils.findRequiredViewAsType(source, R.id.remove_background, "field 'remove_background'", FrameLayout.class);
    target.down_layer = Utils.findRequiredViewAsType(source, R.id.down_layer, "field 'down_layer'", RelativeLayout.class);
    target.downFrame = Utils.findRequiredViewAsType(source, R.id.downFrame, "field 'downFrame'", FrameLayout.class);
    target.upFrame = Utils.findRequiredViewAsType(source, R.id.upFrame, "field 'upFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavViewHolder target = this.target;
    // Guards against releasing twice: target is cleared first, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubTitle = null;
    target.imgLogo = null;
    target.imgLogoCircle = null;
    target.sport_image = null;
    target.countryIcon = null;
    target.fav_background = null;
    target.remove_background = null;
    target.down_layer = null;
    target.downFrame = null;
    target.upFrame = null;
  }
}
