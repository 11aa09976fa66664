/*
 * Moxy view state of the match filter screen. Each MatchFilterView call is wrapped in a tagged
 * command, applied at once to every attached view and kept in viewCommands, so a view that
 * attaches later catches up by replaying the queue. Since each command drops its earlier copy and
 * moves to the end, a replay holds at most four commands, one per method, in the order they were
 * last called.
 */
package instat.ott.ui.fragments.filtersFragments.matchFilter;

import instat.ott.model.PopupAction.PopupAction;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records each call as a command; a later command of the same name replaces the queued one.
 */
public class MatchFilterView$$State extends MvpViewState<MatchFilterView> implements MatchFilterView {

    @Override
    public void showProgress(Boolean toShow) {
        // The command is built and queued before the view check, so the call is recorded even when
        // no view is attached.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(toShow);
        viewCommands.beforeApply(showProgressCommand);

        // With no view attached the call ends here; the queued command is applied when a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly; the queued command only serves views that attach
        // later.
        for (MatchFilterView view : views) {
            view.showProgress(toShow);
        }

        // AddToEndSingleStrategy does nothing after applying, so the command stays in the queue
        // for replay.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void onBind() {
        OnBindCommand onBindCommand = new OnBindCommand();
        viewCommands.beforeApply(onBindCommand);

        if (hasNotView()) {
            return;
        }

        for (MatchFilterView view : views) {
            view.onBind();
        }

        viewCommands.afterApply(onBindCommand);
    }

    @Override
    public void createPopupActionCheckBoxes(List<PopupAction> popupActionList) {
        // The command holds the caller's list object itself, so changes made to that list before a
        // replay show up in the replayed call.
        CreatePopupActionCheckBoxesCommand createPopupActionCheckBoxesCommand = new CreatePopupActionCheckBoxesCommand(popupActionList);
        viewCommands.beforeApply(createPopupActionCheckBoxesCommand);

        if (hasNotView()) {
            return;
        }

        for (MatchFilterView view : views) {
            view.createPopupActionCheckBoxes(popupActionList);
        }

        viewCommands.afterApply(createPopupActionCheckBoxesCommand);
    }

    @Override
    public void setRadioButtonChecked(int formatTypeID) {
        // In showActions this call follows createPopupActionCheckBoxes, and the replay keeps that
        // order, since calling a command again moves it to the end.
        SetRadioButtonCheckedCommand setRadioButtonCheckedCommand = new SetRadioButtonCheckedCommand(formatTypeID);
        viewCommands.beforeApply(setRadioButtonCheckedCommand);

        if (hasNotView()) {
            return;
        }

        for (MatchFilterView view : views) {
            view.setRadioButtonChecked(formatTypeID);
        }

        viewCommands.afterApply(setRadioButtonCheckedCommand);
    }

    public class ShowProgressCommand extends ViewCommand<MatchFilterView> {
        public final Boolean toShow;

        ShowProgressCommand(Boolean toShow) {
            // The tag is the key for replacement: after showProgress(true) then
            // showProgress(false), only the false command is left to replay.
            super("showProgress", AddToEndSingleStrategy.class);
            this.toShow = toShow;
        }

        @Override
        public void apply(MatchFilterView mvpView) {
            mvpView.showProgress(toShow);
        }
    }

    public class OnBindCommand extends ViewCommand<MatchFilterView> {
        OnBindCommand() {
            super("onBind", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MatchFilterView mvpView) {
            mvpView.onBind();
        }
    }

    public class CreatePopupActionCheckBoxesCommand extends ViewCommand<MatchFilterView> {
        public final List<PopupAction> popupActionList;

        CreatePopupActionCheckBoxesCommand(List<PopupAction> popupActionList) {
            super("createPopupActionCheckBoxes", AddToEndSingleStrategy.class);
            this.popupActionList = popupActionList;
        }

        @Override
        public void apply(MatchFilterView mvpView) {
            mvpView.createPopupActionCheckBoxes(popupActionList);
        }
    }

    public class SetRadioButtonCheckedCommand extends ViewCommand<MatchFilterView> {
        public final int formatTypeID;

        SetRadioButtonCheckedCommand(int formatTypeID) {
            super("setRadioButtonChecked", AddToEndSingleStrategy.class);
            this.formatTypeID = formatTypeID;
        }

        @Override
        public void apply(MatchFilterView mvpView) {
            mvpView.setRadioButtonChecked(formatTypeID);
        }
    }
}
