/*
 * Shows a subscription screen whose only action, the Done button, pops the navigation back stack.
 * It also shows or hides a progress overlay when its presenter asks. Moxy's base fragment supplies
 * the presenter during onCreate, so it is ready in onCreateView, where the stored language is
 * applied before the layout is inflated. ButterKnife then fills the view fields, and Lexics
 * processes the same view tree. The unbinder kept from onCreateView is released in onDestroyView,
 * after which the view fields are null.
 */
package instat.ott.ui.fragments.subscriptionFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class SubscriptionFragment extends MvpAppCompatFragment implements SubscriptionView {

    @InjectPresenter
    SubscriptionPresenter presenter;
    @ProvidePresenter
    SubscriptionPresenter provideSubscriptionPresenter(){
        return new SubscriptionPresenter();
    }


    @BindView(R.id.rlSubscription)
    RelativeLayout rlSubscription;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;
    private Unbinder unbinder;

    public SubscriptionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The locale must be set before inflating so that strings and resources in the new layout
        // resolve for the stored language.
        LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
        View v = inflater.inflate(R.layout.fragment_subscription, container, false);
        unbinder = ButterKnife.bind(this, v);
        Lexics.getInstance().bindView(v);
        return v;
    }

    @OnClick({R.id.btnDone})
    public void clickBtnDone(View v) {
        // Returns to the previous destination of the controller that owns this fragment's view;
        // requireView throws if the view no longer exists.
        Navigation.findNavController(requireView()).popBackStack();
    }

    @Override
    public void showProgress(Boolean mustToShow) {
        // The Boolean is unboxed here, so a null argument throws a NullPointerException.
        if (mustToShow)
            fLProgressBar.setVisibility(View.VISIBLE);
        else fLProgressBar.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a destroyed view that was never bound; unbind clears the view
        // fields and the Done listener.
        if (unbinder != null) unbinder.unbind();
    }
}
