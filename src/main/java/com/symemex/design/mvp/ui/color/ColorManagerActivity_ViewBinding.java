/*
 * Binds the color manager screen's swipe layout and recycler view to its fields, and sends
 * debounced clicks on the add button to onAddColorClick. unbind clears the fields and the
 * listener, and a second call throws.
 */
package com.symemex.design.mvp.ui.color;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class ColorManagerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a repeated unbind throw.
   */
  private ColorManagerActivity target;

  /**
   * The add button has no field in the activity, so its view is kept here only so the listener can
   * be removed later.
   */
  private View fabAddColorView;

  @UiThread
  public ColorManagerActivity_ViewBinding(ColorManagerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorManagerActivity_ViewBinding(final ColorManagerActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // This view is looked up only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.fab_add_color, "method 'onAddColorClick'");
    fabAddColorView = view;
    // The debouncing listener collapses rapid repeat clicks into one call of onAddColorClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddColorClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    fabAddColorView.setOnClickListener(null);
    fabAddColorView = null;
  }
}
