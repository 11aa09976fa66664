/*
 * Attaches debouncing click listeners on backBtn and btnApply that call SearchFilterFragment's
 * clickBackBtn and clickBtnApply, and removes them in unbind. No view fields are assigned into the
 * fragment.
 */
package instat.ott.ui.fragments.filtersFragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class SearchFilterFragment_ViewBinding implements Unbinder {
    private SearchFilterFragment target;

    /**
     * Kept only so unbind can detach the listener.
     */
    private View view7f0a00a5;

    private View view7f0a0080;

    public SearchFilterFragment_ViewBinding(final SearchFilterFragment target, View source) {
        this.target = target;

        View view;
        // Throws, naming the method in its message, if the layout lacks this view.
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'clickBackBtn'");
        view7f0a0080 = view;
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
        SearchFilterFragment target = this.target;
        // Only one unbind is allowed; a second throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // With no bound fields, unbind only detaches the two listeners and drops its references.
        view7f0a0080.setOnClickListener(null);
        view7f0a0080 = null;
        view7f0a00a5.setOnClickListener(null);
        view7f0a00a5 = null;
    }
}
