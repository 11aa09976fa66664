/*
 * ButterKnife binding for AccountEditFragment. The constructor finds each annotated view in the
 * inflated layout, assigns it to the fragment's field, and attaches debounced click listeners that
 * call the fragment's four @OnClick methods. unbind undoes all of it. Every clickable view is also
 * kept here so its listener can be removed later, including the two that have no field in the
 * fragment.
 */
package instat.ott.ui.fragments.accountEditFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class AccountEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private AccountEditFragment target;

  /**
   * The four views below are kept only to detach their listeners in unbind.
   */
  private View viewCountry;

  private View viewChangePassword;

  private View viewSave;

  private View viewHeader;

  @UiThread
  public AccountEditFragment_ViewBinding(final AccountEditFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in the message, so a layout change fails at bind time rather than later.
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // This view serves both a field and a click handler, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.country, "field 'country' and method 'onCountryClick'");
    target.country = Utils.castView(view, R.id.country, "field 'country'", TextView.class);
    viewCountry = view;
    // The debouncing listener drops a click that follows another before the main thread has reset
    // it, so a double tap runs onCountryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick(p0);
      }
    });
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
    // btnChangePassword and header have no field in the fragment; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onChangePasswordClick'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header, "method 'onBack'");
    viewHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountEditFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view references so it holds no views past onDestroyView.
    target.etFirstName = null;
    target.etLastName = null;
    target.etPhone = null;
    target.tvEmail = null;
    target.country = null;
    target.etCity = null;
    target.etAddress = null;
    target.btnSave = null;
    target.fLProgressBar = null;

    // Removing the listeners stops the views from pointing back at the fragment.
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewHeader.setOnClickListener(null);
    viewHeader = null;
  }
}
