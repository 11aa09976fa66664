/*
 * Binds LocationListFragment's title, search field, list and progress overlay from the inflated
 * layout, and puts a debouncing click listener on the close button that forwards to clickCloseBtn.
 * unbind nulls those fields and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package instat.ott.ui.fragments.locationFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class LocationListFragment_ViewBinding implements Unbinder {
  private LocationListFragment target;

  private View view7f0a0134;

  @UiThread
  public LocationListFragment_ViewBinding(final LocationListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the layout lacks the ID or the view has a
    // different type, so the layout must contain all four views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.searchField, "field 'searchField'", EditText.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'clickCloseBtn'");
    view7f0a0134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.searchField = null;
    target.rView = null;
    target.fLProgressBar = null;

    // Detaching the listener releases the anonymous class that holds the fragment.
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
  }
}
