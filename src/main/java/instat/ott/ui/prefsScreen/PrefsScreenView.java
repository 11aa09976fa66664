package instat.ott.ui.prefsScreen;

import com.galsavo.ott_api.models.Tournaments.Tournament;

import instat.ott.model.sports.Sport;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * The lists and the progress keep their latest state for a recreated view; the save results are
 * delivered once.
 */
@AddToEndSingle
public interface PrefsScreenView extends MvpView {

    @OneExecution
    void onPrefsSaved();

    @OneExecution
    void onPrefsSaveError();

    void renderSports(List<Sport> sportList);

    void renderTournaments(List<Tournament> tournamentList);

    void showProgress(Boolean show);
}
