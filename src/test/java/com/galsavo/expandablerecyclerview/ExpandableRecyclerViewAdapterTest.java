package com.galsavo.expandablerecyclerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import instat.ott.model.MatchGroup;
import instat.ott.model.MatchItemPrepared;
import instat.ott.ui.adapter.MatchAdapterExpandable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ExpandableRecyclerViewAdapterTest {

    private static MatchGroup group(int size) {
        return new MatchGroup("", new ArrayList<>(Collections.nCopies(size, new MatchItemPrepared(null))), false, false);
    }

    @Test
    public void flatPositionsMapToGroupAndChild() {
        List<MatchGroup> groups = new ArrayList<>(Arrays.asList(group(2), group(3), group(1)));
        ExpandableRecyclerViewAdapter<?, ?> adapter = new MatchAdapterExpandable(groups);
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("+" + start + "x" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("-" + start + "x" + count);
            }
        });

        assertEquals(3, adapter.getItemCount());
        adapter.toggleGroup(groups.get(1));
        assertTrue(adapter.isGroupExpanded(groups.get(1)));
        assertFalse(adapter.isGroupExpanded(groups.get(0)));
        assertEquals(6, adapter.getItemCount());
        assertArrayEquals(new int[]{1, -1}, adapter.positionOf(1));
        assertArrayEquals(new int[]{1, 2}, adapter.positionOf(4));
        assertArrayEquals(new int[]{2, -1}, adapter.positionOf(5));
        assertTrue(adapter.getItemViewType(1) != adapter.getItemViewType(2));

        // A flat position of a child toggles its group: here it collapses group 1 again.
        adapter.toggleGroup(3);
        assertEquals(3, adapter.getItemCount());
        assertEquals(Arrays.asList("+2x3", "-2x3"), events);
    }

    @Test
    public void everyGroupTogglesFromTheLastAndStatesComeBackAfterARefill() {
        List<MatchGroup> groups = new ArrayList<>(Arrays.asList(group(2), group(3)));
        ExpandableRecyclerViewAdapter<?, ?> adapter = new MatchAdapterExpandable(groups);
        // As the search list opens all its groups: from the last, so earlier positions still hold.
        for (int i = adapter.getGroups().size() - 1; i >= 0; i--) adapter.toggleGroup(i);
        assertEquals(2 + 5, adapter.getItemCount());

        // As FeedPageFragment refills the same list and hands the saved states back by index; a
        // group it has no state for (null) stays collapsed.
        groups.clear();
        groups.addAll(Arrays.asList(group(4), group(1), group(2)));
        new ExpandableListUtils().notifyGroupDataChanged(adapter, Arrays.asList(null, true, false));
        assertEquals(3 + 1, adapter.getItemCount());
        assertTrue(adapter.isGroupExpanded(groups.get(1)));
        assertFalse(adapter.isGroupExpanded(groups.get(0)));
    }
}
