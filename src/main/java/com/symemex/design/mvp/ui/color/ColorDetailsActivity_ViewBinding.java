/*
 * Binds the color details screen's recycler view and operate button to its fields by resource id,
 * and sends debounced clicks on that button to onOperateClick. unbind reverses both steps and may
 * run only once.
 */
package com.symemex.design.mvp.ui.color;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class ColorDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, so a second unbind throws.
   */
  private ColorDetailsActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's button field has
   * been nulled.
   */
  private View operateBtnView;

  @UiThread
  public ColorDetailsActivity_ViewBinding(ColorDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorDetailsActivity_ViewBinding(final ColorDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method, so the error for a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.operate_btn, "field 'operateBtn' and method 'onOperateClick'");
    target.operateBtn = Utils.castView(view, R.id.operate_btn, "field 'operateBtn'", Button.class);
    operateBtnView = view;
    // The debouncing listener collapses rapid repeat clicks into one call of onOperateClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.operateBtn = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    operateBtnView.setOnClickListener(null);
    operateBtnView = null;
  }
}
