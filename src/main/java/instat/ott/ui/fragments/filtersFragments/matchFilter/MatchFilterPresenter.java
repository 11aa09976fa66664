package instat.ott.ui.fragments.filtersFragments.matchFilter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.PopupActions.PopupActionsItem;
import com.galsavo.ott_api.models.PopupActions.PopupActionsItemsList;
import com.galsavo.ott_api.models.PopupActions.PopupActionsListRequest;
import com.galsavo.ott_api.request.PopupActionsListRequestApi;

import instat.ott.app.App;
import instat.ott.app.DBService;
import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.ActiveFilter;
import instat.ott.common.D;
import instat.ott.model.PopupAction.PopupAction;
import instat.ott.model.PopupAction.PopupActionsConstantLexics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Edits the episode part of the global filter: the format (all, actions or selected actions) and
 * the seconds played before and after an event. The popup actions come from ActiveFilter, else from
 * Realm, else from the server, which then stores them in Realm.
 */
public class MatchFilterPresenter extends BasePresenter<MatchFilterView> {

    private final DBService dbService = App.getApp().getComponentsHolder().getAppComponent().getDBService();

    /**
     * The screen reads and writes the global filter only, so its arguments carry nothing it uses.
     */
    public MatchFilterPresenter(Bundle arguments) {
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().onBind();

        if (hasActions(ActiveFilter.getInstance().getPopupActionList())) {
            showActions();
            return;
        }

        List<PopupAction> stored = new ArrayList<>();
        dbService.getAll(PopupAction.class).subscribe(results -> stored.addAll(dbService.getCopyListRealm(results)));
        if (hasActions(stored)) {
            ActiveFilter.getInstance().setPopupActionList(stored);
            showActions();
        } else {
            requestPopupActions();
        }
    }

    /**
     * The request answers on its own thread, so the result is handed to the main thread.
     */
    private void requestPopupActions() {
        getViewState().showProgress(true);
        Handler main = new Handler(Looper.getMainLooper());
        new API().getPopupActions(new PopupActionsListRequest(), new PopupActionsListRequestApi.OnResponce() {
            @Override
            public void onComplete(PopupActionsItemsList actionsItemsList) {
                main.post(() -> {
                    // The formats keep the choice already made; the server's actions start
                    // unchecked.
                    List<PopupAction> list = new ArrayList<>(formats());
                    for (PopupActionsItem item : actionsItemsList.getPopupActionsItemList()) {
                        list.add(new PopupAction(item.getId(), item.getLexic(), item.getSport(), false));
                    }
                    ActiveFilter.getInstance().setPopupActionList(list);
                    dbService.setOrUpdateArray(list).subscribe();
                    showActions();
                    getViewState().showProgress(false);
                });
            }

            @Override
            public void onError(Throwable ex) {
                D.d("MATCH_FILTER", ex.getLocalizedMessage());
                main.post(() -> {
                    getViewState().setRadioButtonChecked(ActiveFilter.getInstance().getPopupType());
                    getViewState().showProgress(false);
                });
            }

            @Override
            public void onPrepare() {

            }
        });
    }

    /**
     * One check box per action name: the same action of several sports shares its lexic, and the
     * box's id is that lexic.
     */
    private void showActions() {
        List<PopupAction> boxes = new ArrayList<>();
        Set<Integer> lexics = new HashSet<>();
        for (PopupAction action : ActiveFilter.getInstance().getPopupActionList()) {
            if (!isFormat(action) && lexics.add(action.getLexic())) boxes.add(action);
        }
        getViewState().createPopupActionCheckBoxes(boxes);
        getViewState().setRadioButtonChecked(ActiveFilter.getInstance().getPopupType());
    }

    /**
     * True means invalid: either field is not a whole number.
     */
    public boolean validateBeforeAfter(String secBefore, String secAfter) {
        try {
            Integer.parseInt(secBefore);
            Integer.parseInt(secAfter);
        } catch (NumberFormatException e) {
            return true;
        }
        return false;
    }

    public void setFormatAll(Integer secBefore, Integer secAfter) {
        setFormat(PopupActionsConstantLexics.getFormatAll().getLexic(), secBefore, secAfter);
    }

    public void setFormatActions(Integer secBefore, Integer secAfter) {
        setFormat(PopupActionsConstantLexics.getFormatActions().getLexic(), secBefore, secAfter);
    }

    /**
     * An empty choice changes nothing; the screen stays open for another try.
     */
    public void setFormatSelected(List<Integer> actionLexics, Integer secBefore, Integer secAfter) {
        if (actionLexics.isEmpty()) return;
        for (PopupAction action : ActiveFilter.getInstance().getPopupActionList()) {
            if (!isFormat(action)) action.setChecked(actionLexics.contains(action.getLexic()));
        }
        setFormat(PopupActionsConstantLexics.getFormatSelected().getLexic(), secBefore, secAfter);
    }

    private void setFormat(Integer formatLexic, Integer secBefore, Integer secAfter) {
        List<PopupAction> list = ActiveFilter.getInstance().getPopupActionList();
        if (!hasFormats(list)) {
            list = new ArrayList<>(list);
            list.addAll(0, formats());
            ActiveFilter.getInstance().setPopupActionList(list);
        }
        for (PopupAction action : list) {
            if (isFormat(action)) action.setChecked(action.getLexic().equals(formatLexic));
        }
        ActiveFilter.getInstance().setSecBefore(secBefore);
        ActiveFilter.getInstance().setSecAfter(secAfter);
        ActiveFilter.getInstance().setChanged();
        dbService.setOrUpdateArray(list).subscribe();
    }

    /**
     * The three formats, carrying over the checked one from the current list.
     */
    private List<PopupAction> formats() {
        List<PopupAction> formats = new ArrayList<>();
        formats.add(PopupActionsConstantLexics.getFormatAll());
        formats.add(PopupActionsConstantLexics.getFormatActions());
        formats.add(PopupActionsConstantLexics.getFormatSelected());
        for (PopupAction format : formats) {
            for (PopupAction action : ActiveFilter.getInstance().getPopupActionList()) {
                if (action.getLexic().equals(format.getLexic())) format.setChecked(action.getChecked());
            }
        }
        return formats;
    }

    private boolean isFormat(PopupAction action) {
        return action.getLexic().equals(PopupActionsConstantLexics.getFormatAll().getLexic())
                || action.getLexic().equals(PopupActionsConstantLexics.getFormatActions().getLexic())
                || action.getLexic().equals(PopupActionsConstantLexics.getFormatSelected().getLexic());
    }

    private boolean hasFormats(List<PopupAction> list) {
        for (PopupAction action : list) {
            if (isFormat(action)) return true;
        }
        return false;
    }

    private boolean hasActions(List<PopupAction> list) {
        for (PopupAction action : list) {
            if (!isFormat(action)) return true;
        }
        return false;
    }
}
