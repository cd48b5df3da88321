/*
 * Connects CustomizingFragment's fields to views in its inflated layout and wires the message
 * icon's click to onMessageClicked. The constructor does all lookups at once; unbind later clears
 * the same fields and the listener, so the two must stay in step when a binding is added or
 * removed.
 */
package com.symemex.design.mvp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.widget.banner.DkBanner;

import com.symemex.design.R;

public class CustomizingFragment_ViewBinding implements Unbinder {
    private CustomizingFragment target;
    /**
     * Holds the iv_message view so unbind can detach the click listener it set.
     */
    private View view2131296733;

    @UiThread
    public CustomizingFragment_ViewBinding(final CustomizingFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception quoting the given description if the id is
        // missing or the view has the wrong type.
        target.videoBanner = Utils.findRequiredViewAsType(source, R.id.video_player_banner, "field 'videoBanner'", DkBanner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.newMesMark = Utils.findRequiredView(source, R.id.new_msg_mark, "field 'newMesMark'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onMessageClicked'");
        view2131296733 = view;
        // The debouncing listener filters rapid repeat clicks before doClick forwards the view to
        // the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessageClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomizingFragment target = this.target;
        // A second unbind call hits this check, because the line below nulls the target on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoBanner = null;
        target.recyclerView = null;
        target.newMesMark = null;
        target.scrollView = null;

        view2131296733.setOnClickListener(null);
        view2131296733 = null;
    }
}
