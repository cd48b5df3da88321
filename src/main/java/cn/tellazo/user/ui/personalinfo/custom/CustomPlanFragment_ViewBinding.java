/*
 * Finds the fragment's SwipeToLoadLayout and its RecyclerView in the given root view and stores
 * them in the fragment's fields; unbind clears both fields again and may run only once.
 */
package cn.tellazo.user.ui.personalinfo.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.tellazo.user.R;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Binds the views and clicks that CustomPlanFragment declares with Butter Knife annotations.
 */
public class CustomPlanFragment_ViewBinding implements Unbinder {
  private CustomPlanFragment target;

  @UiThread
  public CustomPlanFragment_ViewBinding(final CustomPlanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, naming the
    // field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshLayout'", SwipeToLoadLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPlanFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvData = null;
  }
}
