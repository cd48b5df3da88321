/*
 * Connects the activity's layout to its fields and handlers. The constructor looks up each
 * required view under the source view, which defaults to the window's decor view. It then assigns
 * the field views and routes clicks on bt_pay, tv_pay_sum and iv_close to onClick, and check
 * changes on rb_pay_ali and rb_pay_wx to onRadioCheck. The view2131… fields keep each listened-to
 * view so unbind can remove its listener, and unbind also nulls every bound field.
 */
package cn.tellazo.user.ui.permissions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class CheckSoftPermissionsActivity_ViewBinding implements Unbinder {
  private CheckSoftPermissionsActivity target;

  /**
   * Keeps the pay button so unbind can remove its listener; view2131493406 holds the price text,
   * view2131493231 and view2131493232 the two radios, and view2131493058 the close icon.
   */
  private View view2131492925;

  private View view2131493406;

  private View view2131493231;

  private View view2131493232;

  private View view2131493058;

  @UiThread
  public CheckSoftPermissionsActivity_ViewBinding(CheckSoftPermissionsActivity target) {
    // Looks views up under the decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSoftPermissionsActivity_ViewBinding(final CheckSoftPermissionsActivity target,
      View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.bt_pay, "field 'payBtn'", Button.class);
    view2131492925 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has handled it, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'tvPriceSymbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_sum, "field 'tvPaySum' and method 'onClick'");
    target.tvPaySum = Utils.castView(view, R.id.tv_pay_sum, "field 'tvPaySum'", TextView.class);
    view2131493406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVipCount = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etVipCount'", EditText.class);
    target.llMultipleAccounts = Utils.findRequiredViewAsType(source, R.id.ll_multiple_accounts, "field 'llMultipleAccounts'", ViewGroup.class);
    // Both radios are bound only for their listener and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.rb_pay_ali, "method 'onRadioCheck'");
    view2131493231 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay_wx, "method 'onRadioCheck'");
    view2131493232 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131493058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSoftPermissionsActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.payBtn = null;
    target.tvPriceSymbol = null;
    target.tvPaySum = null;
    target.etVipCount = null;
    target.llMultipleAccounts = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    view2131492925.setOnClickListener(null);
    view2131492925 = null;
    view2131493406.setOnClickListener(null);
    view2131493406 = null;
    ((CompoundButton) view2131493231).setOnCheckedChangeListener(null);
    view2131493231 = null;
    ((CompoundButton) view2131493232).setOnCheckedChangeListener(null);
    view2131493232 = null;
    view2131493058.setOnClickListener(null);
    view2131493058 = null;
  }
}
