/*
 * Wires the three text views of a SaveCouponHistoryAdapter row holder to the matching views in the
 * row layout, and clears them again on unbind. Each lookup is required, so a missing id or a view
 * of the wrong type fails when the holder is created.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class SaveCouponHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaveCouponHistoryAdapter.ViewHolder target;

  @UiThread
  public SaveCouponHistoryAdapter$ViewHolder_ViewBinding(SaveCouponHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveCouponHistoryAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later unbind call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
