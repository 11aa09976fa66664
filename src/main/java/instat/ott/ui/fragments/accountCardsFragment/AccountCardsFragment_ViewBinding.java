/*
 * Uses ButterKnife to bind the fragment's card list and new-card button by resource id, and routes
 * clicks on the button to newCardClick through a debouncing listener. unbind reverses all of this.
 * A binding can be cleared only once.
 */
package instat.ott.ui.fragments.accountCardsFragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class AccountCardsFragment_ViewBinding implements Unbinder {
  private AccountCardsFragment target;

  /**
   * The button view is held here so unbind can detach its click listener.
   */
  private View view7f0a0370;

  public AccountCardsFragment_ViewBinding(final AccountCardsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or it has the wrong type.
    target.card_recycler_view = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'card_recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.newCardBtn, "field 'newCardBtn' and method 'newCardClick'");
    target.newCardBtn = Utils.castView(view, R.id.newCardBtn, "field 'newCardBtn'", Button.class);
    view7f0a0370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountCardsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_recycler_view = null;
    target.newCardBtn = null;

    // Detaching the listener stops clicks from calling a fragment whose views are gone.
    view7f0a0370.setOnClickListener(null);
    view7f0a0370 = null;
  }
}
