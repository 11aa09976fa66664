package instat.ott.ui.prefsScreen;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Sport.SportItem;
import com.galsavo.ott_api.models.Sport.SportsListRequest;
import com.galsavo.ott_api.models.Tournaments.Tournament;
import com.galsavo.ott_api.models.Tournaments.TournamentsRequest;
import com.galsavo.ott_api.models.UserPreferences.SaveUserPreferencesRequest;
import com.galsavo.ott_api.models.UserPreferences.UserPreferences;
import com.galsavo.ott_api.models.UserPreferences.UserPreferencesRequest;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.AccountSession;
import instat.ott.common.D;
import instat.ott.model.sports.Sport;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's preferred tournaments into AccountSession, then the sports and the tournaments
 * of the checked sports, each tournament checked when it is a preference. Every change is saved
 * by the view through saveUserPreferenses.
 */
public class PrefsScreenPresenter extends BasePresenter<PrefsScreenView> {

    private List<Sport> sports = new ArrayList<>();
    private List<Tournament> tournaments = new ArrayList<>();

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showProgress(true);
        new API().getUserPreferences(new UserPreferencesRequest(AccountSession.getInstance().getUserId()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR response) {
                AccountSession.getInstance().getPrefs().clear();
                if (response != null) AccountSession.getInstance().addPrefs((List<UserPreferences>) response);
                requestSports();
            }

            @Override
            public void onError(Throwable error) {
                D.d("PREFS", error.getLocalizedMessage());
                requestSports();
            }
        });
    }

    private void requestSports() {
        new API().getSportsList(new SportsListRequest(), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR response) {
                sports = new ArrayList<>();
                if (response != null) {
                    for (SportItem item : (List<SportItem>) response) {
                        sports.add(new Sport(item));
                    }
                }
                getViewState().renderSports(sports);
                requestTournaments();
            }

            @Override
            public void onError(Throwable error) {
                D.d("PREFS", error.getLocalizedMessage());
                getViewState().showProgress(false);
            }
        });
    }

    /**
     * One request for every sport; the checked sports pick what is shown.
     */
    private void requestTournaments() {
        new API().getTournamentsList(new TournamentsRequest(null), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR response) {
                tournaments = response != null ? (List<Tournament>) response : new ArrayList<>();
                for (Tournament tournament : tournaments) {
                    tournament.setChecked(AccountSession.getInstance().isPref(tournament));
                }
                getViewState().renderTournaments(getTournamentsOfCheckedSports());
            }

            @Override
            public void onError(Throwable error) {
                D.d("PREFS", error.getLocalizedMessage());
                getViewState().showProgress(false);
            }
        });
    }

    /**
     * A new list each time: the adapter may pad the list it gets.
     */
    private List<Tournament> getTournamentsOfCheckedSports() {
        List<Tournament> list = new ArrayList<>();
        for (Tournament tournament : tournaments) {
            for (Sport sport : sports) {
                if (sport.isChecked() && tournament.getSport() != null && tournament.getSport() == sport.getId()) {
                    list.add(tournament);
                }
            }
        }
        return list;
    }

    /**
     * Unchecking a sport drops its preferences and hides its tournaments; checking it shows them
     * again.
     */
    public void onSelectSport(Integer sportId, Boolean isSelected) {
        for (Sport sport : sports) {
            if (sport.getId() == sportId) sport.setChecked(isSelected);
        }
        if (!isSelected) {
            AccountSession.getInstance().clearPrefBySportId(sportId);
            for (Tournament tournament : tournaments) {
                if (sportId.equals(tournament.getSport())) tournament.setChecked(false);
            }
        }
        getViewState().renderTournaments(getTournamentsOfCheckedSports());
    }

    public void saveUserPreferenses(List<UserPreferences> prefs) {
        new API().saveUserPreferences(new SaveUserPreferencesRequest(AccountSession.getInstance().getUserId(), prefs), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR response) {

            }

            @Override
            public void onError(Throwable error) {
                D.d("PREFS", error.getLocalizedMessage());
                getViewState().onPrefsSaveError();
            }
        });
    }
}
