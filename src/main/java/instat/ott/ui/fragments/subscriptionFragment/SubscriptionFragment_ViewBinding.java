/*
 * Connects SubscriptionFragment to its inflated layout. The constructor looks up three required
 * views by id, stores them in the fragment's fields, and routes clicks on the Done button to
 * clickBtnDone. unbind reverses this once, nulling the fields and detaching the listener; a second
 * call throws.
 */
package instat.ott.ui.fragments.subscriptionFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
    private SubscriptionFragment target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View view7f0a00b1;

    public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
        this.target = target;

        View view;
        target.rlSubscription = Utils.findRequiredViewAsType(source, R.id.rlSubscription, "field 'rlSubscription'", RelativeLayout.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
        // The description text goes into the error raised when the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.btnDone, "method 'clickBtnDone'");
        view7f0a00b1 = view;
        // The debouncing listener filters rapid repeat clicks before calling the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnDone(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubscriptionFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlSubscription = null;
        target.logo = null;
        target.fLProgressBar = null;

        view7f0a00b1.setOnClickListener(null);
        view7f0a00b1 = null;
    }
}
