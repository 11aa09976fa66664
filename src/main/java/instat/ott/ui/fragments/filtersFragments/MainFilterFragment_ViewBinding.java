/*
 * Connects MainFilterFragment to its inflated layout. The constructor finds four required views
 * and puts them into the fragment's annotated fields. It then attaches debouncing click listeners
 * to four buttons, each of which forwards to the matching fragment handler. unbind undoes both
 * steps and works only once.
 */
package instat.ott.ui.fragments.filtersFragments;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class MainFilterFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value marks this binding as already released.
     */
    private MainFilterFragment target;

    /**
     * Each button is kept here only so unbind can detach its listener.
     */
    private View view7f0a00a5;

    private View view7f0a0080;

    private View view7f0a0450;

    private View view7f0a04fd;

    public MainFilterFragment_ViewBinding(final MainFilterFragment target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, raises an exception whose message includes the
        // description string, so layout mistakes fail at bind time.
        target.isHideScore = Utils.findRequiredViewAsType(source, R.id.isHideScore, "field 'isHideScore'", Switch.class);
        target.isShowAvailable = Utils.findRequiredViewAsType(source, R.id.isShowAvailable, "field 'isShowAvailable'", Switch.class);
        target.sportType = Utils.findRequiredViewAsType(source, R.id.sportType, "field 'sportType'", TextView.class);
        target.tournamentType = Utils.findRequiredViewAsType(source, R.id.tournamentType, "field 'tournamentType'", TextView.class);
        // The local view variable is reused for each button before it is stored in its own field.
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'clickBackBtn'");
        view7f0a0080 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap runs the fragment
        // handler once.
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
        view = Utils.findRequiredView(source, R.id.sportBtn, "method 'clickSportBtn'");
        view7f0a0450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSportBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tournamentBtn, "method 'clickTournamentBtn'");
        view7f0a04fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTournamentBtn(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainFilterFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after onDestroyView.
        target.isHideScore = null;
        target.isShowAvailable = null;
        target.sportType = null;
        target.tournamentType = null;

        // The anonymous listeners capture target, so removing them drops the views' reference to
        // the fragment.
        view7f0a0080.setOnClickListener(null);
        view7f0a0080 = null;
        view7f0a00a5.setOnClickListener(null);
        view7f0a00a5 = null;
        view7f0a0450.setOnClickListener(null);
        view7f0a0450 = null;
        view7f0a04fd.setOnClickListener(null);
        view7f0a04fd = null;
    }
}
