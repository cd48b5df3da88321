/*
 * Connects an OutWallMoveDoorActivity to the views of its layout. Every field is looked up by id
 * under a root view and cast to its declared type, including the custom MRelativeLayout,
 * BZDragViewListen and VerticalBoardLayout containers. unbind nulls them all again. No listeners
 * are attached, so unbinding only drops references. A lookup throws as soon as an id is missing or
 * its view has a different type, so the layout and these declarations must change together.
 */
package cn.tellazo.customroom.ui.custom_room.out_wall_move_door;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDragViewListen;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.MRelativeLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;

public class OutWallMoveDoorActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to refuse a second call.
   */
  private OutWallMoveDoorActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the first required lookup throws.
   */
  @UiThread
  public OutWallMoveDoorActivity_ViewBinding(OutWallMoveDoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in order and stops at the first missing or mistyped view, leaving the fields before it
   * already assigned.
   */
  @UiThread
  public OutWallMoveDoorActivity_ViewBinding(OutWallMoveDoorActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_zoom, "field 'rootView'", ViewGroup.class);
    target.mRlCave = Utils.findRequiredViewAsType(source, R.id.rl_cave, "field 'mRlCave'", MRelativeLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", BZDragViewListen.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", VerticalBoardLayout.class);
    target.mRlDg = Utils.findRequiredViewAsType(source, R.id.rl_dg, "field 'mRlDg'", RelativeLayout.class);
    target.mIvWallTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_top, "field 'mIvWallTop'", ImageView.class);
    target.mIvFloor = Utils.findRequiredViewAsType(source, R.id.iv_floor, "field 'mIvFloor'", ImageView.class);
    target.mWallLeft = Utils.findRequiredViewAsType(source, R.id.rl_wall_left, "field 'mWallLeft'", RelativeLayout.class);
    target.mIvWallLeftMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_middle, "field 'mIvWallLeftMiddle'", ImageView.class);
    target.mIvWallLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_top, "field 'mIvWallLeftTop'", ImageView.class);
    target.mIvWallLeftBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_bottom, "field 'mIvWallLeftBottom'", ImageView.class);
    target.mWallRight = Utils.findRequiredViewAsType(source, R.id.rl_wall_right, "field 'mWallRight'", RelativeLayout.class);
    target.mIvWallRightMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_middle, "field 'mIvWallRightMiddle'", ImageView.class);
    target.mIvWallRightTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_top, "field 'mIvWallRightTop'", ImageView.class);
    target.mIvWallRightBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_bottom, "field 'mIvWallRightBottom'", ImageView.class);
    // Bound from the id iv_wall_left_top_middle_link, whose name differs from the field's, as with
    // the right-side link below; search by id when editing the layout.
    target.mIvWallLeftMiddleLink = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_top_middle_link, "field 'mIvWallLeftMiddleLink'", ImageView.class);
    target.mIvWallRightMiddleLink = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_top_middle_link, "field 'mIvWallRightMiddleLink'", ImageView.class);
  }

  /**
   * Nulls each field so the activity stops holding its views; a second call throws because target
   * is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    OutWallMoveDoorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mRlCave = null;
    target.mRlContent = null;
    target.mLlContainer = null;
    target.mRlDg = null;
    target.mIvWallTop = null;
    target.mIvFloor = null;
    target.mWallLeft = null;
    target.mIvWallLeftMiddle = null;
    target.mIvWallLeftTop = null;
    target.mIvWallLeftBottom = null;
    target.mWallRight = null;
    target.mIvWallRightMiddle = null;
    target.mIvWallRightTop = null;
    target.mIvWallRightBottom = null;
    target.mIvWallLeftMiddleLink = null;
    target.mIvWallRightMiddleLink = null;
  }
}
