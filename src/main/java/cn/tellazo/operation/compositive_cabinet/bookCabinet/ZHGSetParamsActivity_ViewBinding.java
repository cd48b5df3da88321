/*
 * Connects ZHGSetParamsActivity's annotated fields to views found by resource id, searching either
 * the window's decor view or a given root. It also forwards debounced clicks on the confirm view
 * to onViewClicked. Every lookup is required, so a missing view or one of the wrong type fails at
 * bind time. unbind reverses this once: it nulls the fields and removes the click listener, and a
 * second call throws.
 */
package cn.tellazo.operation.compositive_cabinet.bookCabinet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;
import cn.tellazo.operation.widget.SetCabinetParamsView;

public class ZHGSetParamsActivity_ViewBinding implements Unbinder {
  private ZHGSetParamsActivity target;

  private View view2131493257;

  @UiThread
  public ZHGSetParamsActivity_ViewBinding(ZHGSetParamsActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZHGSetParamsActivity_ViewBinding(final ZHGSetParamsActivity target, View source) {
    this.target = target;

    View view;
    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
    target.mAspCabinetHeight = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_height, "field 'mAspCabinetHeight'", SetCabinetParamsView.class);
    target.mAspCabinetWidth = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_width, "field 'mAspCabinetWidth'", SetCabinetParamsView.class);
    // The confirm view is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onViewClicked'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
    view2131493257 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rangeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_range, "field 'rangeRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHGSetParamsActivity target = this.target;
    // Because target is cleared here, any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIma = null;
    target.mAspCabinetHeight = null;
    target.mAspCabinetWidth = null;
    target.mTvAffirm = null;
    target.rangeRecyclerView = null;

    view2131493257.setOnClickListener(null);
    view2131493257 = null;
  }
}
