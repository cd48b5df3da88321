/*
 * Connects the activity's views and confirm click. The constructor looks up four views under the
 * source view, which defaults to the window's decor view, and stores them in the activity's
 * fields. It attaches a debouncing listener to the confirm view that calls onViewClicked. unbind
 * clears those fields and the listener. A second unbind throws because target is already null.
 */
package cn.tellazo.operation.porch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;
import cn.tellazo.operation.widget.SetCabinetParamsView;

public class XGGSetParamsActivity_ViewBinding implements Unbinder {
  private XGGSetParamsActivity target;

  private View tvAffirmView;

  @UiThread
  public XGGSetParamsActivity_ViewBinding(XGGSetParamsActivity target) {
    // Uses the decor view, so it only works once the activity's content view is set. Otherwise the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XGGSetParamsActivity_ViewBinding(final XGGSetParamsActivity target, View source) {
    this.target = target;

    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
    target.mAspCabinetHeight = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_height, "field 'mAspCabinetHeight'", SetCabinetParamsView.class);
    target.mAspCabinetWidth = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_width, "field 'mAspCabinetWidth'", SetCabinetParamsView.class);
    // This view is looked up once and kept in tvAffirmView so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onViewClicked'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
    tvAffirmView = view;
    // Butter Knife's debouncing listener ignores extra clicks that arrive within the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XGGSetParamsActivity target = this.target;
    // Because target is nulled on the next line, any later unbind call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIma = null;
    target.mAspCabinetHeight = null;
    target.mAspCabinetWidth = null;
    target.mTvAffirm = null;

    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
  }
}
