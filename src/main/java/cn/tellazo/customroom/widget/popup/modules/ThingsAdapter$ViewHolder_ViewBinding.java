/*
 * Holds one ThingsAdapter.ViewHolder between binding and unbinding: the constructor fills its
 * image field from the row view, and unbind clears that field once.
 */
package cn.tellazo.customroom.widget.popup.modules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

/**
 * Binds the views of one ThingsAdapter row into its holder. Binding throws if the layout lacks one.
 */
public class ThingsAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ThingsAdapter.ViewHolder target;

    @UiThread
    public ThingsAdapter$ViewHolder_ViewBinding(ThingsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ThingsAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call nulls target here before clearing the
        // holder's field, so the holder no longer keeps the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIma = null;
    }
}
