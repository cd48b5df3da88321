/*
 * Connects the five text views of a commission record row to CommissionRecordsAdapter.ViewHolder.
 * The constructor finds each view by id and throws if any is missing or is not a TextView. unbind
 * clears the holder reference first and then nulls the fields, so a second call throws instead of
 * running again.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class CommissionRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommissionRecordsAdapter.ViewHolder target;

  @UiThread
  public CommissionRecordsAdapter$ViewHolder_ViewBinding(CommissionRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field tvName holds the tv_mobile view, which the adapter fills with the record's mobile
    // number.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_commission_level, "field 'tvLevel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionRecordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLevel = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvAmount = null;
  }
}
