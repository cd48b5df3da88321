/*
 * Connects ColorCategoryActivity's recyclerView field to the view with id recyclerview and clears
 * it again on unbind. unbind can run only once, because a second call finds target null and
 * throws.
 */
package com.symemex.design.mvp.ui.color.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

/**
 * Looks up each view by id. findRequiredViewAsType throws if a view is missing or has another
 * type.
 */
public class ColorCategoryActivity_ViewBinding implements Unbinder {
  private ColorCategoryActivity target;

  @UiThread
  public ColorCategoryActivity_ViewBinding(ColorCategoryActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorCategoryActivity_ViewBinding(ColorCategoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field is what makes a repeated unbind reach the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
