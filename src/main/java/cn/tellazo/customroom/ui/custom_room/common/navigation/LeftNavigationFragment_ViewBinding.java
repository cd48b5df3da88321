/*
 * Binds the left panel's container and its two tab views to the fragment and routes clicks on both
 * tabs to onLeftNavClick, which tells them apart by view id. The tab views are also kept here so
 * that unbind can detach their listeners. unbind clears the fragment's fields, removes the
 * listeners and throws if it is called a second time.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.widget.checkable.CheckableFrameLayout;

import com.zhy.autolayout.AutoFrameLayout;

public class LeftNavigationFragment_ViewBinding implements Unbinder {
  private LeftNavigationFragment target;

  private View mEnvironmentView;

  private View mOtherView;

  @UiThread
  public LeftNavigationFragment_ViewBinding(final LeftNavigationFragment target, View source) {
    this.target = target;

    View view;
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", AutoFrameLayout.class);
    // One required lookup serves both the field and the click handler; it throws if the id is
    // missing or the view is not a CheckableFrameLayout.
    view = Utils.findRequiredView(source, R.id.custom_left_nav_environment, "field 'navEnvironment' and method 'onLeftNavClick'");
    target.navEnvironment = Utils.castView(view, R.id.custom_left_nav_environment, "field 'navEnvironment'", CheckableFrameLayout.class);
    mEnvironmentView = view;
    // Debounced so that rapid repeat taps do not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_left_nav_other, "field 'navOther' and method 'onLeftNavClick'");
    target.navOther = Utils.castView(view, R.id.custom_left_nav_other, "field 'navOther'", CheckableFrameLayout.class);
    mOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftNavClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftNavigationFragment target = this.target;
    // A repeated call fails here, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFl = null;
    target.navEnvironment = null;
    target.navOther = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    mEnvironmentView.setOnClickListener(null);
    mEnvironmentView = null;
    mOtherView.setOnClickListener(null);
    mOtherView = null;
  }
}
