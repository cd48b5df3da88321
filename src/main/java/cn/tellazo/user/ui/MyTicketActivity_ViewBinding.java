/*
 * Binds seven views of MyTicketActivity's layout to its fields and clears them again. The
 * one-argument constructor searches from the window's decor view, while the two-argument one
 * searches any given root. Each lookup is required, so a missing id or a view of the wrong type
 * fails in the constructor. unbind nulls the fields and may run only once.
 */
package cn.tellazo.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.tellazo.user.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds the views and clicks that MyTicketActivity declares with Butter Knife annotations.
 */
public class MyTicketActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyTicketActivity target;

  @UiThread
  public MyTicketActivity_ViewBinding(MyTicketActivity target) {
    // The decor view is the window's root, so the activity's content view must already be set for
    // the lookups below to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTicketActivity_ViewBinding(final MyTicketActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error thrown when the id is missing or the view is
    // of another class.
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivOnback = Utils.findRequiredViewAsType(source, R.id.iv_onback, "field 'ivOnback'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity stops holding these views after unbind.
    target.rightTitle = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.ivOnback = null;
    target.ivRightIcon = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
