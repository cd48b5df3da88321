/*
 * Binds and releases the two TextViews of a promotion-record row holder. The field tvName is
 * filled from tv_mobile and tvTime from tv_date, matching the holder's annotations.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class AccountPromoteRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountPromoteRecordsAdapter.ViewHolder target;

  @UiThread
  public AccountPromoteRecordsAdapter$ViewHolder_ViewBinding(
      AccountPromoteRecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPromoteRecordsAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws; the owner must call it
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
  }
}
