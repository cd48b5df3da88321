/*
 * Binds BottomSheetDialog's recycler field to rv_num in the given source view and clears it again
 * on unbind.
 */
package cn.tellazo.operation.widget.choice_door_num;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.tellazo.operation.R;

/**
 * Binds BottomSheetDialog's views, as ButterKnife generates it.
 */
public class BottomSheetDialog_ViewBinding implements Unbinder {
    private BottomSheetDialog target;

    @UiThread
    public BottomSheetDialog_ViewBinding(final BottomSheetDialog target, View source) {
        this.target = target;
        // Fails with an error naming mRvNum if rv_num is absent or is not a RecyclerView.
        target.mRvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'mRvNum'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetDialog target = this.target;
        // Unbinding twice throws; target is nulled before the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvNum = null;
    }
}
