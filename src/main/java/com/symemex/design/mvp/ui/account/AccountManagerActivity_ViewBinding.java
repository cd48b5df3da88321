/*
 * Fills the activity's bound view fields from its view tree and routes the add button's clicks to
 * onAddClick. unbind reverses both steps: it nulls the fields and removes the listener. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set or the required lookups fail. Once bindings are cleared, a second unbind throws.
 */
package com.symemex.design.mvp.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
    private AccountManagerActivity target;

    private View addAccountView;

    @UiThread
    public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
        // The decor view is the root of the whole window, so every id is looked up among the
        // activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvAccountInfo = Utils.findRequiredViewAsType(source, R.id.tv_account_info, "field 'tvAccountInfo'", TextView.class);
        target.llAccountInfo = Utils.findRequiredViewAsType(source, R.id.ll_account_info, "field 'llAccountInfo'", ViewGroup.class);
        target.llOpAccount = Utils.findRequiredViewAsType(source, R.id.ll_has_account, "field 'llOpAccount'", ViewGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        // The raw view is kept in a field so unbind can detach its listener later.
        addAccountView = Utils.findRequiredView(source, R.id.btn_add_account, "field 'addAccountBtn' and method 'onAddClick'");
        target.addAccountBtn = Utils.castView(addAccountView, R.id.btn_add_account, "field 'addAccountBtn'", Button.class);

        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so one tap opens one dialog.
        addAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountManagerActivity target = this.target;
        // target doubles as the bound flag: it is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.tvAccountInfo = null;
        target.llAccountInfo = null;
        target.llOpAccount = null;
        target.recyclerView = null;
        target.addAccountBtn = null;

        addAccountView.setOnClickListener(null);
        addAccountView = null;
    }
}
