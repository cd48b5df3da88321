/*
 * Looks up the two required views of a case row and stores them on the holder; unbind clears them
 * again. Each lookup throws if the id is missing or the view has the wrong type.
 */
package cn.tellazo.customroom.widget.popup.match_case;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import cn.tellazo.dklibrary.dkui.BorderImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

/**
 * Binds the views of one MyCaseAdapter row into its holder. Binding throws if the layout lacks one.
 */
public class MyCaseAdapter$ViewHolder_ViewBinding implements Unbinder {

    private MyCaseAdapter.ViewHolder target;

    @UiThread
    public MyCaseAdapter$ViewHolder_ViewBinding(MyCaseAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", BorderImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyCaseAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding keeps no reference to the holder.
        this.target = null;

        target.mIvIma = null;
        target.mTvStatus = null;
    }
}
