/*
 * Drives an expandable list of search results. Each ExpandableGroup becomes a header row bound by
 * SearchTypeViewHolder, and its items become child rows bound by SearchViewHolder from the same
 * adapter_fav layout as the flat search list. The base adapter decides which rows are headers and
 * which are children, and calls the matching create and bind methods. Child taps go to the
 * listener set through setListener.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsavo.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.galsavo.expandablerecyclerview.models.ExpandableGroup;
import com.galsavo.ott_api.models.Search.ItemModel;

import instat.ott.R;
import instat.ott.model.SearchGroup;
import instat.ott.model.SearchItemModelPrepared;

import java.util.List;

public class SearchAdapterNew extends ExpandableRecyclerViewAdapter<SearchTypeViewHolder, SearchViewHolder> {

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public SearchAdapterNew(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public SearchTypeViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_type, parent, false);
        return new SearchTypeViewHolder(view);
    }

    @Override
    public SearchViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fav, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(SearchViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Every group's items must be SearchItemModelPrepared instances, or this cast throws
        // ClassCastException.
        SearchItemModelPrepared itemModelPrepared = (SearchItemModelPrepared) group.getItems().get(childIndex);
        holder.bind(itemModelPrepared);
        // The frames mark the ends of each group, not of the whole list. In a group of two items,
        // child 0 shows upFrame and child 1 shows downFrame.
        if (childIndex == group.getItems().size() - 1) {
            holder.downFrame.setVisibility(View.VISIBLE);
        } else {
            holder.downFrame.setVisibility(View.GONE);
        }
        if (childIndex == 0) {
            holder.upFrame.setVisibility(View.VISIBLE);
        } else {
            holder.upFrame.setVisibility(View.GONE);
        }
        // childIndex and the item are captured at bind time. A click does nothing while no
        // listener is set or the item has no model. The row is refreshed at its flat position.
        holder.fav_background.setOnClickListener(view -> {
            if (listener != null && itemModelPrepared.itemModel != null) {
                listener.onSelect(childIndex, itemModelPrepared.itemModel);
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onBindGroupViewHolder(SearchTypeViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Groups must be SearchGroup instances for this cast to succeed.
        holder.bind((SearchGroup) group);
    }


    public interface OnClickListener {
        /**
         * position is the child index inside its group, not the adapter's flat position.
         */
        void onSelect(Integer position, ItemModel itemModel);
    }
}
