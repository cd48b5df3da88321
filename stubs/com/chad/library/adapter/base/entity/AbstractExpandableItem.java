package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unserved library BaseRecyclerViewAdapterHelper (com.chad.library): a list item
 * holding sub items, which BaseQuickAdapter.expandAll() puts in the list right after it.
 */
public abstract class AbstractExpandableItem<T> {

    private final List<T> mSubItems = new ArrayList<>();
    private boolean mExpanded;

    public void addSubItem(T subItem) {
        mSubItems.add(subItem);
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }
}
