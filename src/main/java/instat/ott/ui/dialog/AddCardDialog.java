/*
 * Collects a new payment card and a billing location in a full-screen dialog and hands the typed
 * values to an OnOkClickListener. Text-change callbacks bound by ButterKnife, plus a card-number
 * formatting watcher, restyle the edited field and call validateNewCard. validateNewCard enables
 * the save button only when CreditCardHelper accepts all fields together. The expiry is
 * reformatted while it is typed, using the length recorded just before each change. Filled fields
 * move focus forward: number to holder, expiry to CVV, CVV to city, and a chosen country to city.
 * Save and close both notify the listener, if one is set, and dismiss.
 */
package instat.ott.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.CreditCardHelper;
import instat.ott.common.Lexics;
import instat.ott.common.OttPasswordTransformationMethod;
import instat.ott.model.location.Location;
import instat.ott.ui.fragments.accountFragment.CreditCardFormattingTextWatcher;

import java.util.List;

public class AddCardDialog extends DialogFragment {
    @BindView(R.id.saveCardBtn) Button saveCardBtn;
    @BindView(R.id.closeBtn) RelativeLayout closeBtn;
    @BindView(R.id.cardNum) EditText cardNum;
    @BindView(R.id.cardHolder) EditText cardHolder;
    @BindView(R.id.cardExpiry) EditText cardExpiry;
    @BindView(R.id.cardCVVCVCCode) EditText cardCVVCVCCode;
    @BindView(R.id.country) TextView country;
    @BindView(R.id.city) EditText city;
    @BindView(R.id.address) EditText address;
    @BindView(R.id.addressArea) LinearLayout addressArea;

    /**
     * Forwarded unchanged to CreditCardHelper on each validation.
     */
    Boolean addressNeeded = true;
    /**
     * oldLocation is the country currently chosen, set by setCountry or by the country picker, and
     * is what validation and onSaveClick receive; it stays null until one is chosen.
     */
    Location oldLocation, accountLocation;
    List<Location> locations;
    private OnOkClickListener listener;
    /**
     * Expiry text length captured in beforeTextChanged, which autoFixAndMoveToNext compares with
     * the new length to tell a deletion from typing.
     */
    private int previousLength = 0;

    /**
     * Lets the system re-instantiate the fragment; the locations and listener only arrive through
     * the other constructor.
     */
    public AddCardDialog() {
    }

