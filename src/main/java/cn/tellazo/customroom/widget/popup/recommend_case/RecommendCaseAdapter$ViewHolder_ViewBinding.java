/*
 * Holds one RecommendCaseAdapter.ViewHolder between binding and unbinding: the constructor finds
 * the row's image as a BorderImageView, and unbind clears that field so the holder stops keeping
 * the view.
 */
package cn.tellazo.customroom.widget.popup.recommend_case;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import cn.tellazo.dklibrary.dkui.BorderImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

/**
 * Binds the views of one RecommendCaseAdapter row into its holder. Binding throws if the layout lacks one.
 */
public class RecommendCaseAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RecommendCaseAdapter.ViewHolder target;

    @UiThread
    public RecommendCaseAdapter$ViewHolder_ViewBinding(RecommendCaseAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", BorderImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendCaseAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call nulls target before clearing the holder's
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIma = null;
    }
}
