/*
 * Connects the image view and three text views of an inspiration case row to
 * InspiringCaseAdapter.ViewHolder. The constructor finds each view by id and throws if one is
 * missing or of another type. unbind clears the holder reference before nulling the fields, so a
 * second call throws.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class InspiringCaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspiringCaseAdapter.ViewHolder target;

  @UiThread
  public InspiringCaseAdapter$ViewHolder_ViewBinding(InspiringCaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    // tvType receives the joined tag line that InspiringCaseAdapter builds from the
    // comma-separated tags.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvType'", TextView.class);
    target.tvBrowseTimes = Utils.findRequiredViewAsType(source, R.id.tv_item_browse_times, "field 'tvBrowseTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspiringCaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvType = null;
    target.tvBrowseTimes = null;
  }
}
