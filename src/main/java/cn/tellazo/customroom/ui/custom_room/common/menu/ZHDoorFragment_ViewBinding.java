/*
 * Binds the second list area of ZHDoorFragment (its retry text, progress bar, list and two
 * relative layouts) after the superclass has bound the base menu views. unbind clears these fields
 * before the superclass clears its own.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.support.annotation.UiThread;
import android.view.View;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

/**
 * Binds the views of ZHDoorFragment on top of the menu views bound by BaseMenuFragment_ViewBinding.
 */
public class ZHDoorFragment_ViewBinding extends BaseMenuFragment_ViewBinding {

    private ZHDoorFragment target;

    @UiThread
    public ZHDoorFragment_ViewBinding(ZHDoorFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws when its id is missing from source or the view found there has
        // another type.
        target.mTvRetry2 = Utils.findRequiredViewAsType(source, R.id.tv_retry2, "field 'mTvRetry2'", TextView.class);
        target.mProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'mProgressBar2'", ProgressBar.class);
        target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
        target.mRl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'mRl2'", AutoRelativeLayout.class);
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        ZHDoorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind throws instead of clearing the fields a
        // second time.
        this.target = null;

        target.mTvRetry2 = null;
        target.mProgressBar2 = null;
        target.mRv2 = null;
        target.mRl2 = null;
        target.mRl = null;
        super.unbind();
    }
}
