/*
 * Screen that shows a progress overlay at the presenter's request and closes itself when the
 * continue button is tapped. onCreateView reads the stored language through the presenter and
 * applies it to the resources before inflating. It then binds the overlay and the click handler
 * with ButterKnife, and onDestroyView releases that binding. The presenter is dereferenced in
 * onCreateView, so it must already be injected by the time the view is created.
 */
package instat.ott.ui.fragments.addCardFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import instat.ott.R;
import instat.ott.common.LocaleHelper;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

@Deprecated
public class AddCardFragment extends MvpAppCompatFragment implements AddCardView {
    @InjectPresenter
    AddCardPresenter presenter;
    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;
    private Unbinder unbinder;

    @ProvidePresenter
    AddCardPresenter provideAddCardPresenter() {
        return new AddCardPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Resources res = getResources();
        // The locale is set before inflate so that strings resolved during inflation use the
        // chosen language.
        LocaleHelper.set(res, presenter.getQueryPreferences().getLanguage());

        View v = inflater.inflate(R.layout.fragment_add_card, container,false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @OnClick(R.id.btnContinue)
    public void clickBtnContinue(View view) {
        // Only pops the back stack; nothing is sent to the presenter.
        Navigation.findNavController(requireView()).popBackStack();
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
        // unbinder stays null if onCreateView never ran, and unbind may only be called once
        // because a second call throws.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }
}
