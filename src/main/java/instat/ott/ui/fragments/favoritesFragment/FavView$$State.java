/*
 * Keeps a command queue for FavView and fans each view call out to every attached view. Each of
 * the four methods wraps its call in a command, records it in viewCommands with beforeApply, calls
 * the method on each view in views, and then calls afterApply. The command classes keep the call's
 * name, its strategy and its argument, so apply can repeat the same call on a view later. Every
 * command uses AddToEndStrategy, which matches the @AddToEnd marking on FavView.
 */
package instat.ott.ui.fragments.favoritesFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class FavView$$State extends MvpViewState<FavView> implements FavView {

    @Override
    public void showProgress(Boolean isShow) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(isShow);
        // Recording comes before the hasNotView check, so the call is queued even when no view is
        // attached and can be replayed once one attaches.
        viewCommands.beforeApply(showProgressCommand);

        // With no view attached the method returns after queuing, so afterApply runs only for
        // calls that actually reached a view.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same argument in the order views yields them.
        for (FavView view : views) {
            view.showProgress(isShow);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void setupAdapter() {
        SetupAdapterCommand setupAdapterCommand = new SetupAdapterCommand();
        viewCommands.beforeApply(setupAdapterCommand);

        if (hasNotView()) {
            return;
        }

        for (FavView view : views) {
            view.setupAdapter();
        }

        viewCommands.afterApply(setupAdapterCommand);
    }

    @Override
    public void notifyDataSetChanged() {
        NotifyDataSetChangedCommand notifyDataSetChangedCommand = new NotifyDataSetChangedCommand();
        viewCommands.beforeApply(notifyDataSetChangedCommand);

        if (hasNotView()) {
            return;
        }

        for (FavView view : views) {
            view.notifyDataSetChanged();
        }

        viewCommands.afterApply(notifyDataSetChangedCommand);
    }

    @Override
    public void onGetFavoritesError() {
        OnGetFavoritesErrorCommand onGetFavoritesErrorCommand = new OnGetFavoritesErrorCommand();
        viewCommands.beforeApply(onGetFavoritesErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FavView view : views) {
            view.onGetFavoritesError();
        }

        viewCommands.afterApply(onGetFavoritesErrorCommand);
    }

    /**
     * Keeps isShow in a final field so a replay passes the exact value of the original call.
     */
    public class ShowProgressCommand extends ViewCommand<FavView> {
        public final Boolean isShow;

        ShowProgressCommand(Boolean isShow) {
            // The first argument is the command's tag and must match the interface method; the
            // second picks the queue strategy.
            super("showProgress", AddToEndStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(FavView mvpView) {
            mvpView.showProgress(isShow);
        }
    }

    /**
     * The argumentless commands only carry their tag and strategy; apply repeats the bare call.
     */
    public class SetupAdapterCommand extends ViewCommand<FavView> {
        SetupAdapterCommand() {
            super("setupAdapter", AddToEndStrategy.class);
        }

        @Override
        public void apply(FavView mvpView) {
            mvpView.setupAdapter();
        }
    }

    public class NotifyDataSetChangedCommand extends ViewCommand<FavView> {
        NotifyDataSetChangedCommand() {
            super("notifyDataSetChanged", AddToEndStrategy.class);
        }

        @Override
        public void apply(FavView mvpView) {
            mvpView.notifyDataSetChanged();
        }
    }

    public class OnGetFavoritesErrorCommand extends ViewCommand<FavView> {
        OnGetFavoritesErrorCommand() {
            super("onGetFavoritesError", AddToEndStrategy.class);
        }

        @Override
        public void apply(FavView mvpView) {
            mvpView.onGetFavoritesError();
        }
    }
}
