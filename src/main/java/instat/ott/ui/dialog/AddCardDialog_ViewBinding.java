/*
 * Connects AddCardDialog to its inflated layout and later disconnects it. The constructor looks up
 * each required view by id, fills the dialog's fields and attaches listeners that call the
 * dialog's annotated methods; unbind reverses all of it. Each view that gets a listener is kept in
 * a field, together with its watcher, so unbind removes exactly that watcher. The holder, CVV,
 * city and address watchers act after the text changes. The expiry watcher acts before and during
 * the change, and the country label gets a click handler instead.
 */
package instat.ott.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class AddCardDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private AddCardDialog target;

  private View cardHolderView;
  private TextWatcher cardHolderTextWatcher;
  private View cardExpiryView;
  private TextWatcher cardExpiryTextWatcher;
  private View cardCvvView;
  private TextWatcher cardCvvTextWatcher;
  private View countryView;
  private View cityView;
  private TextWatcher cityTextWatcher;
  private View addressView;
  private TextWatcher addressTextWatcher;

  @UiThread
  public AddCardDialog_ViewBinding(AddCardDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and methods for the error raised when the id is
    // missing or the view has another type.
    target.saveCardBtn = Utils.findRequiredViewAsType(source, R.id.saveCardBtn, "field 'saveCardBtn'", Button.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.cardNum, "field 'cardNum'", EditText.class);
    // Views that get listeners are fetched as plain View first, so the same reference can be cast
    // into the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.cardHolder, "field 'cardHolder' and method 'changeTypefaceCardHolder'");
    target.cardHolder = Utils.castView(view, R.id.cardHolder, "field 'cardHolder'", EditText.class);
    cardHolderView = view;
    cardHolderTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.changeTypefaceCardHolder();
      }
    };
    ((TextView) view).addTextChangedListener(cardHolderTextWatcher);
    // beforeTextChanged feeds beforeExpireEtChanged and onTextChanged feeds autoFixAndMoveToNext,
    // so the old length is stored before the reformatting reads it; afterTextChanged does nothing.
    view = Utils.findRequiredView(source, R.id.cardExpiry, "field 'cardExpiry', method 'autoFixAndMoveToNext', and method 'beforeExpireEtChanged'");
    target.cardExpiry = Utils.castView(view, R.id.cardExpiry, "field 'cardExpiry'", EditText.class);
    cardExpiryView = view;
    cardExpiryTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.autoFixAndMoveToNext();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeExpireEtChanged();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cardExpiryTextWatcher);
    view = Utils.findRequiredView(source, R.id.cardCVVCVCCode, "field 'cardCVVCVCCode' and method 'changeTypefaceCardCVVCVCCode'");
    target.cardCVVCVCCode = Utils.castView(view, R.id.cardCVVCVCCode, "field 'cardCVVCVCCode'", EditText.class);
    cardCvvView = view;
    cardCvvTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.changeTypefaceCardCVVCVCCode();
      }
    };
    ((TextView) view).addTextChangedListener(cardCvvTextWatcher);
    view = Utils.findRequiredView(source, R.id.country, "field 'country' and method 'onCountryClick'");
    target.country = Utils.castView(view, R.id.country, "field 'country'", TextView.class);
    countryView = view;
    // A debouncing listener suppresses clicks that come in rapid succession, so a quick double tap
    // does not open two country pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'changeCity'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", EditText.class);
    cityView = view;
    cityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.changeCity();
      }
    };
    ((TextView) view).addTextChangedListener(cityTextWatcher);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'changeAddress'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", EditText.class);
    addressView = view;
    addressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.changeAddress();
      }
    };
    ((TextView) view).addTextChangedListener(addressTextWatcher);
    // A field binding only; the address area gets no listener.
    target.addressArea = Utils.findRequiredViewAsType(source, R.id.addressArea, "field 'addressArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws; otherwise target is cleared before any other
    // cleanup.
    AddCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no reference to the views of the destroyed layout.
    target.saveCardBtn = null;
    target.closeBtn = null;
    target.cardNum = null;
    target.cardHolder = null;
    target.cardExpiry = null;
    target.cardCVVCVCCode = null;
    target.country = null;
    target.city = null;
    target.address = null;
    target.addressArea = null;

    ((TextView) cardHolderView).removeTextChangedListener(cardHolderTextWatcher);
    cardHolderTextWatcher = null;
    cardHolderView = null;
    ((TextView) cardExpiryView).removeTextChangedListener(cardExpiryTextWatcher);
    cardExpiryTextWatcher = null;
    cardExpiryView = null;
    ((TextView) cardCvvView).removeTextChangedListener(cardCvvTextWatcher);
    cardCvvTextWatcher = null;
    cardCvvView = null;
    // The country label had a click listener rather than a watcher, so that listener is cleared
    // instead.
    countryView.setOnClickListener(null);
    countryView = null;
    ((TextView) cityView).removeTextChangedListener(cityTextWatcher);
    cityTextWatcher = null;
    cityView = null;
    ((TextView) addressView).removeTextChangedListener(addressTextWatcher);
    addressTextWatcher = null;
    addressView = null;
  }
}
