/*
 * Connects AddCardFragment to its inflated layout. The constructor stores the progress overlay on
 * the fragment and wires a debounced click on the continue button to clickBtnContinue. unbind
 * reverses both steps and can run only once, because target becomes null and a second call throws.
 */
package instat.ott.ui.fragments.addCardFragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class AddCardFragment_ViewBinding implements Unbinder {
    private AddCardFragment target;

    /**
     * Holds the continue button so that unbind can detach its click listener.
     */
    private View view7f0a00ac;

    @UiThread
    public AddCardFragment_ViewBinding(final AddCardFragment target, View source) {
        this.target = target;

        // A required lookup throws if the layout lacks this id or the view is not a FrameLayout.
        target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnContinue, "method 'clickBtnContinue'");
        view7f0a00ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnContinue(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddCardFragment target = this.target;
        // target doubles as the bound flag: it is null once unbind has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fLProgressBar = null;

        // Removing the listener stops the button from calling into a fragment whose views are
        // gone.
        view7f0a00ac.setOnClickListener(null);
        view7f0a00ac = null;
    }
}
