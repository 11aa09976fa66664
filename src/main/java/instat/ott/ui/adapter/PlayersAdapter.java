/*
 * Lists the players of one match; each row shows name, play time, photo and a goalkeeper badge,
 * and at most one row is highlighted. The highlight is held as an index in selectedPosition and
 * moved by setSelectedPosition, which redraws the old and new rows. Taps go to an optional
 * listener: a tap on the row reports a selection, and a tap on the photo reports a profile
 * request. Both pass the position, the player and the match.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.PopupActions.matchPopup.models.Players;

import instat.ott.R;
import instat.ott.common.ImageBinder;
import instat.ott.common.Lexics;
import instat.ott.common.LexicsHelper;
import instat.ott.common.TextViewForRecyclerView;
import instat.ott.common.TimeHelper;

import java.util.List;

public class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.ViewHolder> {

    int colorBG;
    /**
     * -1 means no row is selected, since no list position equals it.
     */
    int selectedPosition = -1;
    List<Players> players;
    Match match;
    private OnPlayerClickListener listener;

    public void setListener(OnPlayerClickListener listener) {
        this.listener = listener;
    }

    public PlayersAdapter(List<Players> players, Match match, int color) {
        this.players = players;
        this.match = match;
        this.colorBG = color;
    }

    /**
     * The old row is redrawn before the index is replaced so that its highlight clears. For
     * example, moving from 2 to 5 redraws row 2 plain and row 5 highlighted. While the old value
     * is still -1, the first notify targets no row. The argument must not be null, because it is
     * unboxed into the int field.
     */
    public void setSelectedPosition(Integer selectedPosition) {
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);

    }

    @NonNull
    @Override
    public PlayersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tpl_match_list_player_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayersAdapter.ViewHolder holder, int position) {
        Players player = players.get(position);

        // INVISIBLE keeps the badge's space, so the row layout does not shift between goalkeepers
        // and other players.
        holder.gkImageView.setVisibility(player.isGoalKeeper() ? View.VISIBLE : View.INVISIBLE);
        holder.gkText.setText(Lexics.getInstance().get(LexicsHelper.CONSTANT_LEXIC.GK));
        holder.playerNameTextView.setText(player.getName());
        holder.playerDuration.setVisibility(View.VISIBLE);
        holder.playerDuration.setText(TimeHelper.secondForTime(player.getDur()));

        //images
        ImageBinder.bindImage(player, match.getSport(), holder.playerImageView);

        // Selection is recomputed from selectedPosition on each bind, so a recycled row never
        // keeps a stale highlight.
        holder.clickLayout.setSelected(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public interface OnPlayerClickListener {
        void onSelect(Integer place, Players player, Match match);

        void onProfileSelect(Integer place, Players player, Match match);
    }

    /**
     * Inner rather than static, so the click handlers can read the adapter's listener, players and
     * match.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playerNameTextView)
        TextViewForRecyclerView playerNameTextView;
        @BindView(R.id.playerDuration)
        TextViewForRecyclerView playerDuration;
        @BindView(R.id.playerImageView)
        ImageView playerImageView;
        @BindView(R.id.gkImageView)
        RelativeLayout gkImageView;
        @BindView(R.id.gkText)
        TextView gkText;
        @BindView(R.id.clickLayout)
        ConstraintLayout clickLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            clickLayout.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows later moves. The listener is also read then, so one set after
                    // binding still applies.
                    listener.onSelect(getAbsoluteAdapterPosition(), players.get(getAbsoluteAdapterPosition()), match);
                }
            });
            playerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProfileSelect(getAbsoluteAdapterPosition(), players.get(getAbsoluteAdapterPosition()), match);
                    }
                }
            });
        }
    }
}
