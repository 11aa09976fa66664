/*
 * Binds FeedPageFragment's four view fields from its layout and clears them again; no click
 * handlers are bound. Each lookup is required, so a missing id or a view of a different class
 * throws as soon as the fragment binds. unbind works only once, nulling the fields and then
 * throwing IllegalStateException on any later call.
 */
package instat.ott.ui.fragments.feedFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class FeedPageFragment_ViewBinding implements Unbinder {
  private FeedPageFragment target;

  public FeedPageFragment_ViewBinding(FeedPageFragment target, View source) {
    this.target = target;

    target.emptyList = Utils.findRequiredViewAsType(source, R.id.emptyList, "field 'emptyList'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above rejects any repeat before fields are
    // touched.
    this.target = null;

    target.emptyList = null;
    target.rView = null;
    target.swipeRefreshLayout = null;
    target.fLProgressBar = null;
  }
}
