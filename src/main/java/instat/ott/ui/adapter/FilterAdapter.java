/*
 * Shows Filter items in a RecyclerView, narrows them with a text search, and keeps at most one
 * item active through clicks. setList stores the full list, and nothing may be bound before it,
 * since list is null until then. search rebuilds the shown list from the full one and refreshes. A
 * click changes active flags on the Filter objects themselves, which the full and the shown list
 * share, then reports the item to the listener and rebinds every row.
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
import instat.ott.model.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    /**
     * Holds -1 until setList finds an active item; setList stores an index into globalList, while
     * clicks store a position in the shown list.
     */
    private int selectedPosition = -1;
    /**
     * Full list from setList. Searches draw from it, and an inactive-row click resets the flags of
     * all its items, including rows hidden by the search.
     */
    private List<Filter> globalList;
    private List<Filter> list;
    private OnClickListener listener;

    public void setList(List<Filter> list) {
        this.globalList = list;
        // When several items are active the last one wins; for example, flags false, true, true
        // give selectedPosition 2.
        for(int i = 0;i< globalList.size();i++){
            if(globalList.get(i).isActive()){
                selectedPosition = i;
            }
        }
        this.list = getFilteredList(null);
    }

    public List<Filter> getList() {
        return list;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void search(String value) {
        list = getFilteredList(value);
        notifyDataSetChanged();
    }

    private List<Filter> getFilteredList(String search) {
        // A null or empty search returns globalList itself, not a copy, so the shown list is then
        // the same object as the full list.
        if (search == null || search.equals("")) {
            return globalList;
        } else {
            List<Filter> filteredArray = new ArrayList<>();
            for (Filter filter : globalList) {
                // Items with id -1 are kept whatever the search text is. For example, searching
                // "x" over A (id -1), Box and Cat keeps A and Box.
                if (filter.getId() != -1) {
                    // Matching is a case-insensitive substring test, so "OX" matches "Box".
                    if (filter.getName().toLowerCase().contains(search.toLowerCase())) {
                        filteredArray.add(filter);
                    }
                } else {
                    filteredArray.add(filter);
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
        Filter filterItem = list.get(i);
        holder.txtName.setText(filterItem.getName());

        // INVISIBLE, not GONE, so the tick keeps its space and the row layout does not shift when
        // the selection moves.
        if (filterItem.isActive())
            holder.okIcon.setVisibility(View.VISIBLE);
        else
            holder.okIcon.setVisibility(View.INVISIBLE);

        // i is the position in the shown list at bind time. Clicking an inactive row clears the
        // active flag of every item, shown or hidden, then activates the clicked one. Clicking the
        // active row again toggles it.
        holder.item.setOnClickListener(view -> {
            if(!filterItem.isActive()){
                for(Filter item: globalList){
                    item.setActive(false);
                }
                filterItem.setActive(!filterItem.isActive());
                selectedPosition = i;
            }else {
               filterItem.setActive(!filterItem.isActive());
            }
            selectedPosition = i;

            if (listener != null)
                listener.onSelect(filterItem);
            // A full refresh is needed because the click may have cleared the tick on other rows
            // as well as the clicked one.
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

    public interface OnClickListener {
        void onSelect(Filter filter);
    }
}
