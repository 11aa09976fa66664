/*
 * Wires a DateMatchVideoAdapter.ViewHolder to its date label and arrow container by looking up
 * each id in the row's root view, and releases both references on unbind.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class DateMatchVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DateMatchVideoAdapter.ViewHolder target;

  public DateMatchVideoAdapter$ViewHolder_ViewBinding(DateMatchVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups run in the constructor, so a missing id or a view of another type fails as soon
    // as the holder is built.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.arrowFrameLayout = Utils.findRequiredViewAsType(source, R.id.arrowFrameLayout, "field 'arrowFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateMatchVideoAdapter.ViewHolder target = this.target;
    // Target is cleared first, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.arrowFrameLayout = null;
  }
}
