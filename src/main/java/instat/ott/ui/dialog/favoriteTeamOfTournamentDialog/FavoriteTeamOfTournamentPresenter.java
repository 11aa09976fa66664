package instat.ott.ui.dialog.favoriteTeamOfTournamentDialog;

import instat.ott.base.mvp.BasePresenter;

/**
 * The favourite-team survey dialog keeps its state in the dialog itself; the presenter issues no requests.
 */
public class FavoriteTeamOfTournamentPresenter extends BasePresenter<FavoriteTeamOfTournamentView> {
}
