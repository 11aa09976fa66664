/*
 * Connects RegisterFragment to its inflated layout. The constructor looks up each view id under
 * source, casts it and assigns it to the matching fragment field, then installs click listeners
 * that forward to the fragment's handler methods. The five clickable views are also kept here so
 * unbind can detach their listeners. unbind nulls every fragment view field and drops the target,
 * and only one call per binding succeeds.
 */
package instat.ott.ui.fragments.registrationFragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding already released.
   */
  private RegisterFragment target;

  private View showPasswordView;

  private View btnRegisterView;

  private View btnBackView;

  private View selectCountryBtnView;

  private View clickAreaTermsView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field and a click handler.
    View view;
    // Each lookup fails with the quoted description if the id is absent or the view has another
    // type, so a layout that drops one of these views breaks binding at once.
    target.rlReg = Utils.findRequiredViewAsType(source, R.id.rlReg, "field 'rlReg'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtSurName = Utils.findRequiredViewAsType(source, R.id.txtSurName, "field 'txtSurName'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditText.class);
    target.txtMail = Utils.findRequiredViewAsType(source, R.id.txtMail, "field 'txtMail'", EditText.class);
    target.txtPass = Utils.findRequiredViewAsType(source, R.id.txtPass, "field 'txtPass'", EditText.class);
    // Views with both a field and a click handler are looked up once, cast for the field and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.showPassword, "field 'showPassword' and method 'clickShowPassword'");
    target.showPassword = Utils.castView(view, R.id.showPassword, "field 'showPassword'", ImageView.class);
    showPasswordView = view;
    // The debouncing listener collapses rapid repeated taps into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowPassword(p0);
      }
    });
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field 'txtCountry'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txtCity, "field 'txtCity'", AutoCompleteTextView.class);
    target.txtPostalCode = Utils.findRequiredViewAsType(source, R.id.txtPostalCode, "field 'txtPostalCode'", EditText.class);
    target.txtAddress_1 = Utils.findRequiredViewAsType(source, R.id.txtAddress_1, "field 'txtAddress_1'", EditText.class);
    target.txtAddress_2 = Utils.findRequiredViewAsType(source, R.id.txtAddress_2, "field 'txtAddress_2'", EditText.class);
    target.txtPhoneCode = Utils.findRequiredViewAsType(source, R.id.txtPhoneCode, "field 'txtPhoneCode'", EditText.class);
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'clickRegister'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'clickBtnBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnBack(p0);
      }
    });
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", LinearLayout.class);
    target.upLayout = Utils.findRequiredViewAsType(source, R.id.upLayout, "field 'upLayout'", LinearLayout.class);
    target.checkBoxTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.checkBoxTermsAndConditions, "field 'checkBoxTermsAndConditions'", CheckBox.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    // These two views have click handlers but no fragment field, so they are stored only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.selectCountryBtn, "method 'clickSelectCountryBtn'");
    selectCountryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectCountryBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickAreaTermsAndConditions, "method 'showTermsAndConditions'");
    clickAreaTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTermsAndConditions();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the guard above trip on any later call.
    this.target = null;

    // Nulling the fields drops the fragment's references to a view tree it no longer shows.
    target.rlReg = null;
    target.txtName = null;
    target.txtSurName = null;
    target.txtPhone = null;
    target.txtMail = null;
    target.txtPass = null;
    target.showPassword = null;
    target.txtCountry = null;
    target.txtCity = null;
    target.txtPostalCode = null;
    target.txtAddress_1 = null;
    target.txtAddress_2 = null;
    target.txtPhoneCode = null;
    target.fLProgressBar = null;
    target.btnRegister = null;
    target.btnBack = null;
    target.centerLayout = null;
    target.upLayout = null;
    target.checkBoxTermsAndConditions = null;
    target.errorMessage = null;

    // Listeners are removed from the stored views so those views no longer call back into the
    // fragment.
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    selectCountryBtnView.setOnClickListener(null);
    selectCountryBtnView = null;
    clickAreaTermsView.setOnClickListener(null);
    clickAreaTermsView = null;
  }
}
