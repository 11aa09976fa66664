/*
 * Looks up the six views of a player row by id and stores them in the holder's fields, then nulls
 * all six on unbind so the holder stops referencing the row. Each lookup is given the field's
 * name, so a missing or wrongly typed view is reported by that name.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;
import instat.ott.common.TextViewForRecyclerView;

public class PlayersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayersAdapter.ViewHolder target;

  @UiThread
  public PlayersAdapter$ViewHolder_ViewBinding(PlayersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all six ids with these view types.
    // The holder attaches click handlers to clickLayout and playerImageView right after binding,
    // so both must be set by then.
    target.playerImageView = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'playerImageView'", ImageView.class);
    target.playerNameTextView = Utils.findRequiredViewAsType(source, R.id.playerNameTextView, "field 'playerNameTextView'", TextViewForRecyclerView.class);
    target.playerDuration = Utils.findRequiredViewAsType(source, R.id.playerDuration, "field 'playerDuration'", TextViewForRecyclerView.class);
    target.gkImageView = Utils.findRequiredViewAsType(source, R.id.gkImageView, "field 'gkImageView'", RelativeLayout.class);
    target.gkText = Utils.findRequiredViewAsType(source, R.id.gkText, "field 'gkText'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayersAdapter.ViewHolder target = this.target;
    // target is the bound flag; the first unbind clears it, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerImageView = null;
    target.playerNameTextView = null;
    target.playerDuration = null;
    target.gkImageView = null;
    target.gkText = null;
    target.clickLayout = null;
  }
}
