/*
 * Shows a searchable list of sport filters and tracks which one is active. setList keeps the full
 * list in globalList and records an active index in selectedPosition; search swaps the shown list
 * for a filtered subset and redraws. Rows are drawn from list, but clicks index into globalList,
 * so the Filter active flags are state that both lists share. The listener is told of each click.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ActiveFilter;
import instat.ott.model.Filter;

import java.util.ArrayList;
import java.util.List;

public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.ViewHolder> {

    private List<Filter> list, globalList;
    private int selectedPosition = -1;
    private OnClickListener listener;

    public interface OnClickListener {
        void onSelect(Filter item);
    }

    public void setList(List<Filter> list) {
        this.globalList = list;
        // If several filters are active, the last one wins; if none is, selectedPosition keeps its
        // previous value and is not reset to -1.
        for (int i = 0; i < globalList.size(); i++) {
            if (globalList.get(i).isActive())
                selectedPosition = i;
        }
        // A new list drops any earlier search query and shows every entry.
        this.list = getFilteredList(null);
    }

    public List<Filter> getList() {
        return list;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void search(String s) {
        this.list = getFilteredList(s);
        notifyDataSetChanged();
    }

    private List<Filter> getFilteredList(String s) {
        // A null or empty query returns globalList itself, not a copy, so list and globalList are
        // then the same object.
        if (s == null || s.equals("")) {
            return globalList;
        } else {
            List<Filter> result = new ArrayList<>();
            for (Filter item : globalList) {
                // The entry with id -1 passes every query; the others need a case-insensitive
                // substring match, e.g. query "fOOt" keeps "Football".
                if (item.getId() == -1 || item.getName().toLowerCase().contains(s.toLowerCase())) {
                    result.add(item);
                }
            }
            return result;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sport, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Filter item = list.get(position);
        holder.txtName.setText(item.getName());
        // The id -1 row is bright only while ActiveFilter has no sport chosen; any other row is
        // bright only when its own flag is active.
        if (item.getId() == -1) {
            if (ActiveFilter.getInstance().getSport() != null) {
                holder.txtName.setTextColor(App.getApp().getColor(R.color.white_transparent_0_5));
            } else {
                holder.txtName.setTextColor(App.getApp().getColor(R.color.white));
            }
        } else if (item.isActive()) {
            holder.txtName.setTextColor(App.getApp().getColor(R.color.white));
        } else {
            holder.txtName.setTextColor(App.getApp().getColor(R.color.white_transparent_0_5));
        }
        // Clicking a new position clears every item in the full list, then activates the clicked
        // one. Clicking the same position toggles it. The position is the item's index in the
        // full list.
        holder.item.setOnClickListener(v -> {
            // indexOf uses Filter equality; the filtered list holds the same items as globalList,
            // so this maps the row back to its full-list index.
            int globalPosition = globalList.indexOf(item);
            if(selectedPosition != globalPosition) {
                for (Filter filter : globalList){
                    filter.setActive(false);
                }
                item.setActive(!item.isActive());
                selectedPosition = globalPosition;
            }
            else {
                item.setActive(!item.isActive());
            }
            selectedPosition = globalPosition;
            if (listener != null) listener.onSelect(item);
            // Redraws every row, since the click may have cleared flags on rows other than this
            // one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.txtName)
        TextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
