/*
 * Connects PlayLiveFromDialog to the views of its inflated layout and routes clicks to it. The
 * constructor looks up each view by id, casts it to the field's type and assigns it to the target.
 * The three choice areas also get click listeners that call onLiveChoice, onBeginChoice or
 * onPauseChoice. unbind reverses all of this, and it can succeed only once.
 */
package instat.ott.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class PlayLiveFromDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null value marks the binding as cleared.
   */
  private PlayLiveFromDialog target;

  /**
   * These views are kept so that unbind can detach their listeners.
   */
  private View liveClickView;
  private View beginClickView;
  private View pauseClickView;

  public PlayLiveFromDialog_ViewBinding(PlayLiveFromDialog target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from the layout or the view has the wrong
    // type, so a layout mismatch fails at bind time.
    target.animArea = Utils.findRequiredViewAsType(source, R.id.animArea, "field 'animArea'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);

    View view;

    view = Utils.findRequiredView(source, R.id.liveClickArea, "field 'liveClickArea' and method 'onLiveChoice'");
    target.liveClickArea = Utils.castView(view, R.id.liveClickArea, "field 'liveClickArea'", RelativeLayout.class);
    liveClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot report a choice
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveChoice(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.beginClickArea, "field 'beginClickArea' and method 'onBeginChoice'");
    target.beginClickArea = Utils.castView(view, R.id.beginClickArea, "field 'beginClickArea'", TextView.class);
    beginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBeginChoice(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.pauseClickArea, "field 'pauseClickArea' and method 'onPauseChoice'");
    target.pauseClickArea = Utils.castView(view, R.id.pauseClickArea, "field 'pauseClickArea'", TextView.class);
    pauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseChoice(p0);
      }
    });

    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    PlayLiveFromDialog target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the guard above holds for any later call.
    this.target = null;

    target.animArea = null;
    target.titleTextView = null;
    target.liveClickArea = null;
    target.beginClickArea = null;
    target.pauseClickArea = null;
    target.closeBtn = null;
    target.cardView = null;

    // Detaching the listeners stops the views from holding references that lead back to the
    // dialog.
    liveClickView.setOnClickListener(null);
    liveClickView = null;
    beginClickView.setOnClickListener(null);
    beginClickView = null;
    pauseClickView.setOnClickListener(null);
    pauseClickView = null;
  }
}
