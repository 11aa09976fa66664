/*
 * Supplies RecyclerView's DiffUtil with a comparison of two match-event lists. Two entries count
 * as the same row when their index values are equal. A matched pair is left as it is only when its
 * player, team, like and lexic ids all agree.
 */
package instat.ott.ui.fragments.matchDataEventsFragment;

import androidx.recyclerview.widget.DiffUtil;

import com.galsavo.ott_api.models.MatchEvents.MatchEvent;

import java.util.List;

public class EventsDiffUtilCallback extends DiffUtil.Callback {
    private final List<MatchEvent> oldEvents;
    private final List<MatchEvent> newEvents;

    public EventsDiffUtilCallback(List<MatchEvent> oldEvents, List<MatchEvent> newEvents) {
        this.oldEvents = oldEvents;
        this.newEvents = newEvents;
    }

    @Override
    public int getOldListSize() {
        return oldEvents.size();
    }

    @Override
    public int getNewListSize() {
        return newEvents.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The index is compared with equals, so it is an object. An event with a null index in the
        // old list throws here.
        return oldEvents.get(oldItemPosition).getIndex().equals(newEvents.get(newItemPosition).getIndex());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only these four values decide whether a row is rebound. A change in any other field of
        // an event leaves the old row content on screen.
        return oldEvents.get(oldItemPosition).getPlayerId()==newEvents.get(newItemPosition).getPlayerId()
                && oldEvents.get(oldItemPosition).getTeamId()==newEvents.get(newItemPosition).getTeamId()
                && oldEvents.get(oldItemPosition).getLike()==newEvents.get(newItemPosition).getLike()
                && oldEvents.get(oldItemPosition).getLexicId()==newEvents.get(newItemPosition).getLexicId()
                ;
    }
}
