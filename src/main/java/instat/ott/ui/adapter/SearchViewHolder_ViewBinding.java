/*
 * Looks up the nine views of a SearchViewHolder in the row's root view and writes them into the
 * holder's package-private fields, then nulls them all on unbind. Creating the binding requires
 * the layout to contain every listed id, and unbind may be called only once.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class SearchViewHolder_ViewBinding implements Unbinder {
  private SearchViewHolder target;

  @UiThread
  public SearchViewHolder_ViewBinding(SearchViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent or the view cannot be cast to the given class.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgLogoCircle = Utils.findRequiredViewAsType(source, R.id.imgLogoCircle, "field 'imgLogoCircle'", ImageView.class);
    target.sport_image = Utils.findRequiredViewAsType(source, R.id.sport_image, "field 'sport_image'", ImageView.class);
    target.fav_background = Utils.findRequiredViewAsType(source, R.id.fav_background, "field 'fav_background'", RelativeLayout.class);
    target.countryIcon = Utils.findRequiredViewAsType(source, R.id.countryIcon, "field 'countryIcon'", ImageView.class);
    target.downFrame = Utils.findRequiredViewAsType(source, R.id.downFrame, "field 'downFrame'", FrameLayout.class);
    target.upFrame = Utils.findRequiredViewAsType(source, R.id.upFrame, "field 'upFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViewHolder target = this.target;
    // A null target means unbind already ran, and failing here keeps a double unbind from going
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed while the holder object lives on.
    target.txtTitle = null;
    target.txtSubTitle = null;
    target.imgLogo = null;
    target.imgLogoCircle = null;
    target.sport_image = null;
    target.fav_background = null;
    target.countryIcon = null;
    target.downFrame = null;
    target.upFrame = null;
  }
}
