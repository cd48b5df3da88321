package com.chad.library.adapter.base.entity;

/**
 * Stand-in for the unserved library BaseRecyclerViewAdapterHelper (com.chad.library): a list item
 * that tells BaseMultiItemQuickAdapter which row layout it takes.
 */
public interface MultiItemEntity {

    int getItemType();
}