    public AddCardDialog(List<Location> locations, Location accountLocation, OnOkClickListener listener) {
        this.locations = locations;
        this.accountLocation = accountLocation;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A title-less dialog in the app theme fills the screen, with an empty RelativeLayout as
        // placeholder content. ADJUST_PAN pans the window instead of resizing it when the keyboard
        // opens.
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout parent = new RelativeLayout(getActivity());
        parent.setLayoutParams(new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT
                        , RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.setContentView(parent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system, the dialog has neither its countries nor its listener, so it
        // closes.
        if (listener == null) {
            dismiss();
            return null;
        }
        View root = inflater.inflate(R.layout.dialog_add_card, container, false);
        ButterKnife.bind(this, root);
        Lexics.getInstance().bindView(root);
        // Must follow ButterKnife.bind, because the watcher's callbacks use the bound cardNum and
        // cardHolder fields.
        setCardFormattingTextWatcher();

        // The listener gets the raw field text: the number keeps its formatting spaces and the
        // expiry keeps its slash, unlike the stripped values that validateNewCard checks.
        saveCardBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSaveClick(
                        cardNum.getText().toString(),
                        cardHolder.getText().toString(),
                        cardExpiry.getText().toString(),
                        cardCVVCVCCode.getText().toString(),
                        oldLocation,
                        city.getText().toString(),
                        address.getText().toString());
            }
            dismiss();
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCancelClick();
                dismiss();
            }
        });

        // The holder name is forced to upper case and capped at 26 characters.
        cardHolder.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(26)});

        cardCVVCVCCode.setTransformationMethod(new OttPasswordTransformationMethod('\u2022'));
        return root;
    }

    /**
     * The formatting watcher reports validity by colouring the number white when valid and light
     * red otherwise, then revalidates the form; its nextFocus callback moves the cursor to the
     * holder field.
     */
    private void setCardFormattingTextWatcher() {
        CreditCardFormattingTextWatcher cardFormattingTextWatcher = new CreditCardFormattingTextWatcher();
        cardFormattingTextWatcher.setListener(new CreditCardFormattingTextWatcher.Listener() {
            @Override
            public void validCard(boolean isValid) {
                cardNum.setTextColor(isValid ? App.getApp().getColor(R.color.white) : App.getApp().getColor(R.color.red_light_3));
                changeTypeFace(cardNum);
                validateNewCard();
            }

            @Override
            public void nextFocus() {
                cardNum.clearFocus();
                cardHolder.requestFocus();
            }
        });
        cardNum.addTextChangedListener(cardFormattingTextWatcher);
    }

    @OnTextChanged(value = R.id.cardHolder, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void changeTypefaceCardHolder() {
        changeTypeFace(cardHolder);
        validateNewCard();
    }

    /**
     * Before the check, whitespace is removed from the number and the slash from the expiry. So
     * "1234 5678 9012 3456" and "08/27" reach the validator as 16 digits and 4 digits.
     */
    private void validateNewCard() {
        saveCardBtn.setEnabled(CreditCardHelper.validate16DigitNewCardData(
                cardNum.getText().toString().replaceAll("\\s+", ""),
                cardHolder.getText().toString(),
                cardExpiry.getText().toString().replaceAll("/", ""),
                cardCVVCVCCode.getText().toString(),
                addressNeeded, oldLocation,
                city.getText().toString(),
                address.getText().toString()));
    }

    // Formats the expiry as MM/ while typing and moves on to the CVV field once complete
    @OnTextChanged(R.id.cardExpiry)
    void autoFixAndMoveToNext() {
        // Runs from onTextChanged, after beforeExpireEtChanged has stored the old length. A
        // deletion, or any length of 3 or more, skips the fix so the user can erase the slash; at
        // 5 characters (MM/YY) focus passes to the CVV. Typing 3 as the first digit gives "03/"
        // (any digit from 2 to 9 is padded), while 1 waits for a second digit. "12" becomes "12/"
        // and "13" is cut back to "1". Each setText re-enters this method, which stops at once
        // because the new text is 3 long or shorter than before.
        int len = cardExpiry.getText().toString().trim().length();
        changeTypeFace(cardExpiry);
        validateNewCard();
        if (previousLength > len || len >= 3) {
            if (len == 5) {
                cardCVVCVCCode.requestFocus();
            }
            return;
        }
        int first = 1;
        // Text that does not parse leaves first at 1: a single character then waits, and two
        // characters get a slash appended.
        try {
            first = Integer.parseInt(cardExpiry.getText().toString());
        } catch (Exception e) {
        }
        if (len == 1 && first >= 2) {
            String fix = "0" + first + "/";
            cardExpiry.setText(fix);
            cardExpiry.setSelection(3);
        } else if (len == 2 && first <= 12) {
            String fix = cardExpiry.getText().toString() + "/";
            cardExpiry.setText(fix);
            cardExpiry.setSelection(3);
        } else if (len == 2 && first > 12) {
            cardExpiry.setText("1");
            cardExpiry.setSelection(1);
        }
    }

    /**
     * Preselects a country, or with null shows the placeholder text in gray. It writes to the
     * bound country view, so it must run after onCreateView. It does not revalidate the form.
     */
    public void setCountry(Location location) {
        oldLocation = location;
        if (location != null) {
            country.setText(location.getName());
            country.setTextColor(App.getApp().getColor(R.color.white));
            country.setTypeface(ResourcesCompat.getFont(App.getApp(), R.font.montserrat_regular_400));
            country.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        } else {
            country.setText(Lexics.getInstance().get(15144));
            country.setTextColor(App.getApp().getColor(R.color.gray_text));
            country.setTypeface(ResourcesCompat.getFont(App.getApp(), R.font.montserrat_regular_400));
            country.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        }
    }

    /**
     * Opens the picker as a child dialog with the list and the current choice. Applying a country
     * stores it, shows its name, moves focus to the city field and revalidates.
     */
    @OnClick(R.id.country)
    public void onCountryClick() {
        CountryDialog countryDialog;
        countryDialog = new CountryDialog(locations, oldLocation, new CountryDialog.ApplyListener() {
            @Override
            public void onApply(Location location) {
                oldLocation = location;

                country.setText(location.getName());
                country.setTextColor(App.getApp().getColor(R.color.white));
                country.setTypeface(ResourcesCompat.getFont(App.getApp(), R.font.montserrat_regular_400));
                country.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

                country.clearFocus();
                city.requestFocus();
                validateNewCard();
            }
        });
        countryDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Gives an EditText the regular font at 14sp whether it is empty or not; views of other types
     * are left alone.
     */
    void changeTypeFace(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            if (editText.getText().toString().length() == 0) {
                editText.setTypeface(ResourcesCompat.getFont(App.getApp(), R.font.montserrat_regular_400));
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            } else {
                editText.setTypeface(ResourcesCompat.getFont(App.getApp(), R.font.montserrat_regular_400));
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            }
        }
    }

    @OnTextChanged(value = R.id.cardExpiry, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeExpireEtChanged() {
        previousLength = cardExpiry.getText().toString().length();
    }

    @OnTextChanged(value = R.id.cardCVVCVCCode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void changeTypefaceCardCVVCVCCode() {
        changeTypeFace(cardCVVCVCCode);
        validateNewCard();
        // Typed CVV bullets are drawn at 34sp, and the empty field returns to 14sp. Once 3 or more
        // characters are in, focus moves on to the city field.
        cardCVVCVCCode.setTextSize(cardCVVCVCCode.getText().length() > 0 ? 34 : 14);
        if (cardCVVCVCCode.getText().length() > 2) {
            cardCVVCVCCode.clearFocus();
            city.requestFocus();
        }
    }

    @OnTextChanged(value = R.id.city, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void changeCity() {
        changeTypeFace(city);
        validateNewCard();
    }

    @OnTextChanged(value = R.id.address, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void changeAddress() {
        changeTypeFace(address);
        validateNewCard();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained fragment the dismiss message is cleared before super runs, so tearing
        // down the view does not also dismiss the dialog.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * Callbacks for the two exit buttons. onSaveClick receives the field texts as typed plus
     * oldLocation, which this dialog passes on without a null check.
     */
    public interface OnOkClickListener {
        void onSaveClick(String cardNumber, String holder, String expire, String cvv, Location location, String city, String address);

        void onCancelClick();
    }
}
