/*
 * Binds two click targets of a ForgotPasswordInfoDialog. The constructor finds okBtn and
 * cancelArea in the source view, and findRequiredView throws if either id is missing. It forwards
 * debounced clicks to target.onOkClick and target.onCancel. Both views are kept in fields so
 * unbind can detach their listeners and drop the references.
 */
package instat.ott.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class ForgotPasswordInfoDialog_ViewBinding implements Unbinder {
  private ForgotPasswordInfoDialog target;

  private View view7f0a037a;

  private View view7f0a00ec;

  public ForgotPasswordInfoDialog_ViewBinding(ForgotPasswordInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.okBtn, "method 'onOkClick'");
    view7f0a037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelArea, "method 'onCancel'");
    view7f0a00ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws here
    // before it reaches the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a037a.setOnClickListener(null);
    view7f0a037a = null;
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
  }
}
