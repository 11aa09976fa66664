/*
 * Connects CardAdapter.ViewHolder's radio button to the cardsBtn view and clears it on unbind.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.ViewHolder target;

  @UiThread
  public CardAdapter$ViewHolder_ViewBinding(CardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of another type throws.
    target.cardsBtn = Utils.findRequiredViewAsType(source, R.id.cardsBtn, "field 'cardsBtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsBtn = null;
  }
}
