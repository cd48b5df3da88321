/*
 * Binds AccountInfoActivity's views. The constructor finds each view in the given root, assigns it
 * to the activity's fields, and routes clicks on the expiration date, cancel and save views to
 * onBtnClick through debouncing listeners. unbind clears the fields and listeners and may run only
 * once.
 */
package com.symemex.design.mvp.ui.account.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  private View tvExpirationDateView;
  private View btnCancelView;
  private View btnSaveView;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is absent or the view has the wrong type.
    target.editMobilePhone = Utils.findRequiredViewAsType(source, R.id.edit_mobile_phone, "field 'editMobilePhone'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvAuthorizationDate = Utils.findRequiredViewAsType(source, R.id.tv_authorization_date, "field 'tvAuthorizationDate'", TextView.class);
    // The expiration date is both a field and a click target, so it is found once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_expiration_date, "field 'tvExpirationDate' and method 'onBtnClick'");
    target.tvExpirationDate = Utils.castView(view, R.id.tv_expiration_date, "field 'tvExpirationDate'", TextView.class);
    tvExpirationDateView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls onBtnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    // Cancel and save are click targets only, so just the view is kept to remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onBtnClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    // A second unbind throws; target is nulled first to mark the bindings cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobilePhone = null;
    target.editName = null;
    target.tvAuthorizationDate = null;
    target.tvExpirationDate = null;
    target.editRemark = null;

    // Removing the listeners drops the views' references back to the activity.
    tvExpirationDateView.setOnClickListener(null);
    tvExpirationDateView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
