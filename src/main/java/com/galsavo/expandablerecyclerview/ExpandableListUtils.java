package com.galsavo.expandablerecyclerview;

import java.util.List;

public class ExpandableListUtils {

    /**
     * After the adapter's group list was rebuilt: sets each group's expanded state by index from
     * isExpand (null = collapsed) and redraws the list.
     */
    public void notifyGroupDataChanged(ExpandableRecyclerViewAdapter<?, ?> adapter, List<Boolean> isExpand) {
        adapter.setExpanded(isExpand);
        adapter.notifyDataSetChanged();
    }
}
