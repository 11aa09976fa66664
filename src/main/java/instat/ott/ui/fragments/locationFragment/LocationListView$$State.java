/*
 * Moxy view state of the location list. Each of the three LocationListView calls becomes a command
 * that is queued, applied to every attached view, then removed. If nothing is attached the command
 * waits: showProgress(true) followed by setupLocationList, both sent before attachment, reach the
 * view in that order once it attaches.
 */
package instat.ott.ui.fragments.locationFragment;

import instat.ott.model.location.Location;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Queues each call of the presenter as a command for the attached LocationListViews; a command is delivered
 * once and is not replayed after it has been applied.
 */
public class LocationListView$$State extends MvpViewState<LocationListView> implements LocationListView
{
    @Override
    public void setupLocationList(List<Location> locationList)
    {
        SetupLocationListCommand setupLocationListCommand = new SetupLocationListCommand(locationList);
        this.viewCommands.beforeApply(setupLocationListCommand);

        // Returning before afterApply leaves the command queued; Moxy applies it when a view
        // attaches and then drops it.
        if (this.hasNotView()) {
            return;
        }

        for (LocationListView viewState : this.views) {
            viewState.setupLocationList(locationList);
        }

        // Because the command is removed here, a view recreated after delivery does not get this
        // list back from the state, and the presenter's onFirstViewAttach does not run again.
        this.viewCommands.afterApply(setupLocationListCommand);
    }


    public class SetupLocationListCommand extends ViewCommand<LocationListView> {
        public final List<Location> locationList;

        SetupLocationListCommand(List<Location> locationList)
        {
            // This strategy does not merge commands that share a tag, so two lists sent while
            // detached are both delivered, in order.
            super("setupLocationList", OneExecutionStateStrategy.class);
            this.locationList = locationList;
        }

        public void apply(LocationListView mvpView)
        {
            mvpView.setupLocationList(this.locationList);
        }
    }

    @Override
    public void onError()
    {
        OnErrorCommand onErrorCommand = new OnErrorCommand();
        this.viewCommands.beforeApply(onErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (LocationListView viewState : this.views) {
            viewState.onError();
        }

        this.viewCommands.afterApply(onErrorCommand);
    }


    public class OnErrorCommand extends ViewCommand<LocationListView> {

        OnErrorCommand()
        {
            super("onError", OneExecutionStateStrategy.class);
        }

        public void apply(LocationListView mvpView)
        {
            mvpView.onError();
        }
    }

    @Override
    public void showProgress(Boolean isShow)
    {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(isShow);
        this.viewCommands.beforeApply(showProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (LocationListView viewState : this.views) {
            viewState.showProgress(isShow);
        }

        this.viewCommands.afterApply(showProgressCommand);
    }


    public class ShowProgressCommand extends ViewCommand<LocationListView> {
        public final Boolean isShow;

        ShowProgressCommand(Boolean isShow)
        {
            super("showProgress", OneExecutionStateStrategy.class);
            this.isShow = isShow;
        }

        public void apply(LocationListView mvpView)
        {
            mvpView.showProgress(this.isShow);
        }
    }
}
