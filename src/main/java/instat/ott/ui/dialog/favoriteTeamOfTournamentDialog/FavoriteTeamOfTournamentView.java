/*
 * The one command, progress shown or hidden, reaches the attached dialog once and is never
 * replayed.
 */
package instat.ott.ui.dialog.favoriteTeamOfTournamentDialog;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface FavoriteTeamOfTournamentView extends MvpView {
    void showProgress(Boolean show);
}
