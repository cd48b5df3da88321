package cn.tellazo.dklibrary.dkui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list for lists shown inside a scrolling parent: it never scrolls itself, so the parent
 * scrolls the whole list.
 */
public class DKLinearManager extends LinearLayoutManager {

    public DKLinearManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
