/*
 * Moxy view state for ProfileView: each of the four calls wraps its argument in a command,
 * beforeApply puts it in the queue, then it runs on every attached view. Under
 * AddToEndSingleStrategy a new command removes any queued one with the same name and goes to the
 * end, and afterApply keeps it, so a view that attaches later replays the latest call of each
 * kind, in the order they last came.
 */
package instat.ott.ui.fragments.profileFragment;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Search.ItemModel;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records each call as a command; a later command of the same name replaces the queued one.
 */
public class ProfileView$$State extends MvpViewState<ProfileView> implements ProfileView {

    @Override
    public void setupMatchesList(List<Match> list) {
        SetupMatchesListCommand setupMatchesListCommand = new SetupMatchesListCommand(list);
        viewCommands.beforeApply(setupMatchesListCommand);

        // No view yet: the command is already queued and will be applied on attach.
        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setupMatchesList(list);
        }

        viewCommands.afterApply(setupMatchesListCommand);
    }

    @Override
    public void setProfileColor(String color) {
        SetProfileColorCommand setProfileColorCommand = new SetProfileColorCommand(color);
        viewCommands.beforeApply(setProfileColorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setProfileColor(color);
        }

        viewCommands.afterApply(setProfileColorCommand);
    }

    @Override
    public void showProgress(Boolean value) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(value);
        viewCommands.beforeApply(showProgressCommand);

        // A progress value sent with no view attached replaces any earlier queued one, so only the
        // last true or false is applied.
        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showProgress(value);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void setData(ItemModel item) {
        SetDataCommand setDataCommand = new SetDataCommand(item);
        viewCommands.beforeApply(setDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setData(item);
        }

        viewCommands.afterApply(setDataCommand);
    }

    public class SetupMatchesListCommand extends ViewCommand<ProfileView> {
        /**
         * Holds the list reference it was given, not a copy; ProfilePresenter passes its one
         * growing list, so a replay shows the list as it is then.
         */
        public final List<Match> list;

        SetupMatchesListCommand(List<Match> list) {
            // The name given to super is the key by which an older queued command of this kind is
            // replaced.
            super("setupMatchesList", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setupMatchesList(list);
        }
    }

    public class SetProfileColorCommand extends ViewCommand<ProfileView> {
        public final String color;

        SetProfileColorCommand(String color) {
            super("setProfileColor", AddToEndSingleStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setProfileColor(color);
        }
    }

    public class ShowProgressCommand extends ViewCommand<ProfileView> {
        public final Boolean value;

        ShowProgressCommand(Boolean value) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showProgress(value);
        }
    }

    public class SetDataCommand extends ViewCommand<ProfileView> {
        /**
         * Holds the ItemModel itself, so a favourite change made on it later also shows when this
         * command is replayed.
         */
        public final ItemModel item;

        SetDataCommand(ItemModel item) {
            super("setData", AddToEndSingleStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setData(item);
        }
    }
}
