/*
 * Connects ProfileFilterFragment to the shared filter layout. The constructor puts two switches
 * and the two row containers into the fragment's fields. It attaches debouncing click listeners
 * only to backBtn and btnApply. unbind clears the fields and those two listeners and throws if it
 * is called again.
 */
package instat.ott.ui.fragments.filtersFragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class ProfileFilterFragment_ViewBinding implements Unbinder {
    private ProfileFilterFragment target;

    /**
     * Kept only so unbind can detach the listener.
     */
    private View view7f0a00a5;

    private View view7f0a0080;

    public ProfileFilterFragment_ViewBinding(final ProfileFilterFragment target, View source) {
        this.target = target;

        View view;
        target.isHideScore = Utils.findRequiredViewAsType(source, R.id.isHideScore, "field 'isHideScore'", Switch.class);
        target.isShowAvailable = Utils.findRequiredViewAsType(source, R.id.isShowAvailable, "field 'isShowAvailable'", Switch.class);
        // These rows are bound as RelativeLayout fields with no listener, unlike the sportBtn and
        // tournamentBtn clicks in MainFilterFragment_ViewBinding.
        target.sportBtn = Utils.findRequiredViewAsType(source, R.id.sportBtn, "field 'sportBtn'", RelativeLayout.class);
        target.tournamentBtn = Utils.findRequiredViewAsType(source, R.id.tournamentBtn, "field 'tournamentBtn'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'clickBackBtn'");
        view7f0a0080 = view;
        // Rapid repeat taps are collapsed into a single clickBackBtn call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBackBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnApply, "method 'clickBtnApply'");
        view7f0a00a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnApply(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFilterFragment target = this.target;
        // A second unbind throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.isHideScore = null;
        target.isShowAvailable = null;
        // The row fields are cleared like the switches, although no listeners were set on them.
        target.sportBtn = null;
        target.tournamentBtn = null;

        // Detaching the listeners removes the references they captured to the fragment.
        view7f0a0080.setOnClickListener(null);
        view7f0a0080 = null;
        view7f0a00a5.setOnClickListener(null);
        view7f0a00a5 = null;
    }
}
