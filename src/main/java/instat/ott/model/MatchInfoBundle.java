/*
 * Carries everything one match screen needs in a single Serializable object: the match, its video
 * content and type, a stream session, the paused position and episode, its events and popup data.
 * setEvents with addUserName true enriches each event in place, linking it to player data from the
 * popup and team data from the match. For that to happen, the popup must be set before those
 * events are added; otherwise getMatchPopup returns null and the events are stored unchanged.
 */
package instat.ott.model;

import com.galsavo.ott_api.models.MatchEvents.MatchEvent;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupItem;
import com.galsavo.ott_api.models.PopupActions.matchPopup.models.Players;
import com.galsavo.ott_api.models.VideoContent.VideoContent;

import java.io.Serializable;
import java.util.List;

public class MatchInfoBundle implements Serializable {

    private Match match;
    private List<VideoContent> videoContent;
    private String type;
    private String streamSession;
    /**
     * Both start at 0 and are set together by setPausedPosition.
     */
    private Integer pausedPosition = 0;
    private Integer pausedEpisode = 0;
    private List<MatchEvent> events = null;
    private MatchPopupItem popup = null;

    public MatchInfoBundle(Match match) {
        this.match = match;
    }

    public MatchInfoBundle(Match match, List<VideoContent> videoContent, String type) {
        this.match = match;
        this.videoContent = videoContent;
        this.type = type;
    }

    public Match getMatch() {
        return match;
    }

    public List<VideoContent> getVideoContent() {
        return videoContent;
    }

    public String getType() {
        return type;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public void setVideoContent(List<VideoContent> videoContent) {
        this.videoContent = videoContent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPausedPosition(Integer position, Integer episode){
        this.pausedPosition = position;
        this.pausedEpisode = episode;
    }

    public Integer getPausedPosition() {
        return pausedPosition;
    }

    public Integer getPausedEpisode() {
        return pausedEpisode;
    }

    public List<MatchEvent> getEvents() {
        return events;
    }

    public void setEvents(List<MatchEvent> events) {
        this.events = events;
    }

    public void setEvents(List<MatchEvent> events, boolean addUserName){
        this.events = events;
        if (addUserName){
            fillEventsFromPopup();
        }
    }

    /**
     * Runs only when events are present and the popup has data. The match, with both of its teams,
     * must be set whenever an event has a team id.
     */
    private void fillEventsFromPopup(){
        if (getEvents() != null && getMatchPopup() != null){
            for (MatchEvent event : getEvents()){
                // Searches both player lists by id; if the same id appears in both, the entry from
                // the second list is kept because it is set last.
                if(event.getPlayerId() != null){
                    for (Players players: getMatchPopup().getData().getPlayers1()){
                        if (players.getId().equals(event.getPlayerId())){
                            event.setPlayerData(players);
                        }
                    }
                    for (Players players: getMatchPopup().getData().getPlayers2()){
                        if (players.getId().equals(event.getPlayerId())){
                            event.setPlayerData(players);
                        }
                    }
                }
                if (event.getTeamId() != null){
                    if (event.getTeamId().equals(getMatch().getTeam1().getId())){
                        event.setTeamData(getMatch().getTeam1());
                    }
                    if (event.getTeamId().equals(getMatch().getTeam2().getId())){
                        event.setTeamData(getMatch().getTeam2());
                    }
                }
                // A missing like value becomes false, so later reads get a Boolean rather than
                // null.
                if (event.getLike() == null)
                {
                    event.setLike(false);
                }
            }
        }
    }

    /**
     * A popup without data is treated as absent, which also stops fillEventsFromPopup from
     * running.
     */
    public MatchPopupItem getMatchPopup() {
        return (popup != null && popup.getData() != null) ? popup : null;
    }

    public void setMatchPopup(MatchPopupItem popup) {
        this.popup = popup;
    }

    public String getStreamSession()
    {
        return streamSession;
    }

    public void setStreamSession(String streamSession)
    {
        this.streamSession = streamSession;
    }
}
