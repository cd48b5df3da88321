/*
 * Connects InspiringFragment's refresh layout, list, title text and category icon to views in its
 * layout, and routes icon clicks to onCategoryClicked. The constructor performs every lookup and
 * stores the clicked view; unbind clears the same fields and removes that listener, and it may run
 * only once.
 */
package com.symemex.design.mvp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.symemex.design.R;

public class InspiringFragment_ViewBinding implements Unbinder {
    private InspiringFragment target;
    /**
     * Keeps the category icon view so unbind can remove its click listener.
     */
    private View view2131296783;


    @UiThread
    public InspiringFragment_ViewBinding(final InspiringFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, quoting the description string, when the id is absent or
        // the type does not match.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_toload_layout, "field 'refreshLayout'", SwipeToLoadLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.tvSchemeTypeName = Utils.findRequiredViewAsType(source, R.id.tv_scheme_type_name, "field 'tvSchemeTypeName'", TextView.class);
        // One lookup serves both the ivSelCategory field and the click target; castView then
        // checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_sel_type, "field 'ivSelCategory' and method 'onCategoryClicked'");
        target.ivSelCategory = Utils.castView(view, R.id.iv_sel_type, "field 'ivSelCategory'", ImageView.class);
        view2131296783 = view;
        // Rapid repeat taps are filtered here, before the fragment's own single-click aspect runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCategoryClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspiringFragment target = this.target;
        // Nulling target right after this check makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvSchemeTypeName = null;
        target.ivSelCategory = null;

        view2131296783.setOnClickListener(null);
        view2131296783 = null;
    }
}
