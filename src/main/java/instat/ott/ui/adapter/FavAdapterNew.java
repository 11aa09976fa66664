/*
 * Shows favorites as expandable groups: each FavoriteGroup header is bound by FavTypeViewHolder,
 * and each FavoriteItemPrepared child is bound by FavViewHolder on an adapter_fav row. Children
 * get the same first-row and last-row frame treatment as in FavAdapter, but counted within their
 * own group. A child tap reaches the optional listener only when the item has info, and the tapped
 * row is then rebound.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsavo.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.galsavo.expandablerecyclerview.models.ExpandableGroup;
import com.galsavo.ott_api.models.Favorites.FavoritesItem;

import instat.ott.R;
import instat.ott.model.FavoriteGroup;
import instat.ott.model.FavoriteItemPrepared;

import java.util.List;

public class FavAdapterNew extends ExpandableRecyclerViewAdapter<FavTypeViewHolder, FavViewHolder> {

    private FavAdapterNew.OnClickListener listener;

    public void setListener(FavAdapterNew.OnClickListener listener) {
        this.listener = listener;
    }

    public FavAdapterNew(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public FavTypeViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_type, parent, false);
        return new FavTypeViewHolder(view);
    }

    @Override
    public FavViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fav, parent, false);
        return new FavViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(FavViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast requires every group passed to the constructor to hold FavoriteItemPrepared
        // children; any other element type throws ClassCastException here.
        FavoriteItemPrepared item = ((FavoriteItemPrepared) group.getItems().get(childIndex));
        holder.bind(item);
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
        // The lambda captures childIndex and item from this bind, so the listener receives the
        // index within the group rather than the flat adapter position.
        holder.fav_background.setOnClickListener(view -> {
            if (listener != null && item.favoritesItem.getInfo() != null) {
                listener.onSelect(childIndex, item.favoritesItem);
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    public void removeItem(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public void onBindGroupViewHolder(FavTypeViewHolder holder, int flatPosition, ExpandableGroup group) {
        // The cast likewise requires every group to be a FavoriteGroup instance.
        holder.bind((FavoriteGroup) group);
    }

    public interface OnClickListener {
        void onSelect(Integer index, FavoritesItem item);
    }
}
