/*
 * Binds the view holder's image view by id when constructed and clears that reference on unbind. A
 * second unbind throws IllegalStateException.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.zh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class ZHDoorItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZHDoorItemAdapter.ViewHolder target;

  @UiThread
  public ZHDoorItemAdapter$ViewHolder_ViewBinding(ZHDoorItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHDoorItemAdapter.ViewHolder target = this.target;
    // Nulling target first makes unbind a one-shot operation; any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIma = null;
  }
}
