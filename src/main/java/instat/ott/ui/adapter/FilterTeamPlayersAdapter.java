/*
 * Lists one team's players as checkboxes, the team being picked by isTeam1 in the constructor.
 * Each user toggle is recorded in that team's filter map from EventsFilters, and then the listener
 * is told. Rows are sorted by player id and labelled from the team's id-to-name map. isAllSelected
 * only switches the checkbox drawable, and notifyAllEventsChanged sets it and rebinds all rows.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.model.EventsFilters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FilterTeamPlayersAdapter extends RecyclerView.Adapter<FilterTeamPlayersAdapter.ViewHolder> {

    List<Integer> players;

    /**
     * The initial empty map is replaced in the constructor by the chosen team's id-to-name map.
     */
    HashMap<Integer, String> playersNames = new HashMap<>();

    HashMap<Integer, Boolean> playersFilter;

    public interface OnCheckedChangedListener {
        void onChanged();
    }

    boolean isAllSelected = true;

    OnCheckedChangedListener listener;

    public FilterTeamPlayersAdapter(EventsFilters eventsFilters, boolean isTeam1, OnCheckedChangedListener listener) {
        // The flag, keys, names and filter map all come from the same team, so they stay
        // consistent only if isTeam1 picks all four.
        this.isAllSelected = isTeam1 ? eventsFilters.isAllPlayersTeam1Checked() : eventsFilters.isAllPlayersTeam2Checked();
        this.players = new ArrayList<>(isTeam1 ? eventsFilters.getPlayersTeam1Filter().keySet() : eventsFilters.getPlayersTeam2Filter().keySet());
        // Rows are in ascending id order; for example, keys {12, 3, 7} give rows 3, 7, 12. Ids
        // added to the map later get no row.
        Collections.sort(this.players);
        this.playersNames = isTeam1 ? eventsFilters.getPlayersTeam1Names() : eventsFilters.getPlayersTeam2Names();
        this.playersFilter = isTeam1 ? eventsFilters.getPlayersTeam1Filter() : eventsFilters.getPlayersTeam2Filter();
        this.listener = listener;
    }

    public void notifyAllEventsChanged(boolean checked) {
        this.isAllSelected = checked;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public FilterTeamPlayersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterTeamPlayersAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_events_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterTeamPlayersAdapter.ViewHolder holder, int position) {
        // A player id with no entry in the name map gets null text, which TextView shows as empty.
        holder.checkBox.setText(playersNames.get(players.get(position)));

        // A missing or null filter value shows as unchecked; Boolean.TRUE.equals avoids unboxing
        // null.
        holder.checkBox.setChecked(Boolean.TRUE.equals(playersFilter.get(players.get(position))));
        holder.checkBox.setButtonDrawable(isAllSelected ? App.getApp().getDrawable(R.drawable.check_box_muted_selector) :
                App.getApp().getDrawable(R.drawable.check_box_selector));
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * Returns the team map that toggles were written into.
     */
    public HashMap<Integer, Boolean> getPlayersFilter() {
        return playersFilter;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Binding also calls setChecked and triggers this listener. A state equal to
                    // the stored one returns here, so re-showing a row causes no write and no
                    // onChanged.
                    if (Objects.equals(playersFilter.get(players.get(getAbsoluteAdapterPosition())), isChecked)) {
                        return;
                    }
                    // getAbsoluteAdapterPosition maps the holder to the player it shows now, since
                    // holders are recycled across rows.
                    playersFilter.put(players.get(getAbsoluteAdapterPosition()), isChecked);
                    if (listener != null) {
                        listener.onChanged();
                    }
                }
            });
        }
    }
}
