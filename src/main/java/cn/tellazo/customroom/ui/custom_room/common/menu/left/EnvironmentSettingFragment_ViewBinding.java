/*
 * Connects EnvironmentSettingFragment to its layout. The constructor finds the two RecyclerViews,
 * two ProgressBars and two mark ImageViews by id in the given root view and stores them in the
 * fragment's fields. unbind sets all six fields back to null.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.left;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class EnvironmentSettingFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private EnvironmentSettingFragment target;

  @UiThread
  public EnvironmentSettingFragment_ViewBinding(EnvironmentSettingFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here rather than later,
    // when the fragment uses the field.
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_t, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycler_view_b, "field 'recyclerViewBottom'", RecyclerView.class);
    target.progressBarTop = Utils.findRequiredViewAsType(source, R.id.progressbar_t, "field 'progressBarTop'", ProgressBar.class);
    target.progressBarBottom = Utils.findRequiredViewAsType(source, R.id.progressbar_b, "field 'progressBarBottom'", ProgressBar.class);
    target.ivMarkTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_mark, "field 'ivMarkTop'", ImageView.class);
    target.ivMarkBottom = Utils.findRequiredViewAsType(source, R.id.iv_floor_mark, "field 'ivMarkBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentSettingFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTop = null;
    target.recyclerViewBottom = null;
    target.progressBarTop = null;
    target.progressBarBottom = null;
    target.ivMarkTop = null;
    target.ivMarkBottom = null;
  }
}
