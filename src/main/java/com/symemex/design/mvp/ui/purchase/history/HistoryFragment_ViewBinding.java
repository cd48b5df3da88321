/*
 * Assigns HistoryFragment's recyclerView from the given root view and nulls it on unbind. The
 * stored target is the only state: it is set in the constructor, cleared by the first unbind, and
 * checked so that a second unbind throws.
 */
package com.symemex.design.mvp.ui.purchase.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

/**
 * Binds HistoryFragment's list; unbind() clears it.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    @UiThread
    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        // The root must already be inflated, since the lookup runs right away in the constructor.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
