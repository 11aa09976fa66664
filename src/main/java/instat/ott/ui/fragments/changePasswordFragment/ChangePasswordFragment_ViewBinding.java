/*
 * Binds ChangePasswordFragment's eight view fields and five click handlers from the inflated
 * layout. Each click goes through a debounced listener to the matching fragment method. Required
 * lookups throw if an id is missing or its view has the wrong type. The five stored clickable
 * views let unbind detach their listeners, and unbind clears every fragment field and refuses to
 * run a second time.
 */
package instat.ott.ui.fragments.changePasswordFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and serves as the marker that bindings are already cleared.
     */
    private ChangePasswordFragment target;

    /**
     * Holds the show-old-password toggle, so that unbind can remove its listener.
     */
    private View view7f0a0437;

    /**
     * Holds the show-new-password toggle for the same reason.
     */
    private View view7f0a0436;

    /**
     * Holds the show-repeat-password toggle for the same reason.
     */
    private View view7f0a0439;

    /**
     * Holds the apply button for the same reason.
     */
    private View view7f0a00a5;

    /**
     * Holds the header, which is only clickable and has no fragment field.
     */
    private View view7f0a0259;

    @UiThread
    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        target.etOldPass = Utils.findRequiredViewAsType(source, R.id.etOldPass, "field 'etOldPass'", EditText.class);
        target.etNewPass = Utils.findRequiredViewAsType(source, R.id.etNewPass, "field 'etNewPass'", EditText.class);
        target.etRepeatNewPass = Utils
                .findRequiredViewAsType(source, R.id.etRepeatNewPass, "field 'etRepeatNewPass'", EditText.class);
        View view;
        // The toggle is both a field and a click target, so it is looked up once as a View and
        // then cast, and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.showOldPassword, "field 'showOldPassword' and method 'showHideOldPass'");
        target.showOldPassword = Utils.castView(view, R.id.showOldPassword, "field 'showOldPassword'", ImageView.class);
        view7f0a0437 = view;
        // The debounced listener keeps rapid repeated taps from each reaching the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHideOldPass(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.showNewPassword, "field 'showNewPassword' and method 'showHideNewPass'");
        target.showNewPassword = Utils.castView(view, R.id.showNewPassword, "field 'showNewPassword'", ImageView.class);
        view7f0a0436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHideNewPass(p0);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.showRepeatNewPassword, "field 'showRepeatNewPassword' and method 'showHideRepeatNewPass'");
        target.showRepeatNewPassword = Utils
                .castView(view, R.id.showRepeatNewPassword, "field 'showRepeatNewPassword'", ImageView.class);
        view7f0a0439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHideRepeatNewPass(p0);
            }
        });
        // The click goes to savePassword, while the button's enabled state is set by the
        // fragment's verifyFields.
        view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'savePassword'");
        target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
        view7f0a00a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.savePassword(p0);
            }
        });
        // The overlay is looked up after the click targets; lookup order does not matter because
        // each id is found independently in source.
        target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
        // The header is bound only for its click, which pops the back stack through onBack.
        view = Utils.findRequiredView(source, R.id.header, "method 'onBack'");
        view7f0a0259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // A second unbind throws instead of silently clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment must not touch these fields, because every one of them is null
        // until the next bind.
        target.etOldPass = null;
        target.etNewPass = null;
        target.etRepeatNewPass = null;
        target.showOldPassword = null;
        target.showNewPassword = null;
        target.showRepeatNewPassword = null;
        target.btnApply = null;
        target.fLProgressBar = null;

        // Each listener is removed before its reference is dropped, so the detached views no
        // longer call into the fragment.
        view7f0a0437.setOnClickListener(null);
        view7f0a0437 = null;
        view7f0a0436.setOnClickListener(null);
        view7f0a0436 = null;
        view7f0a0439.setOnClickListener(null);
        view7f0a0439 = null;
        view7f0a00a5.setOnClickListener(null);
        view7f0a00a5 = null;
        view7f0a0259.setOnClickListener(null);
        view7f0a0259 = null;
    }
}
