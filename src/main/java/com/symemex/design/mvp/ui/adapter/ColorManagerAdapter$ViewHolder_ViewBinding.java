/*
 * Connects the four views of a color list row to ColorManagerAdapter.ViewHolder. The constructor
 * finds each view by id in the row view. unbind drops the holder reference before nulling the
 * fields, so calling unbind twice throws.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class ColorManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorManagerAdapter.ViewHolder target;

  @UiThread
  public ColorManagerAdapter$ViewHolder_ViewBinding(ColorManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // hold all four ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_color_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_color_number, "field 'tvNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_color_category, "field 'tvDate'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_color_img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.tvDate = null;
    target.imageView = null;
  }
}
