/*
 * Shows the empty match-data screen. Moxy injects a presenter made by
 * provideMatchDataEmptyPresenter; onCreateView then applies the stored language, inflates the
 * layout, binds its views and lets Lexics fill its texts. onDestroyView releases the view binding.
 */
package instat.ott.ui.fragments.matchDataEmptyFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import instat.ott.R;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class MatchDataEmptyFragment extends MvpAppCompatFragment implements MatchDataEmptyView {
    private Unbinder unbinder;

    @InjectPresenter
    MatchDataEmptyPresenter presenter;

    @ProvidePresenter
    MatchDataEmptyPresenter provideMatchDataEmptyPresenter() {
        return new MatchDataEmptyPresenter();
    }

    public static MatchDataEmptyFragment newInstance() {
        // An empty Bundle is set so the fragment has arguments even though none are passed.
        Bundle args = new Bundle();
        MatchDataEmptyFragment fragment = new MatchDataEmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The locale is applied before inflation so resources resolved while inflating use the
        // stored language; this relies on the presenter already being injected.
        LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
        View view = inflater.inflate(R.layout.fragment_match_data_empty, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView being reached without onCreateView having bound
        // views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
