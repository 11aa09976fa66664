/*
 * Binds PaymentActivity's progress overlay, header, close and buy views by id from its view tree,
 * routes close-button clicks to closeBtn(), and undoes all of it in unbind.
 */
package instat.ott.ui.paymentScreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View view7f0a0134;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    // closeBtn is both a field and a click target, so the view is found once, cast to ImageView
    // for the field and also kept in view7f0a0134 for listener removal.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'closeBtn'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    view7f0a0134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeBtn();
      }
    });
    // btnBuy gets no listener here; the activity sets its click handler itself in onCreate.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fLProgressBar = null;
    target.header = null;
    target.closeBtn = null;
    target.btnBuy = null;

    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
  }
}
