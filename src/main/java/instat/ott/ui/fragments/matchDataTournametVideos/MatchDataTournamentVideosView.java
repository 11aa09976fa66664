/*
 * The presenter's callback for when tournament matches, with or without previews, are ready.
 */
package instat.ott.ui.fragments.matchDataTournametVideos;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface MatchDataTournamentVideosView extends MvpView {

    void onTournamentVideosLoaded();

}
