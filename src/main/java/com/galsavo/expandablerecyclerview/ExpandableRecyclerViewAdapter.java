package com.galsavo.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavo.expandablerecyclerview.models.ExpandableGroup;
import com.galsavo.expandablerecyclerview.viewholders.ChildViewHolder;
import com.galsavo.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows groups as a flat list: each group's header row, followed by its items' rows while the
 * group is expanded. Groups start collapsed. The group list is kept, not copied, so a caller that
 * refills it (FeedPageFragment) sees the new groups after notifyDataSetChanged; expansion is kept
 * by group index.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final List<? extends ExpandableGroup> groups;

    /**
     * Expanded flag by group index; a group past its end is collapsed.
     */
    private final List<Boolean> expanded = new ArrayList<>();

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (isExpanded(i) ? groups.get(i).getItems().size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return positionOf(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this::toggleGroup);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = positionOf(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            if (isExpanded(at[0])) groupHolder.expand();
            else groupHolder.collapse();
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return isExpanded(groups.indexOf(group));
    }

    /**
     * Toggles the group whose header or item sits at this flat position.
     */
    public void toggleGroup(int flatPosition) {
        toggleGroupAt(positionOf(flatPosition)[0]);
    }

    public void toggleGroup(ExpandableGroup group) {
        int index = groups.indexOf(group);
        if (index >= 0) toggleGroupAt(index);
    }

    /**
     * Sets every group's state at once, by group index; null or a missing entry is collapsed. The
     * caller notifies the adapter.
     */
    void setExpanded(List<Boolean> states) {
        expanded.clear();
        for (Boolean state : states) expanded.add(Boolean.TRUE.equals(state));
    }

    private void toggleGroupAt(int index) {
        boolean expand = !isExpanded(index);
        while (expanded.size() <= index) expanded.add(false);
        expanded.set(index, expand);

        int groupPosition = flatPositionOf(index);
        int childCount = groups.get(index).getItems().size();
        notifyItemChanged(groupPosition);
        if (childCount > 0) {
            if (expand) notifyItemRangeInserted(groupPosition + 1, childCount);
            else notifyItemRangeRemoved(groupPosition + 1, childCount);
        }
    }

    private boolean isExpanded(int index) {
        return index >= 0 && index < expanded.size() && expanded.get(index);
    }

    private int flatPositionOf(int groupIndex) {
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            position += 1 + (isExpanded(i) ? groups.get(i).getItems().size() : 0);
        }
        return position;
    }

    /**
     * {group index, child index} of a flat position; child index -1 is the group's header. For
     * example, groups of 2 and 3 items, the first expanded: 0 -> {0,-1}, 2 -> {0,1}, 3 -> {1,-1}.
     */
    int[] positionOf(int flatPosition) {
        int position = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            if (position == 0) return new int[]{i, -1};
            position--;
            int children = isExpanded(i) ? groups.get(i).getItems().size() : 0;
            if (position < children) return new int[]{i, position};
            position -= children;
        }
        throw new IndexOutOfBoundsException("flat position " + flatPosition + " of " + getItemCount());
    }
}
