/*
 * Binds the writing-table activity's views to its fields and connects click handling, using
 * ButterKnife. Views are looked up by id under a source view, which defaults to the window's decor
 * view. The confirm button is routed to `onAffirmClicked`, and both layout buttons are routed to
 * `onMLlParallelClick` with the tapped view. `unbind` clears the activity's fields and the click
 * listeners, and it can run only once.
 */
package cn.tellazo.operation.writing_table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.SetParamsViewHeight;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.SetParamsViewWidth;
import cn.tellazo.operation.widget.AutoSetParamsView2;

public class WritingTableSetCabinetParamsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until `unbind` sets this to null.
     */
    private WritingTableSetCabinetParamsActivity target;

    @UiThread
    public WritingTableSetCabinetParamsActivity_ViewBinding(WritingTableSetCabinetParamsActivity target) {
        // Searches the whole window by using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WritingTableSetCabinetParamsActivity_ViewBinding(final WritingTableSetCabinetParamsActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when an id is missing or the view has a different type,
        // so layout changes surface here.
        target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
        target.mTvHintTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_txt2, "field 'mTvHintTxt2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onAffirmClicked'");
        target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
        // Kept so `unbind` can remove this click listener.
        view2131493257 = view;
        // The debouncing listener ignores repeat clicks until the main thread has handled the
        // first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAffirmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_parallel, "field 'mTvParallel' and method 'onMLlParallelClick'");
        target.mTvParallel = Utils.castView(view, R.id.tv_parallel, "field 'mTvParallel'", TextView.class);
        view2131493282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so `setType` can tell the parallel button from the
                // vertical one.
                target.onMLlParallelClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vertical, "field 'mTvVertical' and method 'onMLlParallelClick'");
        target.mTvVertical = Utils.castView(view, R.id.tv_vertical, "field 'mTvVertical'", TextView.class);
        view2131493311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlParallelClick(p0);
            }
        });
        target.mAspCabinetHeight = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_height, "field 'mAspCabinetHeight'", SetParamsViewHeight.class);
        target.mAspCabinetWidth = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_width, "field 'mAspCabinetWidth'", SetParamsViewWidth.class);
        target.mAspCabinetThick = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_thick, "field 'mAspCabinetThick'", AutoSetParamsView2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WritingTableSetCabinetParamsActivity target = this.target;
        // A second unbind fails because the first call already set `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIma = null;
        target.mTvHintTxt2 = null;
        target.mTvAffirm = null;
        target.mTvParallel = null;
        target.mTvVertical = null;
        target.mAspCabinetHeight = null;
        target.mAspCabinetWidth = null;
        target.mAspCabinetThick = null;

        // Removing the listeners drops the views' references to the activity.
        view2131493257.setOnClickListener(null);
        view2131493257 = null;
        view2131493282.setOnClickListener(null);
        view2131493282 = null;
        view2131493311.setOnClickListener(null);
        view2131493311 = null;
    }

    /**
     * The clicked views, stored by the constructor and cleared in `unbind`.
     */
    private View view2131493257;
    private View view2131493282;
    private View view2131493311;
}
