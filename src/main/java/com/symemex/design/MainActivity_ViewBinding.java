/*
 * Connects MainActivity's annotated fields and click handler to views in the layout. The
 * constructor looks up the three tab containers and three tab icons under the given root, stores
 * the icons and the customizing container in the activity's fields, and gives all three containers
 * debouncing click listeners that call onBottomNavClick. unbind reverses this by clearing the
 * fields and listeners.
 */
package com.symemex.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeTabCustomizingView;
  private View homeTabMineView;
  private View homeTabInspiringView;



  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, lookups start at the window's decor view, so the whole content tree is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The customizing container fills a field and also takes clicks, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.home_tab_customizing, "field 'homeTabCustomizing' and method 'onBottomNavClick'");
    target.homeTabCustomizing = Utils.castView(view, R.id.home_tab_customizing, "field 'homeTabCustomizing'", ViewGroup.class);
    this.homeTabCustomizingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomNavClick(p0);
      }
    });
    target.ivCustomizing = Utils.findRequiredViewAsType(source, R.id.iv_home_tab_customizing, "field 'ivCustomizing'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_home_tab_mine, "field 'ivMine'", ImageView.class);
    target.ivInspiring = Utils.findRequiredViewAsType(source, R.id.iv_home_tab_inspiring, "field 'ivInspiring'", ImageView.class);
    // The mine and inspiring containers only take clicks and get no field of their own.
    view = Utils.findRequiredView(source, R.id.home_tab_mine, "method 'onBottomNavClick'");
    this.homeTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_inspiring, "method 'onBottomNavClick'");
    this.homeTabInspiringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomNavClick(p0);
      }
    });
  }

  /**
   * The target is nulled first, so a second unbind throws IllegalStateException instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabCustomizing = null;
    target.ivCustomizing = null;
    target.ivMine = null;
    target.ivInspiring = null;

    this.homeTabCustomizingView.setOnClickListener(null);
    this.homeTabCustomizingView = null;
    this.homeTabMineView.setOnClickListener(null);
    this.homeTabMineView = null;
    this.homeTabInspiringView.setOnClickListener(null);
    this.homeTabInspiringView = null;
  }
}
