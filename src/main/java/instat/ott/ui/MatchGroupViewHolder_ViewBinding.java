/*
 * Wires MatchGroupViewHolder's view fields to the views of the header layout through ButterKnife,
 * and clears them again on unbind. The constructor looks up each field once by id. unbind drops
 * the target and every view reference so the holder no longer keeps its views.
 */
package instat.ott.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class MatchGroupViewHolder_ViewBinding implements Unbinder {
  private MatchGroupViewHolder target;

  @UiThread
  public MatchGroupViewHolder_ViewBinding(MatchGroupViewHolder target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has another type; the string names
    // the field in that error.
    target.txtTournament = Utils.findRequiredViewAsType(source, R.id.txtTournament, "field 'txtTournament'", TextView.class);
    target.expand_imageView = Utils.findRequiredViewAsType(source, R.id.expand_imageView, "field 'expand_imageView'", ImageView.class);
    target.bodyArea = Utils.findRequiredViewAsType(source, R.id.bodyArea, "field 'bodyArea'", LinearLayout.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
    target.countryIcon = Utils.findRequiredViewAsType(source, R.id.countryIcon, "field 'countryIcon'", ImageView.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.favIcon, "field 'favIcon'", ImageView.class);
    target.liveStatus = Utils.findRequiredViewAsType(source, R.id.liveStatus, "field 'liveStatus'", TextView.class);
    target.matchesQTY = Utils.findRequiredViewAsType(source, R.id.matchesQTY, "field 'matchesQTY'", TextView.class);
    // teamImage alone is optional and becomes null when the layout has no such id.
    // MatchGroupViewHolder reads it only on tablets.
    target.teamImage = Utils.findOptionalViewAsType(source, R.id.teamImage, "field 'teamImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchGroupViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTournament = null;
    target.expand_imageView = null;
    target.bodyArea = null;
    target.sportIcon = null;
    target.countryIcon = null;
    target.favIcon = null;
    target.liveStatus = null;
    target.matchesQTY = null;
    target.teamImage = null;
  }
}
