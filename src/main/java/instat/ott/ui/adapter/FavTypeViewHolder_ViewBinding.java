/*
 * Looks up the header's title, arrow and expandable frame by id in the row view, assigns them to a
 * FavTypeViewHolder, and clears them again on unbind.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class FavTypeViewHolder_ViewBinding implements Unbinder {
  private FavTypeViewHolder target;

  public FavTypeViewHolder_ViewBinding(FavTypeViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, during construction.
    target.fav_type_textView = Utils.findRequiredViewAsType(source, R.id.fav_type_textView, "field 'fav_type_textView'", TextView.class);
    target.expand_imageView = Utils.findRequiredViewAsType(source, R.id.expand_imageView, "field 'expand_imageView'", ImageView.class);
    target.frameExpandable = Utils.findRequiredViewAsType(source, R.id.frameExpandable, "field 'frameExpandable'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavTypeViewHolder target = this.target;
    // Target is nulled before the fields, so any second unbind call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fav_type_textView = null;
    target.expand_imageView = null;
    target.frameExpandable = null;
  }
}
