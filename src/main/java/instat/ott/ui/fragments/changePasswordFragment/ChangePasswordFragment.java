/*
 * Password-change screen with three masked fields, eye toggles that unmask them, and an apply
 * button. The caller's arguments carry a UserInfoResponse under EXTRA, which becomes the
 * presenter's constructor input. onCreateView sets the locale, inflates, binds views, hands the
 * view to Lexics and then attaches watchers. Every edit reruns verifyFields, which enables apply
 * only when the local checks pass. Apply sends the new password to the presenter, which answers
 * through onSaveSuccess or onError, both of which hide the progress overlay.
 */
package instat.ott.ui.fragments.changePasswordFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;

import instat.ott.R;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.common.OttPasswordTransformationMethod;
import instat.ott.ui.adapter.LocationAdapter;
import instat.ott.ui.dialog.InfoDialog;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class ChangePasswordFragment extends MvpAppCompatFragment implements ChangePasswordView {

    /**
     * Argument key under which the caller must store a serializable UserInfoResponse before the
     * presenter is first created.
     */
    public static final String EXTRA = "extra";

    @InjectPresenter
    ChangePasswordPresenter presenter;
    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;
    @BindView(R.id.etOldPass)
    EditText etOldPass;
    @BindView(R.id.etNewPass)
    EditText etNewPass;
    @BindView(R.id.etRepeatNewPass)
    EditText etRepeatNewPass;
    @BindView(R.id.showOldPassword)
    ImageView showOldPassword;
    @BindView(R.id.showNewPassword)
    ImageView showNewPassword;
    @BindView(R.id.showRepeatNewPassword)
    ImageView showRepeatNewPassword;
    @BindView(R.id.btnApply)
    Button btnApply;

    private Unbinder mUnbinder;
    private LocationAdapter adapter = null;

    @ProvidePresenter
    ChangePasswordPresenter provideCountryListPresenter() {
        // The value is cast unchecked, so anything other than a UserInfoResponse under EXTRA
        // throws here.
        return new ChangePasswordPresenter((UserInfoResponse) getArguments().getSerializable(EXTRA));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Resources res = getResources();
        LocaleHelper.set(res, presenter.getQueryPreferences().getLanguage());

        View v = inflater.inflate(R.layout.fragment_change_password, container,false);
        mUnbinder = ButterKnife.bind(this, v);
        Lexics.getInstance().bindView(v);
        // initFields must follow ButterKnife.bind because it uses the bound EditText and Button
        // fields.
        initFields();

        return v;
    }

    private void initFields(){
        // Every field starts masked, and showHide treats a non-null transformation method as the
        // hidden state.
        etOldPass.setTransformationMethod(new OttPasswordTransformationMethod('*'));
        etNewPass.setTransformationMethod(new OttPasswordTransformationMethod('*'));
        etRepeatNewPass.setTransformationMethod(new OttPasswordTransformationMethod('*'));

        // All three watchers call the same check, so the apply button reflects an edit in any
        // field.
        etOldPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                verifyFields();
            }
        });

        etNewPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                verifyFields();
            }
        });

        etRepeatNewPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                verifyFields();
            }
        });
    }

    /**
     * Disables the button first, and each failed check returns with it still disabled. For
     * example, with a stored password "abc", old "abc", new "xyz" and repeat "xyz", every check
     * passes; with repeat "xy", the method stops at the equality check.
     */
    private void verifyFields() {
        btnApply.setEnabled(false);

        if(etNewPass.getText().toString().isEmpty() || etRepeatNewPass.getText().toString().isEmpty()) return;
        if(!etNewPass.getText().toString().equals(etRepeatNewPass.getText().toString())) return;
        // The old password is compared with the copy kept in query preferences, not checked by a
        // server call.
        if(!etOldPass.getText().toString().equals(presenter.getQueryPreferences().getUserPassword())) return;
        if(etOldPass.getText().toString().equals(etNewPass.getText().toString())) return;
        // This check is reached only when the old field already equals the stored password, so it
        // can stop the method only when that stored value is empty.
        if(etOldPass.getText().toString().isEmpty()) return;

        btnApply.setEnabled(true);
    }

    @OnClick(R.id.showOldPassword)
    public void showHideOldPass(View view) {
        showHide(etOldPass, showOldPassword);
    }

    @OnClick(R.id.showNewPassword)
    public void showHideNewPass(View view) {
        showHide(etNewPass, showNewPassword);
    }

    @OnClick(R.id.showRepeatNewPassword)
    public void showHideRepeatNewPass(View view) {
        showHide(etRepeatNewPass, showRepeatNewPassword);
    }

    public void showHide(EditText editText, ImageView image){
        // A null transformation method means the text is currently shown in clear, so the branch
        // masks it again and switches the icon.
        if(editText.getTransformationMethod() != null){
            editText.setTransformationMethod(null);
            image.setImageResource(R.drawable.ic_visibility_on);
        }
        else{
            editText.setTransformationMethod(new OttPasswordTransformationMethod('*'));
            image.setImageResource(R.drawable.ic_visibility_off);
        }
        // Places the cursor after the last character so that typing continues at the end of the
        // text.
        editText.setSelection(editText.length());
    }

    @OnClick(R.id.btnApply)
    public void savePassword(View v) {
        // Sends only the new password; the old one was already checked in verifyFields.
        presenter.saveNewUserPassword(etNewPass.getText().toString());
    }


    @OnClick(R.id.header)
    public void onBack(View v) {
        Navigation.findNavController(requireView()).popBackStack();
    }

    @Override
    public void onSaveSuccess() {
        showProgress(false);
        // The button stays disabled until the next edit reruns verifyFields.
        btnApply.setEnabled(false);
        // Both the title and the message are looked up in Lexics by numeric key.
        InfoDialog infoDialog = new InfoDialog(Lexics.getInstance().get(Integer.valueOf(6579)), Lexics.getInstance().get(Integer.valueOf(15139)));
        infoDialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void onError(int msg) {
        showProgress(false);
        // The title comes from Lexics, and the message is the string resource id supplied by the
        // presenter.
        InfoDialog errorDialog = new InfoDialog(Lexics.getInstance().get(Integer.valueOf(737)), getString(msg));
        errorDialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void showProgress(Boolean show) {
        if(show) {
            fLProgressBar.setVisibility(View.VISIBLE);
        } else {
            fLProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is null if views were never bound, and it must not be unbound twice because
        // the binding throws on a second call.
        if(mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
