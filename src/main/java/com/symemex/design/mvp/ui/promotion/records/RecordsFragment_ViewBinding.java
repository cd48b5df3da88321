/*
 * Assigns RecordsFragment's recyclerView and swipeRefreshLayout from the root view it is given,
 * and nulls them on unbind. There is only the two-argument constructor, so the caller must supply
 * the fragment's inflated view. The stored target also works as the bound flag, which makes a
 * second unbind throw.
 */
package com.symemex.design.mvp.ui.promotion.records;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

/**
 * Binds RecordsFragment's list and refresh layout; unbind() clears them.
 */
public class RecordsFragment_ViewBinding implements Unbinder {
    private RecordsFragment target;

    @UiThread
    public RecordsFragment_ViewBinding(RecordsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecordsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, any later unbind fails at the check above instead of clearing the
        // fields twice.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
