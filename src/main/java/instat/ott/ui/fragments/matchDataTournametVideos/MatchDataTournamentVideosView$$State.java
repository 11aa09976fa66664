/*
 * Sits between presenter and fragment: each onTournamentVideosLoaded call becomes a command that
 * is forwarded to every attached view, and under the one-execution strategy it is delivered once
 * and not replayed to views that attach later.
 */
package instat.ott.ui.fragments.matchDataTournametVideos;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MatchDataTournamentVideosView$$State extends MvpViewState<MatchDataTournamentVideosView> implements MatchDataTournamentVideosView {

    @Override
    public void onTournamentVideosLoaded() {
        MatchDataTournamentVideosView$$State.OnTournamentVideosLoadedCommand onTournamentVideosLoadedCommand = new OnTournamentVideosLoadedCommand();
        // The strategy queues the command here; if no view is attached it stays queued until one
        // attaches, and afterApply removes it once it has been delivered.
        viewCommands.beforeApply(onTournamentVideosLoadedCommand);

        if (hasNotView())
            return;

        for (MatchDataTournamentVideosView v : views) {
            v.onTournamentVideosLoaded();
        }

        viewCommands.afterApply(onTournamentVideosLoadedCommand);
    }

    public class OnTournamentVideosLoadedCommand extends ViewCommand<MatchDataTournamentVideosView> {
        OnTournamentVideosLoadedCommand() {
            super("onTournamentVideosLoaded", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MatchDataTournamentVideosView mView) {
            mView.onTournamentVideosLoaded();
        }
    }
}
