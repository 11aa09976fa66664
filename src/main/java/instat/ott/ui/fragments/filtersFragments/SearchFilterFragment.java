package instat.ott.ui.fragments.filtersFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import instat.ott.R;
import instat.ott.common.Lexics;

import moxy.MvpAppCompatFragment;

/**
 * Full search screen, opened from the search panel's btnFullSearch as the TYPE_ADDITIONAL_SEARCH
 * start of the filters graph. It holds no options of its own: back and apply both close the
 * filters screen, back to the search.
 */
public class SearchFilterFragment extends MvpAppCompatFragment {

    private Unbinder unbinder;

    public SearchFilterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);
        return view;
    }

    @OnClick(R.id.backBtn)
    public void clickBackBtn(View view) {
        requireActivity().finish();
    }

    @OnClick(R.id.btnApply)
    public void clickBtnApply(View view) {
        requireActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created.
        if (unbinder != null) unbinder.unbind();
    }
}
