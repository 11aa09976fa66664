package instat.ott.ui.prefsScreen;

import com.galsavo.ott_api.models.Tournaments.Tournament;

import instat.ott.model.sports.Sport;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records each call as a command. List and progress commands replace their earlier copy; the save
 * results leave the queue once delivered.
 */
public class PrefsScreenView$$State extends MvpViewState<PrefsScreenView> implements PrefsScreenView {

    @Override
    public void onPrefsSaved() {
        OnPrefsSavedCommand onPrefsSavedCommand = new OnPrefsSavedCommand();
        viewCommands.beforeApply(onPrefsSavedCommand);

        if (hasNotView()) {
            return;
        }

        for (PrefsScreenView view : views) {
            view.onPrefsSaved();
        }

        viewCommands.afterApply(onPrefsSavedCommand);
    }

    @Override
    public void onPrefsSaveError() {
        OnPrefsSaveErrorCommand onPrefsSaveErrorCommand = new OnPrefsSaveErrorCommand();
        viewCommands.beforeApply(onPrefsSaveErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PrefsScreenView view : views) {
            view.onPrefsSaveError();
        }

        viewCommands.afterApply(onPrefsSaveErrorCommand);
    }

    @Override
    public void renderSports(List<Sport> sportList) {
        RenderSportsCommand renderSportsCommand = new RenderSportsCommand(sportList);
        viewCommands.beforeApply(renderSportsCommand);

        if (hasNotView()) {
            return;
        }

        for (PrefsScreenView view : views) {
            view.renderSports(sportList);
        }

        viewCommands.afterApply(renderSportsCommand);
    }

    @Override
    public void renderTournaments(List<Tournament> tournamentList) {
        RenderTournamentsCommand renderTournamentsCommand = new RenderTournamentsCommand(tournamentList);
        viewCommands.beforeApply(renderTournamentsCommand);

        if (hasNotView()) {
            return;
        }

        for (PrefsScreenView view : views) {
            view.renderTournaments(tournamentList);
        }

        viewCommands.afterApply(renderTournamentsCommand);
    }

    @Override
    public void showProgress(Boolean show) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (PrefsScreenView view : views) {
            view.showProgress(show);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class OnPrefsSavedCommand extends ViewCommand<PrefsScreenView> {
        OnPrefsSavedCommand() {
            super("onPrefsSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PrefsScreenView mvpView) {
            mvpView.onPrefsSaved();
        }
    }

    public class OnPrefsSaveErrorCommand extends ViewCommand<PrefsScreenView> {
        OnPrefsSaveErrorCommand() {
            super("onPrefsSaveError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PrefsScreenView mvpView) {
            mvpView.onPrefsSaveError();
        }
    }

    public class RenderSportsCommand extends ViewCommand<PrefsScreenView> {
        public final List<Sport> sportList;

        RenderSportsCommand(List<Sport> sportList) {
            super("renderSports", AddToEndSingleStrategy.class);
            this.sportList = sportList;
        }

        @Override
        public void apply(PrefsScreenView mvpView) {
            mvpView.renderSports(sportList);
        }
    }

    public class RenderTournamentsCommand extends ViewCommand<PrefsScreenView> {
        public final List<Tournament> tournamentList;

        RenderTournamentsCommand(List<Tournament> tournamentList) {
            super("renderTournaments", AddToEndSingleStrategy.class);
            this.tournamentList = tournamentList;
        }

        @Override
        public void apply(PrefsScreenView mvpView) {
            mvpView.renderTournaments(tournamentList);
        }
    }

    public class ShowProgressCommand extends ViewCommand<PrefsScreenView> {
        public final Boolean show;

        ShowProgressCommand(Boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PrefsScreenView mvpView) {
            mvpView.showProgress(show);
        }
    }
}
