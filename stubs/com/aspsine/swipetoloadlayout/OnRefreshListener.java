package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the unserved library swipetoloadlayout: called when SwipeToLoadLayout starts a
 * refresh.
 */
public interface OnRefreshListener {

    void onRefresh();
}
