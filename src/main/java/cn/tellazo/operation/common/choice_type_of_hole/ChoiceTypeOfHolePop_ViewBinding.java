/*
 * Binds the popup's RecyclerView field and routes iv_operator clicks to onMIvOperatorClicked. It
 * keeps that view so unbind can detach its listener. A second unbind throws IllegalStateException.
 */
package cn.tellazo.operation.common.choice_type_of_hole;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;

public class ChoiceTypeOfHolePop_ViewBinding implements Unbinder {
  private ChoiceTypeOfHolePop target;

  private View operatorView;

  @UiThread
  public ChoiceTypeOfHolePop_ViewBinding(ChoiceTypeOfHolePop target, View source) {
    this.target = target;

    View view;
    target.mRvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'mRvTypes'", RecyclerView.class);
    // Throws at bind time if iv_operator is missing from the popup layout.
    view = Utils.findRequiredView(source, R.id.iv_operator, "method 'onMIvOperatorClicked'");
    operatorView = view;
    // The debouncing listener drops further clicks on debounced views until the main thread
    // re-enables them after this click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvOperatorClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceTypeOfHolePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTypes = null;

    // Removing the listener drops the listener's hold on the popup.
    operatorView.setOnClickListener(null);
    operatorView = null;
  }
}
