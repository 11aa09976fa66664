/*
 * Fills the three view fields of SearchTypeViewHolder from its root view and clears them on
 * unbind, which may run only once per instance.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class SearchTypeViewHolder_ViewBinding implements Unbinder {
  private SearchTypeViewHolder target;

  @UiThread
  public SearchTypeViewHolder_ViewBinding(SearchTypeViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes ButterKnife throw, naming the field from the
    // quoted text.
    target.fav_type_textView = Utils.findRequiredViewAsType(source, R.id.fav_type_textView, "field 'fav_type_textView'", TextView.class);
    target.expand_imageView = Utils.findRequiredViewAsType(source, R.id.expand_imageView, "field 'expand_imageView'", ImageView.class);
    target.frameExpandable = Utils.findRequiredViewAsType(source, R.id.frameExpandable, "field 'frameExpandable'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeViewHolder target = this.target;
    // The target is cleared before the fields, so a repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fav_type_textView = null;
    target.expand_imageView = null;
    target.frameExpandable = null;
  }
}
