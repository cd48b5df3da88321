/*
 * Attaches the activity's views and its confirm click to views found under a root view, and
 * detaches them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup throws an exception naming the field or method when the id is missing or the
 * view has the wrong type. unbind can run once only: it clears the target first, so a second call
 * throws IllegalStateException.
 */
package cn.tellazo.operation.out_wall_movedoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;
import cn.tellazo.operation.widget.SetCabinetParamsView;

public class OutWallSetCabinetParamsActivity_ViewBinding implements Unbinder {
  private OutWallSetCabinetParamsActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view2131493257;

  @UiThread
  public OutWallSetCabinetParamsActivity_ViewBinding(OutWallSetCabinetParamsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutWallSetCabinetParamsActivity_ViewBinding(final OutWallSetCabinetParamsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvHintTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_txt2, "field 'mTvHintTxt2'", TextView.class);
    target.mAspCabinetWidth = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_width, "field 'mAspCabinetWidth'", SetCabinetParamsView.class);
    target.mAspCabinetHeight = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_height, "field 'mAspCabinetHeight'", SetCabinetParamsView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onAffirmlicked'");
    view2131493257 = view;
    // The debouncing listener drops clicks that arrive before the main thread has run the reset it
    // posts on each accepted click, then calls onAffirmlicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAffirmlicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutWallSetCabinetParamsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHintTxt2 = null;
    target.mAspCabinetWidth = null;
    target.mAspCabinetHeight = null;
    target.mContent = null;

    view2131493257.setOnClickListener(null);
    view2131493257 = null;
  }
}
