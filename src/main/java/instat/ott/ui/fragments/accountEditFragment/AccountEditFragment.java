/*
 * Edits the signed-in user's profile. The presenter loads the user's data and pushes it in through
 * setUserInfo. The country lives in countryId and countryIso: the id comes from the user data, and
 * both come from the activity-scoped SharedLocationModel after a pick, which is read on every
 * resume. Save hands the trimmed field texts and the two country values to the presenter. Results
 * come back as onSaveSuccess, onError and showProgress.
 */
package instat.ott.ui.fragments.accountEditFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;

import instat.ott.R;
import instat.ott.common.AnalyticsHelper;
import instat.ott.common.KeyboardHelper;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.model.location.Location;
import instat.ott.model.location.SharedLocationModel;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.fragments.changePasswordFragment.ChangePasswordFragment;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

/**
 * Account edit screen (start of nav_account for TYPE_EDIT): name, phone, country, city and address
 * are saved through the presenter; the country is picked on the location screen, which hands it
 * back through the activity's SharedLocationModel; the password has its own screen.
 */
public class AccountEditFragment extends MvpAppCompatFragment implements AccountEditView {

    /**
     * These views are bound by ButterKnife in onCreateView and cleared by unbind in onDestroyView,
     * so they are null outside that span.
     */
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;

    /**
     * Injected by Moxy through provideAccountEditPresenter; it outlives the fragment's view, so
     * loaded user data survives a recreated view.
     */
    @InjectPresenter
    AccountEditPresenter presenter;

    private Unbinder unbinder;
    /**
     * The country saved with the form: the user's, until one is picked on the location screen.
     */
    private Integer countryId;
    /**
     * Set only from a picked location; setUserInfo leaves it unchanged.
     */
    private String countryIso;

    @ProvidePresenter
    AccountEditPresenter provideAccountEditPresenter() {
        return new AccountEditPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflating, so the layout is built after the locale is set from the stored
        // language.
        LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
        View v = inflater.inflate(R.layout.fragment_account_edit, container, false);
        unbinder = ButterKnife.bind(this, v);
        Lexics.getInstance().bindView(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A country picked on the location screen replaces the one shown.
        Location picked = new ViewModelProvider(requireActivity()).get(SharedLocationModel.class).getCountry();
        // The model is scoped to the activity, so a country set on the location screen is still
        // there when this fragment resumes; it is not cleared here, so it applies again on every
        // later resume.
        if (picked != null) {
            countryId = picked.getId();
            countryIso = picked.getIso1();
            country.setText(picked.getName());
        }
        AnalyticsHelper.onAnalytics(getClass().getName(), AnalyticsHelper.AccountEdit);
    }

    @Override
    public void setUserInfo(UserInfoResponse userInfo) {
        etFirstName.setText(userInfo.getFirstName());
        etLastName.setText(userInfo.getLastName());
        etPhone.setText(userInfo.getPhone());
        tvEmail.setText(userInfo.getEmail());
        etCity.setText(userInfo.getCity());
        etAddress.setText(userInfo.getAddressLine1());
        // A picked country outranks the server's: if the user picked A and a later reload, such as
        // the one after a save, returns B, the screen keeps A.
        Location picked = new ViewModelProvider(requireActivity()).get(SharedLocationModel.class).getCountry();
        if (picked == null && userInfo.getCountry() != null) {
            // Only the id and the name come from the user data; countryIso keeps its current
            // value.
            countryId = userInfo.getCountry().getId();
            country.setText(userInfo.getCountry().getName());
        }
    }

    @OnClick(R.id.country)
    public void onCountryClick(View view) {
        SharedLocationModel model = new ViewModelProvider(requireActivity()).get(SharedLocationModel.class);
        // The flag is set before navigating, so it is in place when the location screen opens.
        model.setIsCountrySelect(true);
        Navigation.findNavController(requireView()).navigate(R.id.to_LocationFragment);
    }

    @OnClick(R.id.btnChangePassword)
    public void onChangePasswordClick(View view) {
        // The change-password screen needs the loaded user data, so the click does nothing until
        // that data has arrived.
        if (presenter.getUserInfoResponse() == null) return;
        Bundle args = new Bundle();
        args.putSerializable(ChangePasswordFragment.EXTRA, presenter.getUserInfoResponse());
        Navigation.findNavController(requireView()).navigate(R.id.to_changePasswordFragment, args);
    }

    @OnClick(R.id.btnSave)
    public void onSaveClick(View view) {
        KeyboardHelper.hideKeyboard(requireActivity());
        // countryIso and countryId may be null here; the presenter ignores the call until the user
        // data is loaded.
        presenter.saveUserInfo(etFirstName.getText().toString().trim(), etLastName.getText().toString().trim(),
                etPhone.getText().toString().trim(), countryIso, countryId,
                etCity.getText().toString().trim(), etAddress.getText().toString().trim());
    }

    @OnClick(R.id.header)
    public void onBack(View view) {
        // Closes the whole activity rather than stepping back in the navigation graph.
        requireActivity().finish();
    }

    @Override
    public void onSaveSuccess() {
        new InfoDialog(Lexics.getInstance().get(6579), "Saved").show(getChildFragmentManager(), "");
    }

    @Override
    public void onError(String error) {
        new InfoDialog(Lexics.getInstance().get(737), error).show(getChildFragmentManager(), "");
    }

    @Override
    public void showProgress(Boolean show) {
        fLProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never reached the binding step.
        if (unbinder != null) unbinder.unbind();
    }
}
