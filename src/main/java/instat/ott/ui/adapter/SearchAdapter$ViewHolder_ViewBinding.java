/*
 * Looks up each of the nine row views of SearchAdapter.ViewHolder in the given root view and
 * stores them in the holder's fields, then clears those fields again on unbind. One instance
 * serves one holder, and unbind may run only once, after the constructor has filled the fields.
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

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type, and the quoted field name is the text that ButterKnife's error carries.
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
    SearchAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of quietly nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
