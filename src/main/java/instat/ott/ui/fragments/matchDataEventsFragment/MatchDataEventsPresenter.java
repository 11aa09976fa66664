package instat.ott.ui.fragments.matchDataEventsFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.MatchEvents.GetMatchEventsRequest;
import com.galsavo.ott_api.models.MatchEvents.MatchEvent;
import com.galsavo.ott_api.models.MatchEvents.MatchEventsResponse;
import com.galsavo.ott_api.models.PopupActions.matchPopup.models.Players;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.ActiveFilter;
import instat.ott.model.EventsFilters;
import instat.ott.model.MatchInfoBundle;

import java.util.ArrayList;
import java.util.List;

import tv.instat.hlsplayer.VideoClip;

/**
 * Holds the match's events and the filter the user set on them. Every filtering reports the
 * number of filtered events to the view.
 */
public class MatchDataEventsPresenter extends BasePresenter<MatchDataEventsView> {

    private MatchInfoBundle matchInfo;
    private EventsFilters eventsFilters = new EventsFilters();

    /**
     * The filter starts with everything checked: one entry per event type of the events that have
     * a player or team, and one per player of each line-up.
     */
    public void setMatchInfo(MatchInfoBundle matchInfo) {
        this.matchInfo = matchInfo;
        eventsFilters = new EventsFilters();
        if (matchInfo.getEvents() != null)
            for (MatchEvent event : matchInfo.getEvents())
                if (event.getLexicId() != null && (event.getPlayer() != null || event.getTeamData() != null))
                    eventsFilters.getEventsFilter().put(event.getLexicId(), true);
        if (matchInfo.getMatchPopup() != null) {
            for (Players player : matchInfo.getMatchPopup().getData().getPlayers1()) {
                eventsFilters.getPlayersTeam1Filter().put(player.getId(), true);
                eventsFilters.getPlayersTeam1Names().put(player.getId(), player.getName());
            }
            for (Players player : matchInfo.getMatchPopup().getData().getPlayers2()) {
                eventsFilters.getPlayersTeam2Filter().put(player.getId(), true);
                eventsFilters.getPlayersTeam2Names().put(player.getId(), player.getName());
            }
        }
        eventsFilters.setEventsQtyListener(qty -> getViewState().setEventsQty(qty));
    }

    public MatchInfoBundle getMatchInfo() {
        return matchInfo;
    }

    public List<MatchEvent> getFilteredEvents() {
        return eventsFilters.getFilteredEvents(matchInfo.getEvents(), matchInfo.getMatch());
    }

    /**
     * One clip around the event, widened by the seconds before and after set in the match filter
     * (ActiveFilter gives "before" as a negative number). It never starts before the video does.
     */
    public List<VideoClip> getEpisodesByEvent(MatchEvent event) {
        List<VideoClip> list = new ArrayList<>();
        long start = Math.max(0, event.getStart() + ActiveFilter.getInstance().getSecBefore());
        long end = event.getEnd() + ActiveFilter.getInstance().getSecAfter();
        list.add(new VideoClip(start, end));
        return list;
    }

    /**
     * Reloads the events of a live match; the view then redraws its list.
     */
    public void refreshEvents() {
        new API().getMatchEvents(matchInfo.getMatch().getSport(), new GetMatchEventsRequest(matchInfo.getMatch().getId()),
                new UniversalRequestAPI.OnResponse() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public <CR> void onComplete(CR result) {
                        MatchEventsResponse response = (MatchEventsResponse) result;
                        if (response != null && response.getData() != null)
                            matchInfo.setEvents(response.getData(), true);
                        getViewState().refreshAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The view reports here, with false, that it opens the filter dialog itself.
     */
    public void showFilterDialog(boolean show) {
    }

    public EventsFilters getEventsFilters() {
        return eventsFilters;
    }

    /**
     * The dialog hands back a copy, which has no listener of its own.
     */
    public void setNewFilter(EventsFilters eventsFilters) {
        this.eventsFilters = eventsFilters;
        eventsFilters.setEventsQtyListener(qty -> getViewState().setEventsQty(qty));
    }
}
