/*
 * Copies five views of an order status row into the holder, including a plain View divider and a
 * LinearLayout root, and nulls them all on unbind.
 */
package cn.tellazo.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.tellazo.user.R;

/**
 * Binds the views of OrderStatusAdapter's ViewHolder.
 */
public class OrderStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderStatusAdapter.ViewHolder target;

  @UiThread
  public OrderStatusAdapter$ViewHolder_ViewBinding(final OrderStatusAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvUnreadSize = Utils.findRequiredViewAsType(source, R.id.tv_unread_size, "field 'tvUnreadSize'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // root is looked up as a LinearLayout, so R.id.root in the layout must be one or binding
    // throws.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // View.class accepts any view type for the divider.
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of nulling the fields again.
    this.target = null;

    target.tvUnreadSize = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.root = null;
    target.divider = null;
  }
}
