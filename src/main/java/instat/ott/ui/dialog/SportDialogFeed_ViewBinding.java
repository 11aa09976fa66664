/*
 * Binds SportDialogFeed's views from the inflated layout and wires two click handlers through
 * ButterKnife's DebouncingOnClickListener: animArea calls onAnimArea and cancelArea calls
 * onCancel. Each required lookup throws if its id is missing, and the quoted text names the field
 * or method in the error message. unbind clears the target's view fields and both click listeners.
 * A second call to unbind throws IllegalStateException because target is already null.
 */
package instat.ott.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class SportDialogFeed_ViewBinding implements Unbinder {
  private SportDialogFeed target;

  /**
   * Kept so unbind can remove the click listener. cancelAreaView is stored for the same reason,
   * because cancelArea has no field on the target.
   */
  private View animAreaView;

  private View cancelAreaView;

  @UiThread
  public SportDialogFeed_ViewBinding(final SportDialogFeed target, View source) {
    this.target = target;

    View view;
    // animArea is both a field and a click source, so the view is looked up once, cast to
    // RelativeLayout for the field and also kept here.
    view = Utils.findRequiredView(source, R.id.animArea, "field 'animArea' and method 'onAnimArea'");
    target.animArea = Utils.castView(view, R.id.animArea, "field 'animArea'", RelativeLayout.class);
    animAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnimArea();
      }
    });
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.filterName = Utils.findRequiredViewAsType(source, R.id.filterName, "field 'filterName'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancelArea, "method 'onCancel'");
    cancelAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportDialogFeed target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animArea = null;
    target.closeBtn = null;
    target.filterName = null;
    target.rView = null;

    animAreaView.setOnClickListener(null);
    animAreaView = null;
    cancelAreaView.setOnClickListener(null);
    cancelAreaView = null;
  }
}
