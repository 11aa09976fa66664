/*
 * Connects a FavAdapter.ViewHolder to the eleven views of its row by looking up each id in the
 * row's root view and casting the view to the field's type, then clears all eleven on unbind. The
 * lookups run in the constructor, so a view that is missing or of a different type fails the bind
 * at once rather than on first use.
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

public class FavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavAdapter.ViewHolder target;

  public FavAdapter$ViewHolder_ViewBinding(FavAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each quoted string names the field in the error raised when its id is not found or has the
    // wrong type.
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
    FavAdapter.ViewHolder target = this.target;
    // Unbinding twice throws because target is cleared first; the view fields are then nulled so
    // the holder no longer references the row's view tree.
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
