/*
 * Screen that edits a filter: three radio buttons choose all, actions or selected actions, two
 * fields hold seconds before and after, and check boxes built from presenter data mark the
 * selected actions. Moxy supplies the presenter, which calls back through MatchFilterView to fill
 * the seconds fields (onBind), build the check boxes, preselect a format and toggle the progress
 * overlay. The apply button validates the seconds, passes the chosen format and values to the
 * presenter and closes the activity. The view fields are usable only between onCreateView and
 * onDestroyView, when ButterKnife unbinds them.
 */
package instat.ott.ui.fragments.filtersFragments.matchFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ActiveFilter;
import instat.ott.common.Lexics;
import instat.ott.model.PopupAction.PopupAction;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class MatchFilterFragment extends MvpAppCompatFragment implements MatchFilterView {
    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;
    @BindView(R.id.viewFormatAll)
    RadioButton viewFormatAll;
    @BindView(R.id.viewFormatActions)
    RadioButton viewFormatActions;
    @BindView(R.id.viewFormatSelected)
    RadioButton viewFormatSelected;
    @BindView(R.id.formatActions)
    LinearLayout formatActions;
    @BindView(R.id.formatSelected)
    LinearLayout formatSelected;
    @BindView(R.id.playerActsRadioGroup)
    RadioGroup playerActsRadioGroup;
    @BindView(R.id.secBeforeEditText)
    EditText secBeforeEditText;
    @BindView(R.id.secAfterEditText)
    EditText secAfterEditText;

    @InjectPresenter
    MatchFilterPresenter presenter;
    @ProvidePresenter
    MatchFilterPresenter provideMatchPresenter() {
        // Moxy calls this through the generated binder when it creates the presenter, and the
        // arguments Bundle is handed over as is, which may be null.
        return new MatchFilterPresenter(getArguments());
    }

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        // Each format button hides the selected-actions panel when it becomes checked, and only
        // viewFormatSelected then shows it again, so the panel is visible just while that format
        // is checked. Unchecking also fires these listeners, but they do nothing then.
        viewFormatAll.setOnCheckedChangeListener((buttonView, isChecked) ->{
            if (isChecked) {
                hideOptions();
            }
        });

        viewFormatActions.setOnCheckedChangeListener((buttonView, isChecked) ->{
            if (isChecked) {
                hideOptions();
            }
        });

        viewFormatSelected.setOnCheckedChangeListener((buttonView, isChecked) ->{
            if (isChecked) {
                hideOptions();
                formatSelected.setVisibility(View.VISIBLE);
            }
        });

        return view;
    }

    public void hideOptions() {
        formatSelected.setVisibility(View.GONE);
    }

    @OnClick(R.id.backBtn)
    public void clickBackBtn(View view) {
        requireActivity().finish();
    }

    @OnClick(R.id.btnApply)
    public void clickBtnApply(View view) {
        // A true result is treated as rejection: both fields are reset to the ActiveFilter default
        // constants and the screen stays open with nothing applied.
        if (presenter.validateBeforeAfter(secBeforeEditText.getText().toString(), secAfterEditText.getText().toString()) == true) {
            secBeforeEditText.setText(String.valueOf(ActiveFilter.getSecBeforeConst()));
            secAfterEditText.setText(String.valueOf(ActiveFilter.getSecAfterConst()));
            return;
        }
        // Reaching here needs both texts to parse as int, or parseInt throws
        // NumberFormatException. Math.abs turns a typed -5 into 5, so only magnitudes are passed
        // on.
        Integer secBefore = Math.abs(Integer.parseInt(secBeforeEditText.getText().toString()));
        Integer secAfter = Math.abs(Integer.parseInt(secAfterEditText.getText().toString()));

        if (viewFormatSelected.isChecked()) {
            List<Integer> actionLexics = new ArrayList<>();
            // Check box IDs were set to each action's lexic in createPopupActionCheckBoxes, so
            // this collects the lexics of the checked actions. Child views that are not CheckBoxes
            // are skipped.
            for (int i = 0; i < playerActsRadioGroup.getChildCount(); i++) {
                View childView = playerActsRadioGroup.getChildAt(i);
                if (childView instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) childView;
                    if (checkBox.isChecked()) {
                        actionLexics.add(checkBox.getId());
                    }
                }
            }

            // The presenter gets the list even when it is empty. In that case the screen stays
            // open and the choice falls back to all formats, and checking viewFormatAll fires its
            // listener, which hides the selected-actions panel.
            presenter.setFormatSelected(actionLexics, secBefore, secAfter);

            if (!actionLexics.isEmpty()) {
                requireActivity().finish();
            } else {
                viewFormatSelected.setChecked(false);
                viewFormatAll.setChecked(true);
            }

        } else {
            // Both checks run independently. If neither button is checked, nothing is sent to the
            // presenter, but the activity still finishes.
            if (viewFormatAll.isChecked()) {
                presenter.setFormatAll(secBefore, secAfter);
            }
            if (viewFormatActions.isChecked()) {
                presenter.setFormatActions(secBefore, secAfter);
            }

            requireActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field and removes the button listeners, so the view
        // fields must not be touched after this.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showProgress(Boolean toShow) {
        if (toShow) {
            this.fLProgressBar.setVisibility(View.VISIBLE);
        } else {
            this.fLProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBind() {
        // The fields show the magnitudes of the current ActiveFilter values, matching the Math.abs
        // applied in clickBtnApply.
        secAfterEditText.setText(String.valueOf(Math.abs(ActiveFilter.getInstance().getSecAfter())));
        secBeforeEditText.setText(String.valueOf(Math.abs(ActiveFilter.getInstance().getSecBefore())));
    }

    @Override
    public void createPopupActionCheckBoxes(List<PopupAction> popupActionList) {
        for (PopupAction action: popupActionList) {
            // Each box's ID is the action's lexic, which clickBtnApply reads back. As CheckBoxes
            // rather than RadioButtons, they are not made mutually exclusive by the RadioGroup
            // they join.
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setChecked(action.getChecked());
            checkBox.setId(action.getLexic());
            checkBox.setText(action.getName());
            checkBox.setTextColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.white));

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        buttonView.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.blue_light));
                    } else {
                        buttonView.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.white_radio_button));
                    }
                }
            });

            // setChecked ran before the listener was attached, so the tint for the initial state
            // is applied here by hand.
            if (checkBox.isChecked()) {
                checkBox.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.blue_light));
            } else {
                checkBox.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.white_radio_button));
            }

            playerActsRadioGroup.addView(checkBox);
        }
    }

    @Override
    public void setRadioButtonChecked(int formatTypeID) {
        // Values 1, 2 and 3 map to all, actions and selected, and any other value leaves the
        // buttons unchanged. Checking viewFormatSelected also shows its panel through its
        // listener.
        if (formatTypeID == 1) {
            viewFormatAll.setChecked(true);
        }
        if (formatTypeID == 2) {
            viewFormatActions.setChecked(true);
        }
        if (formatTypeID == 3) {
            viewFormatSelected.setChecked(true);
        }
    }
}
