/*
 * Wires the four TextViews of an account-manager row holder to the views in its item layout, and
 * releases them again. The constructor fills the holder's fields, and unbind clears them; unbind
 * may run only once.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class AccountManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountManagerAdapter.ViewHolder target;

  @UiThread
  public AccountManagerAdapter$ViewHolder_ViewBinding(AccountManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or the view found is not
    // a TextView. A layout change therefore fails at bind time rather than later.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_account_user_name, "field 'tvUserName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAvailableCount = Utils.findRequiredViewAsType(source, R.id.tv_available_count, "field 'tvAvailableCount'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvName = null;
    target.tvAvailableCount = null;
    target.tvEdit = null;
  }
}
