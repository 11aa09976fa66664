/*
 * Drives the quick sign-up screen: the user enters an email and password, ticks the terms box and
 * taps register. That tap validates the input locally and hands only the email and password to
 * RegisterPresenter.registerFast. The presenter answers through the RegisterView callbacks
 * showProgress, onRegisterError, onRegisterSuccess and onCitiesSuggestion, which become progress
 * states, dialogs, navigation and a city dropdown. The chosen country lives in selectedCountry:
 * the phone-code watcher, the country picker and onResume write it, and city lookups read it.
 * Views exist from onCreateView to onDestroyView, and the keyboard layout listener from onStart to
 * onStop.
 */
package instat.ott.ui.fragments.registrationFragment;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavo.ott_api.models.Location.CityItem;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.AnalyticsHelper;
import instat.ott.common.KeyboardHelper;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.common.MetricsHelper;
import instat.ott.common.OttPasswordTransformationMethod;
import instat.ott.model.location.Location;
import instat.ott.model.location.SharedLocationModel;
import instat.ott.ui.adapter.LocationSuggestionsAdapter;
import instat.ott.ui.dialog.InfoDialog;

import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class RegisterFragment extends MvpAppCompatFragment implements RegisterView {

    @BindView(R.id.rlReg)
    RelativeLayout rlReg;

    @BindView(R.id.txtName)
    EditText txtName;

    @BindView(R.id.txtSurName)
    EditText txtSurName;

    @BindView(R.id.txtPhone)
    EditText txtPhone;

    @BindView(R.id.txtMail)
    EditText txtMail;

    @BindView(R.id.txtPass)
    EditText txtPass;

    @BindView(R.id.showPassword)
    ImageView showPassword;

    @BindView(R.id.txtCountry)
    TextView txtCountry;

    @BindView(R.id.txtCity)
    AutoCompleteTextView txtCity;

    @BindView(R.id.txtPostalCode)
    EditText txtPostalCode;

    @BindView(R.id.txtAddress_1)
    EditText txtAddress_1;

    @BindView(R.id.txtAddress_2)
    EditText txtAddress_2;

    @BindView(R.id.txtPhoneCode)
    EditText txtPhoneCode;

    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;

    @BindView(R.id.btnRegister)
    Button btnRegister;

    @BindView(R.id.btnBack)
    Button btnBack;

    @BindView(R.id.centerLayout)
    LinearLayout centerLayout;

    @BindView(R.id.upLayout)
    LinearLayout upLayout;

    @BindView(R.id.checkBoxTermsAndConditions)
    CheckBox checkBoxTermsAndConditions;

    @BindView(R.id.errorMessage)
    TextView errorMessage;

    @InjectPresenter
    RegisterPresenter presenter;

    /**
     * Moxy calls this to create the presenter, and the presenters binder assigns the result into
     * presenter.
     */
    @ProvidePresenter
    RegisterPresenter provideRegisterPresenter() {
        return new RegisterPresenter();
    }

    private Unbinder unbinder;

    /**
     * Current country, or null when nothing matches; the phone-code watcher can reset it to null,
     * and it is passed to city lookups and to the country picker.
     */
    private Location selectedCountry = null;

    /**
     * Starts false to match the masked transformation set in onCreateView; clickShowPassword flips
     * it.
     */
    private Boolean isPassShown = false;

    /**
     * Kept in a field so onStop can remove the same listener instance that onStart added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * The argument bundle is empty; no arguments are read back by this fragment.
     */
    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The locale is applied before inflating so the layout's resources resolve in the language
        // stored in the presenter's preferences.
        LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Binding must come first, since every view field used below stays null until ButterKnife
        // fills it.
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        // Both address hints use one lexic text and differ only by the appended " 1" or " 2".
        txtAddress_1.setHint(Lexics.getInstance().get(15203) + " 1");

        txtAddress_2.setHint(Lexics.getInstance().get(15203) + " 2");

        txtPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke; a code with no match sets selectedCountry to null but
                // leaves the label showing the last country name found.
                selectedCountry = presenter.getCountryByCode(charSequence.toString());
                if (selectedCountry != null){
                    txtCountry.setText(selectedCountry.getName());
                    txtCountry.setTextColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // isPerformingCompletion is true while a dropdown pick fills the field, so
                // choosing a suggestion starts no new search; the trimmed lowercase text must also
                // have at least two characters, e.g. " Mo " becomes "mo" and is sent, while "m" is
                // not.
                if (!txtCity.isPerformingCompletion() && charSequence.toString().toLowerCase().trim().length()>=2) {
                    presenter.getCities(selectedCountry, charSequence.toString().toLowerCase().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        initFields();

        txtPass.setTransformationMethod(new OttPasswordTransformationMethod('\u2b24'));

        return view;
    }

    @Override
    public void onCitiesSuggestion(List<CityItem> cities) {
        // A null list leaves the current adapter and dropdown unchanged.
        if(cities == null){
            return;
        }
        // A fresh adapter replaces the previous one on every result, so the dropdown shows only
        // the latest suggestions.
        LocationSuggestionsAdapter adapter = new LocationSuggestionsAdapter(getContext(), android.R.layout.simple_list_item_1, cities);
        txtCity.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        txtCity.showDropDown();
    }

    @OnClick(R.id.btnRegister)
    public void clickRegister(View v) {
        // Checks run in order and stop at the first failure: an empty email or password shows one
        // dialog, a malformed email another, and a short password only reveals errorMessage. The
        // name, phone and address fields are not read here.
        if (!txtMail.getText().toString().equals("") && !txtPass.getText().toString().equals("")) {
            if (Patterns.EMAIL_ADDRESS.matcher(txtMail.getText().toString()).matches()) {
                // Example: "abcdefg" (7 characters) shows errorMessage, while "abcdefgh" (8)
                // proceeds to the presenter.
                if(txtPass.getText().toString().length() >= 8) {
                    KeyboardHelper.hideKeyboard(getActivity());

                    presenter.registerFast(txtMail.getText().toString(), txtPass.getText().toString());
                } else {
                    errorMessage.setVisibility(View.VISIBLE);
                }
            } else {
                InfoDialog infoDialog = new InfoDialog(Lexics.getInstance().get(737), Lexics.getInstance().get(15181));
                infoDialog.show(getChildFragmentManager(), "");
            }
        } else {
            InfoDialog infoDialog = new InfoDialog(Lexics.getInstance().get(737), Lexics.getInstance().get(15138));
            infoDialog.show(getChildFragmentManager(), "");
        }
    }

    @OnClick(R.id.showPassword)
    public void clickShowPassword(View v) {
        isPassShown = !isPassShown;
        // After the toggle, false masks the text with the custom dot transformation and true
        // removes the transformation so the plain text shows.
        if (!isPassShown) {
            showPassword.setImageResource(R.drawable.ic_visibility_off);
            txtPass.setTransformationMethod(new OttPasswordTransformationMethod('\u2b24'));
        } else {
            showPassword.setImageResource(R.drawable.ic_visibility_on);
            txtPass.setTransformationMethod(null);
        }
        // Puts the cursor after the last character once the display mode changes.
        txtPass.setSelection(txtPass.length());
    }

    @OnClick(R.id.btnBack)
    public void clickBtnBack(View v) {
        Navigation.findNavController(requireActivity(), R.id.nav_host_launch_fragment).navigate(R.id.to_loginFragment);
    }

    @OnClick(R.id.selectCountryBtn)
    public void clickSelectCountryBtn(View v) {
        // Clears the activity-scoped shared model before seeding it; the second lookup with the
        // same activity returns that same instance.
        new ViewModelProvider(requireActivity())
                .get(SharedLocationModel.class)
                .clear();

        SharedLocationModel sharedLocationModel= new ViewModelProvider(requireActivity())
                .get(SharedLocationModel.class);

        // The model is marked as choosing a country, gets the current country and drops any city;
        // onResume reads the country back from it when this fragment resumes.
        sharedLocationModel.setIsCountrySelect(true);
        sharedLocationModel.setCountry(selectedCountry);
        sharedLocationModel.setCity(null);
        
        Navigation.findNavController(requireActivity(), R.id.nav_host_launch_fragment).navigate(R.id.to_LocationFragment);
    }

    @Override
    public void onRegisterError(Integer val, Boolean isReturn) {
        // Code 2 gets its own lexic message in a plain dialog. Every other code gets the default
        // error text, and its OK button pops this screen off the back stack only when isReturn is
        // true.
        if (val != 2) {
            InfoDialog infoDialog1 = new InfoDialog(Lexics.getInstance().get(737), getString(R.string.error_default), new InfoDialog.OnOkClickListener() {
                @Override
                public void onOkClick() {
                    if (isReturn) {
                        Navigation.findNavController(requireView()).popBackStack();
                    }
                }

                @Override
                public void onCancelClick() {

                }
            });
            infoDialog1.show(getChildFragmentManager(), "");
        } else {
            InfoDialog infoDialog2 = new InfoDialog(Lexics.getInstance().get(737), Lexics.getInstance().get(15204));
            infoDialog2.show(getChildFragmentManager(), "");
        }

    }

    @Override
    public void onRegisterSuccess(String val) {

        // A successful sign-up goes back to the login screen; the returned value is not used.
        Navigation.findNavController(requireActivity(), R.id.nav_host_launch_fragment).navigate(R.id.to_loginFragment);
    }

    @OnClick(R.id.clickAreaTermsAndConditions)
    public void showTermsAndConditions() {
        // Opens the terms page through a view intent, handled by whichever app accepts that link.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://auth.ott-service.example/terms-and-conditions?client_id=CLIENT_ID")));
    }

    @Override
    public void showProgress(Boolean val) {
        // While busy, the form and register button are GONE, and the top layout and back button
        // are INVISIBLE so they keep their space; false restores all five.
        if (val) {
            centerLayout.setVisibility(View.GONE);
            btnRegister.setVisibility(View.GONE);
            fLProgressBar.setVisibility(View.VISIBLE);
            upLayout.setVisibility(View.INVISIBLE);
            btnBack.setVisibility(View.INVISIBLE);
        } else {
            centerLayout.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.VISIBLE);
            fLProgressBar.setVisibility(View.GONE);
            upLayout.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
        }
        // The password-length message is hidden in both branches, so any progress change clears
        // it.
        errorMessage.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new listener is made on each start and removed in onStop, so only one is attached
        // while the fragment is started.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                if(getView()!=null){
                    getView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = getView().getRootView().getHeight();

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    int keypadHeight = screenHeight - (r.bottom - r.top);

                    // Example: a root height of 2000 px with a visible frame from 0 to 1200 gives
                    // 800, above 400, so both layouts slide up by 84 dp over 100 ms; a frame
                    // ending at 1950 gives 50 and they slide back to 0.
                    if (keypadHeight > 400) {
                        centerLayout.animate().setDuration(100).translationY(-MetricsHelper.getDP(84)).start();
                        upLayout.animate().setDuration(100).translationY(-MetricsHelper.getDP(84)).start();
                    } else {
                        centerLayout.animate().setDuration(100).translationY(0).start();
                        upLayout.animate().setDuration(100).translationY(0).start();
                    }
                }
            }
        };
        getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.onAnalytics(this.getClass().getName(), "Регистрация");


        SharedLocationModel sharedLocationModel= new ViewModelProvider(requireActivity())
                .get(SharedLocationModel.class);

        // Whenever the shared model holds a country, it replaces the current selection; within
        // this fragment only clickSelectCountryBtn resets the model.
        if (sharedLocationModel.getCountry() != null) {
            selectedCountry = sharedLocationModel.getCountry();
            // The first character of the phone code is dropped before display. This setText fires
            // the phone-code watcher, which reassigns selectedCountry from
            // presenter.getCountryByCode, and the label lines below use that reassigned value.
            txtPhoneCode.setText(selectedCountry.getPhoneCode().substring(1));
            txtCountry.setText(selectedCountry.getName());
            txtCountry.setTextColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.white));
        }

        // Paired with presenter.onPause, which is called from onStop rather than from onPause.
        presenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onPause();
        // Detaches the instance created in onStart so layout changes after stopping no longer move
        // the layouts.
        getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check skips unbinding when no binding was made.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * The email field, password field and terms checkbox each re-run validateRegisterData on
     * change, keeping the register button in step with all three.
     */
    private void initFields() {

        txtMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validateRegisterData();
            }
        });

        txtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validateRegisterData();
            }
        });

        checkBoxTermsAndConditions.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                validateRegisterData();
            }
        });
    }

    private void validateRegisterData() {
        // Enabled only when the email matches the pattern, the password is non-empty and the terms
        // box is checked; the eight-character minimum is left to clickRegister. Example: a valid
        // email, password "abc" and a ticked box enable the button, and tapping it then shows
        // errorMessage.
        boolean isAllowEnabledBtn = Patterns.EMAIL_ADDRESS.matcher(txtMail.getText()).matches() && !txtPass.getText().toString().equals("") && checkBoxTermsAndConditions.isChecked();
        if(isAllowEnabledBtn){
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setEnabled(false);
        }
    }
}
