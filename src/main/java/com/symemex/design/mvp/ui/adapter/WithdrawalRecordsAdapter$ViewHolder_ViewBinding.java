/*
 * Binds six views of a WithdrawalRecordsAdapter row holder from the row view, and nulls them on
 * unbind. The adapter builds holders from two layouts, so both layouts must contain every one of
 * these ids, because each lookup is required and fails otherwise.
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

public class WithdrawalRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawalRecordsAdapter.ViewHolder target;

  @UiThread
  public WithdrawalRecordsAdapter$ViewHolder_ViewBinding(WithdrawalRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal_type, "field 'ivType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_shroff_account_number, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalRecordsAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvAmount = null;
    target.tvStatus = null;
    target.tvType = null;
  }
}
