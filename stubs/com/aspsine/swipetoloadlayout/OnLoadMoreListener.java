package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the unserved library swipetoloadlayout: called when SwipeToLoadLayout starts
 * loading more.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
