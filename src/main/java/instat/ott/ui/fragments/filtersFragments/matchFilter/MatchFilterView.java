package instat.ott.ui.fragments.filtersFragments.matchFilter;

import instat.ott.model.PopupAction.PopupAction;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

/**
 * Each command replaces an earlier one of the same name, so a recreated view is filled once.
 */
@AddToEndSingle
public interface MatchFilterView extends MvpView {

    void showProgress(Boolean toShow);

    void onBind();

    void createPopupActionCheckBoxes(List<PopupAction> popupActionList);

    void setRadioButtonChecked(int formatTypeID);
}
