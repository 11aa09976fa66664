/*
 * Declares the feed presenter's view contract: a progress toggle and two list updates, each
 * delivered once under @OneExecution.
 */
package instat.ott.ui.fragments.feedFragment;

import com.galsavo.ott_api.models.Matches.Match;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface FeedView extends MvpView {
    void showProgress(Boolean show);
    void setupMatchesList(List<Match> list);
    void updateMatchesList(List<Match> list);
}
