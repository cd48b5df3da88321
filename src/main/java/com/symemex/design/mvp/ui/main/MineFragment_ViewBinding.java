/*
 * Fills six of MineFragment's view fields from the given root and sets up click routing: each id
 * in CLICKED calls onClicked with the tapped view, and iv_setting calls onMIvSettingClicked. The
 * root is kept in source so that unbind can remove those same listeners. unbind then drops both
 * target and source, and a second call throws.
 */
package com.symemex.design.mvp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symemex.design.R;

/**
 * Binds MineFragment's views and its @OnClick methods, as ButterKnife generates it.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Each id here gets a listener that calls onClicked, and unbind clears listeners from this
     * same list, so one edit covers both. iv_head is both a bound field and a click source.
     */
    private static final int[] CLICKED = {R.id.iv_history, R.id.tv_check_history, R.id.iv_head, R.id.btn_set_info, R.id.mine_card_promote};
    private MineFragment target;
    private View source;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        this.source = source;
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.tvAvailableCount = Utils.findRequiredViewAsType(source, R.id.tv_coupons_available_count, "field 'tvAvailableCount'", TextView.class);
        target.viewCouponInfo = Utils.findRequiredViewAsType(source, R.id.view_coupon_info, "field 'viewCouponInfo'", ViewGroup.class);
        target.viewPayVip = Utils.findRequiredViewAsType(source, R.id.view_pay_vip, "field 'viewPayVip'", ViewGroup.class);
        target.ivVipMark = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark, "field 'ivVipMark'", ImageView.class);
        for (int id : CLICKED) {
            // ButterKnife's DebouncingOnClickListener ignores further clicks on any of these views
            // until its posted re-enable runs, so a quick double tap calls onClicked only once.
            Utils.findRequiredView(source, id, "method 'onClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The tapped view is passed on so that onClicked can tell which of the CLICKED
                    // ids fired.
                    target.onClicked(p0);
                }
            });
        }
        Utils.findRequiredView(source, R.id.iv_setting, "method 'onMIvSettingClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvSettingClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mIvHead = null;
        target.tvAvailableCount = null;
        target.viewCouponInfo = null;
        target.viewPayVip = null;
        target.ivVipMark = null;

        for (int id : CLICKED) {
            // Removing the listeners stops the views from calling into the fragment after its
            // fields have been nulled above.
            source.findViewById(id).setOnClickListener(null);
        }
        source.findViewById(R.id.iv_setting).setOnClickListener(null);
        // Dropping the root lets the view hierarchy be collected while this binding object is
        // still referenced.
        source = null;
    }
}
