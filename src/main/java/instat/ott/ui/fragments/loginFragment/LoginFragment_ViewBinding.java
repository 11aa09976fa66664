/*
 * Connects a LoginFragment to its inflated layout. The constructor finds each required child view
 * in source by resource id, casts it to the expected widget type and stores it in the fragment's
 * fields. It also attaches debouncing click listeners that forward taps to the fragment's handler
 * methods. The six clickable views are kept in private fields so unbind can later detach their
 * listeners. unbind is meant to run once after construction: it clears the fragment's view fields
 * and the listeners, and a second call throws IllegalStateException.
 */
package instat.ott.ui.fragments.loginFragment;

import android.view.View;
import android.widget.Button;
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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LoginFragment target;

  /**
   * Each view field like this one holds a clickable view found in the constructor, kept only so
   * unbind can remove its listener and drop the reference.
   */
  private View view7f0a00be;

  private View view7f0a00c6;

  private View view7f0a0438;

  private View view7f0a022a;

  private View view7f0a00ba;

  private View view7f0a00b6;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type; the quoted string names the field in that error.
    target.txtLogin = Utils.findRequiredViewAsType(source, R.id.txtLogin, "field 'txtLogin'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    // Looked up uncast first because the same view both fills btnLogin and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'clickLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view7f0a00be = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches clickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegistration, "field 'btnRegistration' and method 'clickRegistration'");
    target.btnRegistration = Utils.castView(view, R.id.btnRegistration, "field 'btnRegistration'", Button.class);
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegistration(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPassword, "field 'showPassword' and method 'clickShowPassword'");
    target.showPassword = Utils.castView(view, R.id.showPassword, "field 'showPassword'", ImageView.class);
    view7f0a0438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowPassword(p0);
      }
    });
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", LinearLayout.class);
    target.upLayout = Utils.findRequiredViewAsType(source, R.id.upLayout, "field 'upLayout'", LinearLayout.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rlLogin, "field 'rlLogin'", RelativeLayout.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgotPassword, "field 'forgotPassword' and method 'onForgotPasswordClick'");
    target.forgotPassword = Utils.castView(view, R.id.forgotPassword, "field 'forgotPassword'", TextView.class);
    view7f0a022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onForgotPasswordClick takes no argument, so the clicked view p0 is not passed on.
        target.onForgotPasswordClick();
      }
    });
    target.infoDescription = Utils.findRequiredViewAsType(source, R.id.infoDescription, "field 'infoDescription'", TextView.class);
    // The Google and Facebook buttons are found only to attach listeners; no fragment field holds
    // them, so unbind clears just their listeners.
    view = Utils.findRequiredView(source, R.id.btnGoogleAuth, "method 'clickGoogleAuth'");
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoogleAuth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFacebookAuth, "method 'clickFacebookAuth'");
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFacebookAuth(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Calling unbind twice, or after target was otherwise cleared, fails here instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding released before the remaining steps run.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding views of a destroyed
    // layout.
    target.txtLogin = null;
    target.txtPassword = null;
    target.btnLogin = null;
    target.btnRegistration = null;
    target.showPassword = null;
    target.fLProgressBar = null;
    target.centerLayout = null;
    target.upLayout = null;
    target.rlLogin = null;
    target.errorMessage = null;
    target.forgotPassword = null;
    target.infoDescription = null;

    // Removing each listener stops the view from keeping a reference to the fragment through the
    // anonymous listener.
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
    view7f0a0438.setOnClickListener(null);
    view7f0a0438 = null;
    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
  }
}
