/*
 * Shows a verification screen with two continue buttons that share one handler, which navigates to
 * the login destination. It also has a progress overlay that the presenter toggles. The language
 * from the presenter's preferences is applied before the layout is inflated. ButterKnife then
 * binds views and clicks, and Lexics processes the view tree. The unbinder from onCreateView is
 * released in onDestroyView.
 */
package instat.ott.ui.fragments.verifyFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import instat.ott.R;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class VerifyFragment extends MvpAppCompatFragment implements VerifyView {
    @InjectPresenter
    VerifyPresenter presenter;
    @ProvidePresenter
    VerifyPresenter provideVerifyPresenter(){
        return new VerifyPresenter();
    }

    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;

    private Unbinder unbinder;

    public VerifyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The locale is set before inflation so that the layout's resources resolve in the stored
        // language.
        LocaleHelper.set(getResources(),presenter.getQueryPreferences().getLanguage());
        View v = inflater.inflate(R.layout.fragment_verify, container, false);
        unbinder = ButterKnife.bind(this, v);
        Lexics.getInstance().bindView(v);
        return v;
    }

    @OnClick({R.id.btnNext, R.id.btnNextTablet})
    public void clickContinue(View v) {
        // Finds the controller by the activity's nav host id rather than from this fragment's
        // view, and navigates by action id without passing any arguments.
        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_launch_fragment);
        navController.navigate(R.id.to_loginFragment);
    }



    @Override
    public void showProgress(Boolean mustToShow) {
        // The Boolean is unboxed, so null throws a NullPointerException.
        if (mustToShow)
            fLProgressBar.setVisibility(View.VISIBLE);
        else fLProgressBar.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound; unbind clears the overlay field and
        // both button listeners.
        if (unbinder != null) unbinder.unbind();
    }
}
