/*
 * Shows a reduced filter screen that reuses the main filter layout and edits only the score-hiding
 * and availability switches. On view creation it hides the sport and tournament rows and copies
 * the two flags from ActiveFilter into working fields. Apply writes just those two flags back,
 * leaving the filter's sport and tournament unchanged, and Back finishes without writing.
 */
package instat.ott.ui.fragments.filtersFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import instat.ott.R;
import instat.ott.common.ActiveFilter;
import instat.ott.common.Lexics;

import moxy.MvpAppCompatFragment;

public class ProfileFilterFragment extends MvpAppCompatFragment {


    /**
     * Bound only so onCreateView can hide these rows; no click handler is attached to them.
     */
    @BindView(R.id.sportBtn)
    RelativeLayout sportBtn;
    @BindView(R.id.isHideScore)
    Switch isHideScore;
    @BindView(R.id.isShowAvailable)
    Switch isShowAvailable;
    @BindView(R.id.tournamentBtn)
    RelativeLayout tournamentBtn;
    private Boolean _isHideScore;
    private Boolean _isShowAvailable;

    private Unbinder unbinder;


    public ProfileFilterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The same layout as MainFilterFragment, so its sportType and tournamentType views exist
        // but are never bound or used here.
        View view = inflater.inflate(R.layout.fragment_main_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        // The layout is shared with the main filter; sport and tournament choice is hidden here
        sportBtn.setVisibility(View.GONE);
        tournamentBtn.setVisibility(View.GONE);

        _isHideScore = ActiveFilter.getInstance().isHideScore();
        _isShowAvailable = ActiveFilter.getInstance().isShowAvailable();

        // Set before the listeners are attached, so loading these values does not fire them.
        isHideScore.setChecked(_isHideScore);
        isShowAvailable.setChecked(_isShowAvailable);

        isHideScore.setOnCheckedChangeListener((buttonView, isChecked) -> {
            _isHideScore = isChecked;
        });

        isShowAvailable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            _isShowAvailable = isChecked;

        });

        return view;
    }


    @OnClick(R.id.backBtn)
    public void clickBackBtn(View view) {
        // Finishes without writing, so switch changes made on this screen are lost.
        requireActivity().finish();
    }


    @OnClick(R.id.btnApply)
    public void clickBtnApply(View view) {
        // Only the two flags are written; the sport and tournament held by ActiveFilter stay as
        // they were.
        ActiveFilter.getInstance().setHideScore(_isHideScore);
        ActiveFilter.getInstance().setShowAvailable(_isShowAvailable);

        requireActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against teardown before bind ran.
        if (unbinder != null) unbinder.unbind();
    }
}
