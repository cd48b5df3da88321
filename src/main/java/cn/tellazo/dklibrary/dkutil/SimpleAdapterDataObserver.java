/*
 * Turns the six RecyclerView.AdapterDataObserver callbacks into one abstract hook and drops their
 * positions, counts and payload, so a subclass that only needs to know that the data changed
 * implements a single method.
 */
package cn.tellazo.dklibrary.dkutil;

import android.support.v7.widget.RecyclerView;

/**
 * Sends every kind of adapter change to the one method _onChanged.
 */
public abstract class SimpleAdapterDataObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Called once for each notification; since no range is passed, a subclass must re-read
     * whatever adapter state it depends on.
     */
    public abstract void _onChanged();

    @Override
    public void onChanged() {
        _onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        _onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        _onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        _onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        _onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        _onChanged();
    }
}
