package com.galsavo.expandablerecyclerview.models;

import android.os.Parcelable;

import java.util.List;

/**
 * A titled group of items: one header row and, while expanded, one row per item.
 */
public class ExpandableGroup<T extends Parcelable> {
    private final String title;
    private final List<T> items;

    /**
     * The list is kept, not copied, so items the caller removes later leave the group too.
     */
    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }
}
