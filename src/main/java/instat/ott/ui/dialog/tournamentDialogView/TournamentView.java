package instat.ott.ui.dialog.tournamentDialogView;

import com.galsavo.ott_api.models.Tournaments.Tournament;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * Each command reaches the attached dialog once and is not replayed on reattach.
 */
@OneExecution
public interface TournamentView extends MvpView {

    void bindTournamentsList(List<Tournament> tournaments);

    void showProgress(Boolean isShow);
}
