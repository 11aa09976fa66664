/*
 * Lists the events of one match, using a one-label row for events with no player or team reference
 * and a full row that places the acting player or team on the left for the first team and on the
 * right otherwise. One selected event is tracked both by its index value and by its list position;
 * getNext and getPrevious move that selection through "real" events, which carry a player or team
 * data object. playedPosition counts the real events before the selection, and getPositionPercent
 * turns it into a time-bar percentage. setRefreshEvents refills the list in place and lets
 * DiffUtil dispatch the row changes.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.MatchEvents.MatchEvent;
import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;
import instat.ott.common.D;
import instat.ott.common.ImageBinder;
import instat.ott.common.Lexics;
import instat.ott.common.LexicsHelper;
import instat.ott.ui.fragments.matchDataEventsFragment.EventsDiffUtilCallback;

import java.util.ArrayList;
import java.util.List;

public class MatchEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the first team's id for choosing the left or right side, and the sport for loading
     * images.
     */
    private Match match;
    /**
     * Kept by reference: setRefreshEvents clears and refills this same list object, so the
     * caller's list changes with it.
     */
    private List<MatchEvent> events;
    /**
     * -1 means no row is selected; getNext then starts scanning at 0 and getPrevious at the last
     * index.
     */
    private int selectedPosition = -1;
    /**
     * Number of real events before the selected one; setSelectedEventId updates it only when the
     * index is found among real events, otherwise it keeps its old value.
     */
    private int playedPosition = 0;
    private OnEventClickListener listener;
    /**
     * The getIndex value of the selected event, which bindEvent compares against to draw the
     * highlight; -1 when nothing is selected.
     */
    int selectedEventId = -1;


    public MatchEventsAdapter(Match match, List<MatchEvent> events) {
        this.match = match;
        this.events = events;

        for (MatchEvent event : events) {
            D.d("CloseError", "Adapter event.getLexicId():" + event.getLexicId());
        }

    }

    public void setRefreshEvents(List<MatchEvent> newList) {

        // calculateDiff runs synchronously over the old contents, so it must finish before clear()
        // empties the list; with detectMoves true, reordered events are dispatched as moves.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new EventsDiffUtilCallback(this.events, newList), true);
        this.events.clear();
        this.events.addAll(newList);
        diffResult.dispatchUpdatesTo(this);
    }

    public MatchEvent getNext() {
        // Starts at the selected position, or 0 when none, and skips the selected row itself.
        // Example: selected 3, rows 4 and 5 lack player and team data, row 6 has a player, so row
        // 6 is selected and returned. Returns null with the selection unchanged when no later real
        // event exists.
        for (int position = Math.max(getSelectedPosition(), 0); position < events.size(); position++) {

            if (position != getSelectedPosition() && (events.get(position).getPlayer() != null || events.get(position).getTeamData() != null)) {
                setSelectedEventId(events.get(position).getIndex());
                return events.get(position);
            }
        }
        return null;
    }

    public List<MatchEvent> getRealMatchEvents() {
        // Builds a new list on every call, so each getPositionPercent call rescans all events.
        List<MatchEvent> result = new ArrayList<MatchEvent>();
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getPlayer() != null || events.get(i).getTeamData() != null) {
                result.add(events.get(i));
            }
        }

        return result;
    }

    /**
     * Example with 10 real events and playedPosition 3: isFirst gives 3*100/10 = 30, otherwise
     * (10-3-1)*100/10 = 60. Integer division truncates, and an empty list returns 0 before
     * dividing.
     */
    public int getPositionPercent(boolean isFirst) {
        int length = getRealMatchEvents().size();
        int position = 0;

        if (isFirst) {
            position = playedPosition;
        } else {
            position = length - playedPosition - 1;
        }

        if (length == 0) {
            return 0;
        }

        return position * 100 / length;
    }


    public MatchEvent getPrevious() {
        // Starts at the selected position, or the last index when none is selected, clamped to the
        // last index; because -1 never equals a real position, the last row itself can be returned
        // when nothing is selected.
        for (int position = Math.min(getSelectedPosition() == -1 ? events.size() - 1 : getSelectedPosition(), events.size() - 1); position >= 0; position--) {

            if (position != getSelectedPosition() && (events.get(position).getPlayer() != null || events.get(position).getTeamData() != null)) {
                setSelectedEventId(events.get(position).getIndex());
                return events.get(position);
            }
        }
        return null;
    }

    public void setListener(OnEventClickListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the position; bindEvent draws the highlight from selectedEventId, so the
     * redrawn rows reflect whatever id is currently selected.
     */
    public void setSelectedPosition(Integer selectedPosition) {
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }
    public void setSelectedEventId(Integer indexEvent) {
        int selectEventPosition = -1;
        int positionTimeBar = 0;

        // Counts the real events that precede the one with this index. Example: real events at
        // positions 0, 2 and 5 with indices 10, 11 and 12; selecting 12 sets playedPosition to 2.
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getPlayer() != null || events.get(i).getTeamData() != null) {
                if (events.get(i).getIndex().equals(indexEvent)) {
                    playedPosition = positionTimeBar;
                    break;
                }
                positionTimeBar++;
            }
        }


        int lastPosition = -1;

        // Finds the row of the old selectedEventId and the row of the new index in one pass; if
        // several events share an index, the last match wins.
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getIndex().equals(selectedEventId)) {
                lastPosition = i;
            }

            if (events.get(i).getIndex().equals(indexEvent)) {
                selectEventPosition = i;
            }
        }

        // Both fields change before the two notifications, so the rebinds compare against the new
        // id: the old row loses its highlight and the new one gains it.
        selectedEventId = indexEvent;
        selectedPosition = selectEventPosition;
        notifyItemChanged(selectEventPosition);
        notifyItemChanged(lastPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 0 is the half-event row with only an event name; every other type uses the full
        // event layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tpl_match_list_half_event_item, parent, false);
            return new ViewHolderHalfEvent(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tpl_match_list_event_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            bindHalfEvent((ViewHolderHalfEvent) holder, position);
        } else {
            bindEvent((ViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a half event only when player, team data, team id and player id are all null,
        // which is stricter than the "real" test used for navigation: an event with only a team id
        // gets a full row but getNext and getPrevious skip it.
        if (events.get(position).getPlayer() == null && events.get(position).getTeamData() == null && events.get(position).getTeamId() == null && events.get(position).getPlayerId() == null) {
            return 0;
        } else {
            return 1;
        }
    }

    private void bindEvent(ViewHolder holder, int position) {
        final MatchEvent event = events.get(position);

        // The row counts as selected when its event index equals selectedEventId, and the next
        // line depends on this state.
        holder.clickLayout.setSelected(event.getIndex().equals(selectedEventId));
        holder.gkTextLeft.setText(Lexics.getInstance().get(LexicsHelper.CONSTANT_LEXIC.GK));
        holder.gkTextRight.setText(Lexics.getInstance().get(LexicsHelper.CONSTANT_LEXIC.GK));
        // The gold marker shows only for a liked event that is not selected, while the like icon
        // shows for any liked event; getLike() is checked for null before unboxing.
        holder.gold_image.setVisibility(event.getLike() != null && !holder.clickLayout.isSelected() && event.getLike() ? View.VISIBLE : View.GONE);
        holder.like.setVisibility(event.getLike() != null && event.getLike() ? View.VISIBLE : View.GONE);
        // A team-only event shows the team logo on its side and hides the player name; with teamId
        // null this branch sets no photo views.
        if (event.getPlayer() == null && event.getPlayerId() == null) {
            if (event.getTeamId() != null) {
                if (event.getTeamId().equals(match.getTeam1().getId())) {//left
                    holder.photoLeft.setVisibility(View.VISIBLE);
                    holder.photoRight.setVisibility(View.INVISIBLE);
                    holder.gkImageViewLeft.setVisibility(View.GONE);
                    ImageBinder.bindImageTeamById(event.getTeamId(), this.match.getSport(), holder.playerImageViewLeft);
                } else {
                    holder.photoLeft.setVisibility(View.INVISIBLE);
                    holder.photoRight.setVisibility(View.VISIBLE);
                    holder.gkImageViewRight.setVisibility(View.GONE);
                    ImageBinder.bindImageTeamById(event.getTeamId(), this.match.getSport(), holder.playerImageViewRight);
                }
                holder.playerName.setVisibility(View.GONE);
            }

        } else {
            // This branch calls equals on getTeamId(), so events that carry a player or player id
            // must also carry a team id.
            if (event.getTeamId().equals(match.getTeam1().getId())) {//left
                holder.photoLeft.setVisibility(View.VISIBLE);
                holder.photoRight.setVisibility(View.INVISIBLE);
                // The goalkeeper badge appears only when player data exists and marks the player
                // as goalkeeper.
                holder.gkImageViewLeft.setVisibility((event.getPlayerData() != null && event.getPlayerData().isGoalKeeper()) ? View.VISIBLE : View.GONE);
                ImageBinder.bindImagePlayerById(event.getPlayerId(), this.match.getSport(), holder.playerImageViewLeft);
            } else {
                holder.photoLeft.setVisibility(View.INVISIBLE);
                holder.photoRight.setVisibility(View.VISIBLE);
                holder.gkImageViewRight.setVisibility((event.getPlayerData() != null && event.getPlayerData().isGoalKeeper()) ? View.VISIBLE : View.GONE);
                ImageBinder.bindImagePlayerById(event.getPlayerId(), this.match.getSport(), holder.playerImageViewRight);
            }
            holder.playerName.setVisibility(View.VISIBLE);
            // When only the player id is known, the name is shown empty but stays visible.
            holder.playerName.setText(event.getPlayer() != null ? event.getPlayer().getName() : "");
        }
        holder.time.setText(event
                .getReversedClearTime());
        holder.eventName.setText(event.getLexicId() != null ? Lexics.getInstance().get(event.getLexicId()) : "");

        holder.clickLayout.setOnClickListener(view -> {
            // The holder's current adapter position is passed to the listener.
            int currentPosition = holder.getAdapterPosition();
            // The event is captured at bind time, while the position is read at tap time;
            // NO_POSITION, for example during a removal, suppresses the callback.
            if (listener != null && currentPosition != RecyclerView.NO_POSITION) listener.onEventView(currentPosition, event);
        });
    }

    private void bindHalfEvent(ViewHolderHalfEvent holder, int position) {
        final MatchEvent event = events.get(position);
        holder.eventName.setText(event.getLexicId() != null ? Lexics.getInstance().get(event.getLexicId()) : "");
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public interface OnEventClickListener {
        void onEventView(Integer position, MatchEvent event);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photoLeft)
        ConstraintLayout photoLeft;
        @BindView(R.id.playerImageViewLeft)
        ImageView playerImageViewLeft;
        @BindView(R.id.gkImageViewLeft)
        RelativeLayout gkImageViewLeft;
        @BindView(R.id.gkTextLeft)
        TextView gkTextLeft;
        @BindView(R.id.photoRight)
        ConstraintLayout photoRight;
        @BindView(R.id.playerImageViewRight)
        ImageView playerImageViewRight;
        @BindView(R.id.gkImageViewRight)
        RelativeLayout gkImageViewRight;
        @BindView(R.id.gkTextRight)
        TextView gkTextRight;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.eventName)
        TextView eventName;
        @BindView(R.id.playerName)
        TextView playerName;
        @BindView(R.id.clickLayout)
        RelativeLayout clickLayout;
        @BindView(R.id.gold_image)
        RelativeLayout gold_image;
        @BindView(R.id.like)
        ImageView like;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolderHalfEvent extends RecyclerView.ViewHolder {

        @BindView(R.id.eventName)
        TextView eventName;

        public ViewHolderHalfEvent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
