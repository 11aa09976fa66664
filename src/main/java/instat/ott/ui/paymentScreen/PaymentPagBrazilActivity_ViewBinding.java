/*
 * Finds PaymentPagBrazilActivity's views, including the WebView, and assigns them to the
 * activity's annotated fields. It also wires the close button to closeBtn(). unbind() reverses
 * this. Every lookup is required, so a missing or mistyped view throws while binding.
 */
package instat.ott.ui.paymentScreen;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class PaymentPagBrazilActivity_ViewBinding implements Unbinder {
    private PaymentPagBrazilActivity target;

    /**
     * Holds the close button view so unbind can detach its click listener.
     */
    private View view7f0a0134;

    public PaymentPagBrazilActivity_ViewBinding(PaymentPagBrazilActivity target) {
        // Searches the window's decor view, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentPagBrazilActivity_ViewBinding(final PaymentPagBrazilActivity target, View source) {
        this.target = target;

        View view;
        target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        // Found once and used for both the field and the click handler, with the description
        // naming both in any error.
        view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'closeBtn'");
        target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
        view7f0a0134 = view;
        // Rapid repeat taps are debounced, so closeBtn, and with it onPaymentCancel, runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBtn();
            }
        });
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", TextView.class);
        // Required like the others. A layout without a WebView of this id fails here rather than
        // later in onPagBrazilPaymentPrepared.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        PaymentPagBrazilActivity target = this.target;
        // Throws on a second call, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fLProgressBar = null;
        target.header = null;
        target.closeBtn = null;
        target.btnBuy = null;
        target.webview = null;

        // Detaching the listener drops this binding's reference to the activity held through the
        // listener.
        view7f0a0134.setOnClickListener(null);
        view7f0a0134 = null;
    }
}
