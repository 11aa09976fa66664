/*
 * Holds a choice of which match events to show. It keeps one map of event lexic ids and two maps
 * of player ids, one per team, with each id mapped to checked or not. Each map also has an "all"
 * flag that, when set, lets every id through. getFilteredEvents walks a list of events, keeps
 * those that pass isEventInFilter, counts the kept events that have a player or team, and reports
 * that count to the listener. The copy constructor produces a separate set of maps that can be
 * edited without touching the source.
 */
package instat.ott.model;

import com.galsavo.ott_api.models.MatchEvents.MatchEvent;
import com.galsavo.ott_api.models.Matches.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class EventsFilters {
    /**
     * When an "all" flag is true, isEventInFilter ignores the individual values in the matching
     * map, and calcFilterQTY counts every key in that map.
     */
    boolean isAllEventsChecked = true;
    boolean isAllPlayersTeam1Checked = true;
    boolean isAllPlayersTeam2Checked = true;

    /**
     * Maps an event lexic id to whether that kind of event is checked; a missing key counts as
     * unchecked.
     */
    HashMap<Integer,Boolean> eventsFilter = new HashMap<>();
    HashMap<Integer, Boolean> playersTeam1Filter = new HashMap<>();
    HashMap<Integer, Boolean> playersTeam2Filter = new HashMap<>();
    /**
     * Player names keyed by id for each team; in this class only toString and the copy constructor
     * use them.
     */
    HashMap<Integer, String> playersTeam1Names = new HashMap<>();
    HashMap<Integer, String> playersTeam2Names = new HashMap<>();
    /**
     * Optional; when it is set, it receives the count after every getFilteredEvents call.
     */
    EventsQtyListener eventsQtyListener;
    /**
     * Set by getFilteredEvents, and stays 0 until the first call.
     */
    int eventsQTY = 0;

    public EventsFilters() {
    }

    /**
     * Copies the three flags and builds new HashMaps from the source's maps, so toggling a key in
     * the copy leaves the source unchanged. The listener and eventsQTY are not copied: the copy
     * has no listener and a count of 0.
     */
    public EventsFilters(EventsFilters eventsFilters) {
        this.isAllEventsChecked = eventsFilters.isAllEventsChecked();
        this.isAllPlayersTeam1Checked = eventsFilters.isAllPlayersTeam1Checked();
        this.isAllPlayersTeam2Checked = eventsFilters.isAllPlayersTeam2Checked();

        this.eventsFilter = new HashMap<>(eventsFilters.getEventsFilter());
        this.playersTeam1Filter = new HashMap<>(eventsFilters.getPlayersTeam1Filter());
        this.playersTeam2Filter = new HashMap<>(eventsFilters.getPlayersTeam2Filter());
        this.playersTeam1Names = new HashMap<>(eventsFilters.getPlayersTeam1Names());
        this.playersTeam2Names = new HashMap<>(eventsFilters.getPlayersTeam2Names());

    }

    public boolean isAllEventsChecked() {
        return isAllEventsChecked;
    }

    public void setAllEventsChecked(boolean allEventsChecked) {
        isAllEventsChecked = allEventsChecked;
    }

    public boolean isAllPlayersTeam1Checked() {
        return isAllPlayersTeam1Checked;
    }

    public void setAllPlayersTeam1Checked(boolean allPlayersTeam1Checked) {
        isAllPlayersTeam1Checked = allPlayersTeam1Checked;
    }

    public boolean isAllPlayersTeam2Checked() {
        return isAllPlayersTeam2Checked;
    }

    public void setAllPlayersTeam2Checked(boolean allPlayersTeam2Checked) {
        isAllPlayersTeam2Checked = allPlayersTeam2Checked;
    }


    public HashMap<Integer, Boolean> getEventsFilter() {
        return eventsFilter;
    }

    public void setEventsFilter(HashMap<Integer, Boolean> eventsFilter) {
        this.eventsFilter = eventsFilter;
    }

    public HashMap<Integer, Boolean> getPlayersTeam1Filter() {
        return playersTeam1Filter;
    }

    public void setPlayersTeam1Filter(HashMap<Integer, Boolean> playersTeam1Filter) {
        this.playersTeam1Filter = playersTeam1Filter;
    }

    public HashMap<Integer, Boolean> getPlayersTeam2Filter() {
        return playersTeam2Filter;
    }

    public void setPlayersTeam2Filter(HashMap<Integer, Boolean> playersTeam2Filter) {
        this.playersTeam2Filter = playersTeam2Filter;
    }

    public HashMap<Integer, String> getPlayersTeam1Names() {
        return playersTeam1Names;
    }

    public void setPlayersTeam1Names(HashMap<Integer, String> playersTeam1Names) {
        this.playersTeam1Names = playersTeam1Names;
    }

    public HashMap<Integer, String> getPlayersTeam2Names() {
        return playersTeam2Names;
    }

    public void setPlayersTeam2Names(HashMap<Integer, String> playersTeam2Names) {
        this.playersTeam2Names = playersTeam2Names;
    }

    /**
     * True only when none of the three maps restricts anything, so every event passes both the
     * lexic check and the player check.
     */
    public boolean isAllFiltersChecked(){
        return (isAllEventsChecked && isAllPlayersTeam1Checked && isAllPlayersTeam2Checked);
    }

    /**
     * Counts the selected entries across the three maps, taking the whole map size when that map's
     * "all" flag is set. Example: an events map of 5 keys with its flag on gives 5; a team 1 map
     * {7:true, 8:false, 9:true} with its flag off gives 2; an empty team 2 map gives 0; the total
     * is 7.
     */
    public int calcFilterQTY(){
        int count = 0;
        count += (isAllEventsChecked) ? eventsFilter.size() : Collections.frequency(eventsFilter.values(), true);
        count += (isAllPlayersTeam1Checked) ? playersTeam1Filter.size() : Collections.frequency(playersTeam1Filter.values(), true);
        count += (isAllPlayersTeam2Checked) ? playersTeam2Filter.size() : Collections.frequency(playersTeam2Filter.values(), true);
        return count;
    }


    @Override
    public String toString() {
        return "EventsFilters{" +
                "isAllEventsChecked=" + isAllEventsChecked +
                ", isAllPlayersTeam1Checked=" + isAllPlayersTeam1Checked +
                ", isAllPlayersTeam2Checked=" + isAllPlayersTeam2Checked +
                ", eventsFilter=" + eventsFilter +
                ", playersTeam1Filter=" + playersTeam1Filter +
                ", playersTeam2Filter=" + playersTeam2Filter +
                ", playersTeam1Names=" + playersTeam1Names +
                ", playersTeam2Names=" + playersTeam2Names +
                '}';
    }

    /**
     * True when every value in the map is true; an empty map also gives true because 0 equals 0. A
     * null value counts as not true.
     */
    public boolean isAllManualChecked(HashMap<Integer,Boolean> map){
        return (map.size() == Collections.frequency(map.values(),true));
    }

    /**
     * Without forceClear, a map that is not all true keeps its true values, and any null values
     * become false, so {1:true, 2:null} becomes {1:true, 2:false}. A map that is all true, or any
     * map when forceClear is set, has every value set to false. Putting a value under a key that
     * already exists does not change the map's structure, which is why doing it inside forEach is
     * allowed.
     */
    public void setAllChecked(HashMap<Integer,Boolean> map, boolean forceClear){
        if ((Collections.frequency(map.values(),true) != map.size()) && !forceClear){
            //if not all ON
            map.forEach((key,value)->{
                if (!Boolean.TRUE.equals(map.get(key))){
                    map.put(key,false);
                }
            });
        }else{
            map.forEach((key,value)->{
                map.put(key,false);
            });
        }
    }

    //check if event in filter
    public boolean isEventInFilter(MatchEvent event, Match match){
        // The event passes the lexic check when its lexic id maps to true or the all-events flag
        // is set; a missing or null entry fails unless the flag is set.
        if (!Boolean.TRUE.equals(getEventsFilter().get(event.getLexicId())) && !isAllEventsChecked()){
            return false;
        }
        // The event's team id decides which player map is checked; an event whose team is neither
        // match team skips the player check and passes.
        if (event.getTeamId().equals(match.getTeam1().getId())){
            //if filter is checked or filter is ALL
            return (Boolean.TRUE.equals(getPlayersTeam1Filter().get(event.getPlayerId())) || isAllPlayersTeam1Checked());
        }else if (event.getTeamId().equals(match.getTeam2().getId())){
            //if filter is checked or filter is ALL
            return (Boolean.TRUE.equals(getPlayersTeam2Filter().get(event.getPlayerId())) || isAllPlayersTeam2Checked());
        }else {
            return true;
        }
    }

    public int getEventsQTY() {
        return eventsQTY;
    }

    public void setEventsQtyListener(EventsQtyListener eventsQtyListener) {
        this.eventsQtyListener = eventsQtyListener;
    }

    public interface EventsQtyListener{
        public void onQtyChanged(int qty);
    }

    /**
     * Resets the count first, then keeps events in their input order. A null list gives an empty
     * result and still notifies the listener with 0.
     */
    public List<MatchEvent> getFilteredEvents(List<MatchEvent> events, Match match){
        eventsQTY = 0;
        List<MatchEvent> result = new ArrayList<>();
        if (events != null){
            for (MatchEvent event : events){
                // Events tied to neither a player nor a team are always kept but are not added to
                // eventsQTY, so the reported count can be lower than the size of the result.
                if (
                        event.getPlayer() == null
                        &&
                        event.getTeamData() == null
                ){  //events without relations to player and team
                    result.add(event);
                }else if(isEventInFilter(event, match)){
                    eventsQTY++;
                    result.add(event);
                }
            }
        }
        if (eventsQtyListener != null){
            eventsQtyListener.onQtyChanged(getEventsQTY());
        }
        return result;
    }


}
