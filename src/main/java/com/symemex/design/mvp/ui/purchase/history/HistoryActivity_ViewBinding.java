/*
 * Connects HistoryActivity to its layout: the constructor looks up the summary text view, the
 * pager and two checkable buttons, and routes both buttons' checked changes to onRadioCheck.
 * unbind later clears every field and listener the constructor set, and may run only once per
 * binding.
 */
package com.symemex.design.mvp.ui.purchase.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Kept only so unbind can remove the listener from this button.
   */
  private View rbUseHistory;

  private View rbRechargeHistory;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // With no explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type, so a mismatched
    // layout fails at bind time.
    target.tvAccumulativeInfo = Utils.findRequiredViewAsType(source, R.id.tv_accumulative_info, "field 'tvAccumulativeInfo'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_use_history, "method 'onRadioCheck'");
    rbUseHistory = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_recharge_history, "method 'onRadioCheck'");
    rbRechargeHistory = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccumulativeInfo = null;
    target.viewpager = null;

    ((CompoundButton) rbUseHistory).setOnCheckedChangeListener(null);
    rbUseHistory = null;
    ((CompoundButton) rbRechargeHistory).setOnCheckedChangeListener(null);
    rbRechargeHistory = null;
  }
}
