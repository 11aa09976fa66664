package instat.ott.ui.dialog.tournamentDialogView;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Tournaments.Tournament;
import com.galsavo.ott_api.models.Tournaments.TournamentsRequest;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.D;
import instat.ott.model.sports.Sport;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the tournament list for the picker. A null sport asks for the tournaments of every sport.
 */
public class TournamentPresenter extends BasePresenter<TournamentView> {

    public void getTournaments(Sport sport) {
        getViewState().showProgress(true);
        new API().getTournamentsList(new TournamentsRequest(sport == null ? null : sport.getId()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <R> void onComplete(R response) {
                // The dialog hides the progress itself once the list is bound.
                getViewState().bindTournamentsList(response == null ? new ArrayList<>() : (List<Tournament>) response);
            }

            @Override
            public void onError(Throwable error) {
                D.d("TOURNAMENTS", String.valueOf(error));
                getViewState().showProgress(false);
            }
        });
    }
}
