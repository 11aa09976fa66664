/*
 * Lists event types as checkboxes and writes each user toggle into the map it got from
 * EventsFilters, then calls the listener. Row order is fixed by the map's key set when the
 * constructor runs, and labels come from Lexics by event id. isAllSelected only swaps the checkbox
 * drawable to a muted style. notifyAllEventsChanged updates that flag and rebinds all rows without
 * touching the map.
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
import instat.ott.common.Lexics;
import instat.ott.model.EventsFilters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FilterEventsAdapter extends RecyclerView.Adapter<FilterEventsAdapter.ViewHolder> {

    /**
     * Keys are copied once in the constructor, so entries added to the map later get no row, and
     * positions index this list.
     */
    List<Integer> events;

    /**
     * The map returned by EventsFilters.getEventsFilter; a true value means the event is checked.
     * Toggles are written here, and getEventsFilter hands out this same object.
     */
    HashMap<Integer, Boolean> eventsFilter;

    public interface OnCheckedChangedListener {
        void onChanged();
    }

    boolean isAllSelected = true;

    OnCheckedChangedListener listener;

    public FilterEventsAdapter(EventsFilters eventsFilters, OnCheckedChangedListener listener) {
        this.isAllSelected = eventsFilters.isAllEventsChecked();
        this.events = new ArrayList<>(eventsFilters.getEventsFilter().keySet());
        this.eventsFilter = eventsFilters.getEventsFilter();
        this.listener = listener;
    }

    public void notifyAllEventsChanged(boolean checked) {
        this.isAllSelected = checked;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public FilterEventsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterEventsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_events_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterEventsAdapter.ViewHolder holder, int position) {
        // A null event id gets an empty label instead of a Lexics lookup.
        holder.checkBox.setText(events.get(position) != null ? Lexics.getInstance().get(events.get(position)) : "");

        // A missing or null value shows as unchecked; Boolean.TRUE.equals avoids unboxing null.
        holder.checkBox.setChecked(Boolean.TRUE.equals(eventsFilter.get(events.get(position))));
        holder.checkBox.setButtonDrawable(isAllSelected ? App.getApp().getDrawable(R.drawable.check_box_muted_selector) :
                App.getApp().getDrawable(R.drawable.check_box_selector));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public HashMap<Integer, Boolean> getEventsFilter() {
        return eventsFilter;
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
                    // setChecked in onBindViewHolder also fires this listener. When the box is set
                    // to the state the map already holds, the change returns here with no write
                    // and no callback.
                    if (Objects.equals(eventsFilter.get(events.get(getAbsoluteAdapterPosition())), isChecked)) {
                        return;
                    }
                    // The row's current adapter position picks the event id, so the write goes to
                    // the event this holder shows now, not the one it was created for.
                    eventsFilter.put(events.get(getAbsoluteAdapterPosition()), isChecked);
                    if (listener != null) {
                        listener.onChanged();
                    }
                }
            });
        }
    }
}
