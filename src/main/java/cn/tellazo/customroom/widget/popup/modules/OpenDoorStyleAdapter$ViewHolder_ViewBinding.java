/*
 * Looks up the image view in a list row and stores it in the holder's mIvIma field; unbind sets it
 * back to null and throws if called a second time.
 */
package cn.tellazo.customroom.widget.popup.modules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class OpenDoorStyleAdapter$ViewHolder_ViewBinding implements Unbinder {

    private OpenDoorStyleAdapter.ViewHolder target;

    @UiThread
    public OpenDoorStyleAdapter$ViewHolder_ViewBinding(OpenDoorStyleAdapter.ViewHolder target, View source) {

        this.target = target;

        // findRequiredViewAsType fails if the row has no iv_ima view of that type.
        target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        OpenDoorStyleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mIvIma = null;
    }
}
