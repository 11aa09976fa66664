/*
 * Shows Location items with a tick on active ones and filters them by name as the user types.
 * setList keeps the full list and shows all of it, and search narrows the shown list and
 * refreshes. A click only passes the Location to the listener and rebinds. Active flags are not
 * changed here, so the tick moves only if the listener changes them.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.model.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {

    private List<Location> globalList;
    private List<Location> list;
    private OnCountryClickListener listener;

    /**
     * Call this before the adapter is used, since list and globalList are null until then and
     * getItemCount would fail.
     */
    public void setList(List<Location> list) {
        this.globalList = list;
        this.list = getFilteredList(null);
    }

    public List<Location> getList() {
        return list;
    }

    public void setListener(OnCountryClickListener listener) {
        this.listener = listener;
    }

    public void search(String value) {
        list = getFilteredList(value);
        notifyDataSetChanged();
    }

    private List<Location> getFilteredList(String search) {
        // A null or empty search shows globalList itself rather than a copy.
        if (search == null || search.equals("")) {
            return globalList;
        } else {
            List<Location> filteredArray = new ArrayList<>();
            for (Location location : globalList) {
                // A case-insensitive substring match, so "par" matches both "Paris" and "Comparo".
                if (location.getName().toLowerCase().contains(search.toLowerCase())) {
                    filteredArray.add(location);
                }
            }
            return filteredArray;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_country, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        Location item = list.get(i);
        holder.txtName.setText(item.getName());

        if (item.isActive())
            holder.okIcon.setVisibility(View.VISIBLE);
        else
            holder.okIcon.setVisibility(View.INVISIBLE);

        // The listener sees the Location object itself, so isActive changes it makes show up in
        // the rebind that follows.
        holder.item.setOnClickListener(view -> {
            if (listener != null)
                listener.onSelect(item);
            // Every row is rebound because the listener may change flags on items other than the
            // clicked one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.okIcon)
        ImageView okIcon;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.item)
        RelativeLayout item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCountryClickListener {
        void onSelect(Location location);
    }
}
