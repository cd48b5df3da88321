package cn.tellazo.dklibrary.dkui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for lists shown inside a scrolling parent: it never scrolls itself, so the parent scrolls
 * the whole grid.
 */
public class DKGridLayoutManager extends GridLayoutManager {

    public DKGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
