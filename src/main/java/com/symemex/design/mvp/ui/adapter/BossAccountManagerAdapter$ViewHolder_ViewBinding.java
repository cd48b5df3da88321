/*
 * Connects the eight TextViews of a boss-account row holder to the views in its layout, and
 * releases them. The constructor resolves every field by id and type. unbind drops the holder
 * reference first and then nulls each field, so the holder no longer keeps the row's views.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class BossAccountManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BossAccountManagerAdapter.ViewHolder target;

  @UiThread
  public BossAccountManagerAdapter$ViewHolder_ViewBinding(BossAccountManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // tvUserName is filled from tv_name, not from a user-name id; the other fields follow their
    // ids. A missing id, or a view that is not a TextView, makes the lookup throw with the quoted
    // field description.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPromoteInfo = Utils.findRequiredViewAsType(source, R.id.tv_promote_info, "field 'tvPromoteInfo'", TextView.class);
    target.tvAuthorizationDate = Utils.findRequiredViewAsType(source, R.id.tv_authorization_date, "field 'tvAuthorizationDate'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'tvExpirationDate'", TextView.class);
    target.tvOverdueMark = Utils.findRequiredViewAsType(source, R.id.tv_overdue_mark, "field 'tvOverdueMark'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BossAccountManagerAdapter.ViewHolder target = this.target;
    // Checking and clearing target before the fields are nulled makes a repeated unbind fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvMobile = null;
    target.tvStatus = null;
    target.tvPromoteInfo = null;
    target.tvAuthorizationDate = null;
    target.tvExpirationDate = null;
    target.tvOverdueMark = null;
    target.tvRemark = null;
  }
}
