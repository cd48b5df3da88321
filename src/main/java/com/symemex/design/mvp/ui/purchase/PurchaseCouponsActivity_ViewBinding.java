/*
 * Binds PurchaseCouponsActivity's views to its fields and routes their events to its methods.
 * Clicks on the pay button and the close icon call pay, and check changes on the three payment
 * radios call onRadioCheck. The views that carry listeners are kept in fields so that unbind can
 * detach those listeners. unbind nulls the activity fields, and calling it a second time throws.
 */
package com.symemex.design.mvp.ui.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class PurchaseCouponsActivity_ViewBinding implements Unbinder {
  private PurchaseCouponsActivity target;

  private View payBtnView;

  private View payAliView;

  private View payBalanceView;

  private View payWxView;

  private View ivCloseView;

  @UiThread
  public PurchaseCouponsActivity_ViewBinding(PurchaseCouponsActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCouponsActivity_ViewBinding(final PurchaseCouponsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or has the wrong type, and the quoted text
    // names the field or method in that error.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupons_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'payBtn' and method 'pay'");
    target.payBtn = Utils.castView(view, R.id.bt_pay, "field 'payBtn'", Button.class);
    payBtnView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap starts at most one payment
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pay(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay_ali, "field 'payAli' and method 'onRadioCheck'");
    target.payAli = Utils.castView(view, R.id.rb_pay_ali, "field 'payAli'", RadioButton.class);
    payAliView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay_balance, "field 'payBalance' and method 'onRadioCheck'");
    target.payBalance = Utils.castView(view, R.id.rb_pay_balance, "field 'payBalance'", RadioButton.class);
    payBalanceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    // The WeChat radio has no field in the activity, only a listener, so it is kept here just so
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.rb_pay_wx, "method 'onRadioCheck'");
    payWxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    // The close icon shares pay with the pay button; pay tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'pay'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pay(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCouponsActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.recyclerView = null;
    target.payBtn = null;
    target.payAli = null;
    target.payBalance = null;

    // Listeners are removed so the views no longer hold references to the activity.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    ((CompoundButton) payAliView).setOnCheckedChangeListener(null);
    payAliView = null;
    ((CompoundButton) payBalanceView).setOnCheckedChangeListener(null);
    payBalanceView = null;
    ((CompoundButton) payWxView).setOnCheckedChangeListener(null);
    payWxView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
