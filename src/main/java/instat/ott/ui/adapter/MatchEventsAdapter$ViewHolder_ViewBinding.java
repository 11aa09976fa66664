/*
 * Fills the fourteen view fields of a MatchEventsAdapter.ViewHolder from its row layout and clears
 * them again. The constructor resolves each id through Utils.findRequiredViewAsType, which fails
 * when the view is missing or has another class, so the row layout must contain every listed id
 * with the matching widget type. unbind may run only once: it drops its target reference first,
 * then nulls each field so the holder stops referencing the row's views.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class MatchEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchEventsAdapter.ViewHolder target;

  public MatchEventsAdapter$ViewHolder_ViewBinding(MatchEventsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The left and right groups mirror each other (photo container, image, goalkeeper badge and
    // badge text), so bindEvent can show the acting team or player on either side.
    target.photoLeft = Utils.findRequiredViewAsType(source, R.id.photoLeft, "field 'photoLeft'", ConstraintLayout.class);
    target.playerImageViewLeft = Utils.findRequiredViewAsType(source, R.id.playerImageViewLeft, "field 'playerImageViewLeft'", ImageView.class);
    target.gkImageViewLeft = Utils.findRequiredViewAsType(source, R.id.gkImageViewLeft, "field 'gkImageViewLeft'", RelativeLayout.class);
    target.gkTextLeft = Utils.findRequiredViewAsType(source, R.id.gkTextLeft, "field 'gkTextLeft'", TextView.class);
    target.photoRight = Utils.findRequiredViewAsType(source, R.id.photoRight, "field 'photoRight'", ConstraintLayout.class);
    target.playerImageViewRight = Utils.findRequiredViewAsType(source, R.id.playerImageViewRight, "field 'playerImageViewRight'", ImageView.class);
    target.gkImageViewRight = Utils.findRequiredViewAsType(source, R.id.gkImageViewRight, "field 'gkImageViewRight'", RelativeLayout.class);
    target.gkTextRight = Utils.findRequiredViewAsType(source, R.id.gkTextRight, "field 'gkTextRight'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.eventName, "field 'eventName'", TextView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    // clickLayout is both the row's tap target and the view whose selected state marks the
    // highlighted event in bindEvent.
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.gold_image = Utils.findRequiredViewAsType(source, R.id.gold_image, "field 'gold_image'", RelativeLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchEventsAdapter.ViewHolder target = this.target;
    // The null check makes a repeated unbind throw IllegalStateException instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoLeft = null;
    target.playerImageViewLeft = null;
    target.gkImageViewLeft = null;
    target.gkTextLeft = null;
    target.photoRight = null;
    target.playerImageViewRight = null;
    target.gkImageViewRight = null;
    target.gkTextRight = null;
    target.time = null;
    target.eventName = null;
    target.playerName = null;
    target.clickLayout = null;
    target.gold_image = null;
    target.like = null;
  }
}
