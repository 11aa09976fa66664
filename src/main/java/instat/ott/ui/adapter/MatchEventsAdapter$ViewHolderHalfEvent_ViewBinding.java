/*
 * Wires the single event-name label of a MatchEventsAdapter.ViewHolderHalfEvent from its row view
 * by R.id.eventName, and clears it again in unbind.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class MatchEventsAdapter$ViewHolderHalfEvent_ViewBinding implements Unbinder {
  private MatchEventsAdapter.ViewHolderHalfEvent target;

  public MatchEventsAdapter$ViewHolderHalfEvent_ViewBinding(MatchEventsAdapter.ViewHolderHalfEvent target,
      View source) {
    this.target = target;

    target.eventName = Utils.findRequiredViewAsType(source, R.id.eventName, "field 'eventName'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchEventsAdapter.ViewHolderHalfEvent target = this.target;
    // Because target is set to null on the first unbind, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventName = null;
  }
}
