/*
 * Plain JUnit tests of MatchDataEventsPresenter, fed a MatchInfoBundle built by Gson from inline
 * JSON: a match with two teams, a popup with player names and four events. One test checks the
 * filter the presenter starts with and how a narrowed copy cuts the event list. The other checks
 * the clip that a tapped event produces.
 */
package instat.ott.ui.fragments.matchDataEventsFragment;

import com.galsavo.ott_api.models.MatchEvents.MatchEvent;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import instat.ott.model.EventsFilters;
import instat.ott.model.MatchInfoBundle;

import org.junit.Test;

import java.util.List;

import tv.instat.hlsplayer.VideoClip;

import static org.junit.Assert.assertEquals;

/**
 * The events filter the presenter starts from and the clip a tapped event plays.
 */
public class MatchDataEventsPresenterTest {

    private static final Gson GSON = new Gson();

    private static MatchDataEventsPresenter presenter() {
        // Gson.fromJson reads leniently, so unquoted names and single-quoted strings parse.
        MatchInfoBundle mib = new MatchInfoBundle(GSON.fromJson("{id:1,team1:{id:101},team2:{id:102}}", Match.class));
        mib.setMatchPopup(GSON.fromJson("{data:{players1:[{id:1002,name_eng:'A'},{id:1003,name_eng:'B'}],"
                + "players2:[{id:1012,name_eng:'C'}]}}", MatchPopupItem.class));
        // Event 0 has no team or player, events 1 and 2 share one lexic id in different teams, and
        // event 3 has a second lexic id.
        List<MatchEvent> events = GSON.fromJson("[{index:0,lexic_id:9001,half:1,start:0,end:0},"
                        + "{index:1,lexic_id:3559,team_id:101,player_id:1002,player:{id:1002},start:3,end:5},"
                        + "{index:2,lexic_id:3559,team_id:102,player_id:1012,player:{id:1012},start:1502,end:1504},"
                        + "{index:3,lexic_id:4001,team_id:101,player_id:1003,player:{id:1003},start:3010,end:3012}]",
                new TypeToken<List<MatchEvent>>() {}.getType());
        mib.setEvents(events, true);
        MatchDataEventsPresenter presenter = new MatchDataEventsPresenter();
        presenter.setMatchInfo(mib);
        return presenter;
    }

    @Test
    public void theFilterStartsWithEveryTypeAndPlayerAndNarrowsTheList() {
        MatchDataEventsPresenter p = presenter();
        EventsFilters filters = p.getEventsFilters();
        // Three lexic ids appear in the events, but the filter holds two entries.
        assertEquals(2, filters.getEventsFilter().size());
        assertEquals("B", filters.getPlayersTeam1Names().get(1003));
        assertEquals(4, p.getFilteredEvents().size());

        // The copy is changed so that the presenter's own filter stays as it was until
        // setNewFilter.
        EventsFilters narrowed = new EventsFilters(filters);
        narrowed.setAllEventsChecked(false);
        narrowed.getEventsFilter().put(3559, false);
        narrowed.setAllPlayersTeam1Checked(false);
        narrowed.getPlayersTeam1Filter().put(1002, false);
        p.setNewFilter(narrowed);
        // the half marker always stays; only team 1's 4001 event by player 1003 is left of the rest
        assertEquals(2, p.getFilteredEvents().size());
        // Worked example: turning 3559 off drops events 1 and 2, turning player 1002 off drops
        // nothing more, so events 0 and 3 are left, and one event type stays checked.
        assertEquals(1, narrowed.getEventsQTY());
    }

    @Test
    public void aTappedEventPlaysFromSixSecondsBeforeToSixAfterButNotBeforeTheVideo() {
        MatchDataEventsPresenter p = presenter();
        List<MatchEvent> events = p.getMatchInfo().getEvents();
        VideoClip clip = p.getEpisodesByEvent(events.get(2)).get(0);
        // Event 2 runs 1502 to 1504, so the clip runs 1502 - 6 = 1496 to 1504 + 6 = 1510.
        assertEquals(1496L, (long) clip.getStart());
        assertEquals(1510L, (long) clip.getEnd());
        // Event 1 starts at 3, and 3 - 6 = -3 is raised to 0.
        assertEquals(0L, (long) p.getEpisodesByEvent(events.get(1)).get(0).getStart());
    }
}
