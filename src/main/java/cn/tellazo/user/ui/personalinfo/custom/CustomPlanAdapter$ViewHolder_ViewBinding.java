/*
 * Binds the views of one CustomPlanAdapter row holder to its fields and clears them again. The
 * constructor looks up each view by id in the row and assigns it to the holder. unbind may be
 * called only once, after which all of the holder's view fields are null.
 */
package cn.tellazo.user.ui.personalinfo.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class CustomPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomPlanAdapter.ViewHolder target;

  @UiThread
  public CustomPlanAdapter$ViewHolder_ViewBinding(CustomPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here with the quoted
    // field name rather than leaving a null field.
    target.ivCustomroom = Utils.findRequiredViewAsType(source, R.id.iv_customroom, "field 'ivCustomroom'", ImageView.class);
    target.viewUnread = Utils.findRequiredView(source, R.id.view_unread, "field 'viewUnread'");
    target.relaImg = Utils.findRequiredViewAsType(source, R.id.rela_img, "field 'relaImg'", RelativeLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPlanAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCustomroom = null;
    target.viewUnread = null;
    target.relaImg = null;
    target.tvProductName = null;
    target.tvCreateTime = null;
    target.tvDelete = null;
    target.divider = null;
  }
}
