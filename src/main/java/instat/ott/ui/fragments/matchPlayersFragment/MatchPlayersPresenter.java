/*
 * Keeps, for one team's list in the match popup, the match bundle, the popup item, which team it
 * shows (teamNum) and a background colour, all fixed at construction and read back through
 * getters. getPlayerPlayList asks the server for one player's episodes in a match and hands the
 * result to the caller's OnResponse.
 */
package instat.ott.ui.fragments.matchPlayersFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesData;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesRequest;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupItem;
import com.galsavo.ott_api.models.PopupActions.matchPopup.models.Players;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.model.MatchInfoBundle;

/**
 * Holds one team's side of the match popup and loads a player's episodes.
 */
public class MatchPlayersPresenter extends BasePresenter<MatchPlayersView> {

    private final MatchInfoBundle matchInfo;
    private final MatchPopupItem matchPopup;
    private final int teamNum;
    private final int colorBG;

    public MatchPlayersPresenter(MatchInfoBundle matchInfo, MatchPopupItem matchPopup, int teamNum, int colorBG) {
        this.matchInfo = matchInfo;
        this.matchPopup = matchPopup;
        this.teamNum = teamNum;
        this.colorBG = colorBG;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public MatchPopupItem getMatchPopup() {
        return matchPopup;
    }

    public MatchInfoBundle getMatchInfo() {
        return matchInfo;
    }

    public int getColorBG() {
        return colorBG;
    }

    /**
     * A failed request, or a player without episodes, completes with null, which the caller shows
     * as "no episodes".
     */
    public void getPlayerPlayList(Players player, Match match, OnResponse onResponse) {
        // The request needs the match's sport plus the match and player ids; the answer comes back
        // through the anonymous callback, not as a return value.
        new API().getPlayerPlayList(match.getSport(), new MatchPlayerEpisodesRequest(match.getId(), player.getId()),
                new UniversalRequestAPI.OnResponse() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public <CR> void onComplete(CR result) {
                        MatchPlayerEpisodesData data = (MatchPlayerEpisodesData) result;
                        // Null data, a null episode list or an empty one all become null, so the
                        // caller checks one value; a non-empty answer is passed on as it is.
                        onResponse.onComplete(data == null || data.getData() == null || data.getData().isEmpty() ? null : data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors reach the caller the same way as an empty answer, so the two
                        // cannot be told apart there.
                        onResponse.onComplete(null);
                    }
                });
    }

    public interface OnResponse {
        void onComplete(MatchPlayerEpisodesData data);
    }
}
