/*
 * Binds and releases the single image view of an EnvironmentGoodsAdapter.ViewHolder. The
 * constructor finds the required ImageView by id in the item view and assigns it to the holder.
 * unbind clears that field and its own target reference.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.left;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class EnvironmentGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnvironmentGoodsAdapter.ViewHolder target;

  @UiThread
  public EnvironmentGoodsAdapter$ViewHolder_ViewBinding(EnvironmentGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_custom_item_environment_goods, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentGoodsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
