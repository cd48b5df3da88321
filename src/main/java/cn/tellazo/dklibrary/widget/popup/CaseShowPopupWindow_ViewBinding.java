/*
 * Looks up the popup's list view in the source view and stores it in the target's mRv field;
 * unbind clears that field again and may be called only once.
 */
package cn.tellazo.dklibrary.widget.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.tellazo.dklibrary.R;

/**
 * Binds CaseShowPopupWindow's views, as ButterKnife generates it.
 */
public class CaseShowPopupWindow_ViewBinding implements Unbinder {
    private CaseShowPopupWindow target;

    @UiThread
    public CaseShowPopupWindow_ViewBinding(final CaseShowPopupWindow target, View source) {
        this.target = target;
        // This throws if R.id.mRv is missing or is not a RecyclerView; the quoted text names the
        // field in that error.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseShowPopupWindow target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
    }
}
