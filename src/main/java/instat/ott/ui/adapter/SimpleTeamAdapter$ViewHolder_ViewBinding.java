/*
 * Finds the text, container and icon views of a SimpleTeamAdapter.ViewHolder in its root view and
 * sets them on the holder. unbind clears them and may run only once.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class SimpleTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleTeamAdapter.ViewHolder target;

  @UiThread
  public SimpleTeamAdapter$ViewHolder_ViewBinding(SimpleTeamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the layout with a matching view type, or ButterKnife throws an error
    // naming the quoted field.
    target.teamTextView = Utils.findRequiredViewAsType(source, R.id.teamTextView, "field 'teamTextView'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.teamIcon = Utils.findRequiredViewAsType(source, R.id.teamIcon, "field 'teamIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTeamAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamTextView = null;
    target.item = null;
    target.teamIcon = null;
  }
}
