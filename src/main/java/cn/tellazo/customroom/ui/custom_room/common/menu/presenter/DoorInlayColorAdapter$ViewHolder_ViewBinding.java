/*
 * Connects a DoorInlayColorAdapter.ViewHolder to its item views: the constructor finds the image
 * and name views in the source view and assigns them to the holder's fields, and unbind clears
 * those fields again. findRequiredViewAsType fails when a view is missing or of another type.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class DoorInlayColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoorInlayColorAdapter.ViewHolder target;

  @UiThread
  public DoorInlayColorAdapter$ViewHolder_ViewBinding(DoorInlayColorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'mIvIma'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorInlayColorAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIma = null;
    target.mTvTitle = null;
  }
}
