/*
 * Connects VerifyFragment to its inflated layout. The constructor stores the required progress
 * overlay in the fragment and installs one debounced listener on each of the two continue buttons,
 * both calling clickContinue. unbind runs once, clearing the field and both listeners, and throws
 * if called again.
 */
package instat.ott.ui.fragments.verifyFragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class VerifyFragment_ViewBinding implements Unbinder {
    private VerifyFragment target;

    /**
     * References are held so that unbind can remove the listeners installed on them.
     */
    private View view7f0a00c1;
    private View view7f0a00c0;

    public VerifyFragment_ViewBinding(final VerifyFragment target, View source) {
        this.target = target;

        View view;
        target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
        // Both lookups are required, so binding fails unless the layout contains both button ids.
        view = Utils.findRequiredView(source, R.id.btnNextTablet, "method 'clickContinue'");
        view7f0a00c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickContinue(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'clickContinue'");
        view7f0a00c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickContinue(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyFragment target = this.target;
        // A null target marks a binding that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fLProgressBar = null;

        // Detaching the listeners stops further clicks from reaching a fragment whose view was
        // destroyed.
        view7f0a00c1.setOnClickListener(null);
        view7f0a00c1 = null;
        view7f0a00c0.setOnClickListener(null);
        view7f0a00c0 = null;
    }
}
