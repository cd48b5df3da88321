/*
 * Looks up the activity's list and refresh layout by id and stores them in its fields. unbind
 * clears those fields and its own reference to the target, so only one unbind can succeed.
 */
package com.symemex.design.mvp.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

/**
 * Binds BossAccountManagerActivity's list and refresh layout; unbind() clears them.
 */
public class BossAccountManagerActivity_ViewBinding implements Unbinder {
    private BossAccountManagerActivity target;

    @UiThread
    public BossAccountManagerActivity_ViewBinding(BossAccountManagerActivity target) {
        // With the window's decor view as the root, the ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BossAccountManagerActivity_ViewBinding(BossAccountManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BossAccountManagerActivity target = this.target;
        // After the first unbind target is null, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
