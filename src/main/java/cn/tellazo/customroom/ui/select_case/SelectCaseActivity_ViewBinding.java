/*
 * Wires SelectCaseActivity's views. The constructor looks up four required views by id under a
 * root view and assigns them to the activity's fields. It also hooks the back arrow to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and the
 * listener, and a second call throws because target was nulled by the first.
 */
package cn.tellazo.customroom.ui.select_case;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class SelectCaseActivity_ViewBinding implements Unbinder {
  private SelectCaseActivity target;

  private View view675;

  @UiThread
  public SelectCaseActivity_ViewBinding(SelectCaseActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCaseActivity_ViewBinding(final SelectCaseActivity target, View source) {
    this.target = target;

    View view;
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mTvWidthHeight = Utils.findRequiredViewAsType(source, R.id.tv_width_height, "field 'mTvWidthHeight'", TextView.class);
    target.tvCaseCount = Utils.findRequiredViewAsType(source, R.id.tv_case_count, "field 'tvCaseCount'", TextView.class);
    target.rlCustomflash = Utils.findRequiredViewAsType(source, R.id.rl_customflash, "field 'rlCustomflash'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back_navigation, "method 'onViewClicked'");
    view675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCaseActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mTvWidthHeight = null;
    target.tvCaseCount = null;
    target.rlCustomflash = null;

    // view675 keeps a reference to the back view so its listener can be removed here.
    view675.setOnClickListener(null);
    view675 = null;
  }
}
