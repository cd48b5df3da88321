/*
 * Binds the iv_clear view's click to onClearClicked and keeps that view so unbind can remove its
 * listener. unbind may run only once; a second call throws IllegalStateException.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation.bottomnav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class BottomNavigationFragment_ViewBinding implements Unbinder {
  private BottomNavigationFragment target;

  private View view7f0c00e8;

  @UiThread
  public BottomNavigationFragment_ViewBinding(final BottomNavigationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClearClicked'");
    view7f0c00e8 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards them to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0c00e8.setOnClickListener(null);
    view7f0c00e8 = null;
  }
}
