/*
 * Fills an OpenStandardActivity's view fields from its layout. Both constructors end in the
 * two-argument form, which looks up nineteen required views by id and checks each against its
 * declared class, and unbind sets those fields back to null. No click listeners are attached, so
 * unbind has nothing to detach and only clears fields. Several fields use custom container types
 * (BZDragViewListen, BZDoorLinearLayout, MRelativeLayout, SideCabinetView), so the layout must
 * place those classes or their subclasses at the matching ids or construction throws.
 */
package cn.tellazo.customroom.ui.custom_room.open_standar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDoorLinearLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDragViewListen;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.MRelativeLayout;
import cn.tellazo.customroom.ui.custom_room.open_standar.widget.SideCabinetView;

public class OpenStandardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and it also serves as the already-unbound flag.
   */
  private OpenStandardActivity target;

  @UiThread
  public OpenStandardActivity_ViewBinding(OpenStandardActivity target) {
    // Uses the decor view, so setContentView must have run before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenStandardActivity_ViewBinding(OpenStandardActivity target, View source) {
    this.target = target;

    // rl_content must be a BZDragViewListen, so a plain layout at that id fails the type check and
    // throws.
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", BZDragViewListen.class);
    target.mIvFloor = Utils.findRequiredViewAsType(source, R.id.iv_floor, "field 'mIvFloor'", ImageView.class);
    target.mLlDoor = Utils.findRequiredViewAsType(source, R.id.ll_door, "field 'mLlDoor'", BZDoorLinearLayout.class);
    target.mRlCave = Utils.findRequiredViewAsType(source, R.id.rl_cave, "field 'mRlCave'", MRelativeLayout.class);
    // The left and right side cabinets are two instances of the same SideCabinetView class, told
    // apart only by the ids side_cabinet_left and side_cabinet_right.
    target.leftSideCabinetView = Utils.findRequiredViewAsType(source, R.id.side_cabinet_left, "field 'leftSideCabinetView'", SideCabinetView.class);
    target.rightSideCabinetView = Utils.findRequiredViewAsType(source, R.id.side_cabinet_right, "field 'rightSideCabinetView'", SideCabinetView.class);
    target.llHeadJianOu = Utils.findRequiredViewAsType(source, R.id.ll_head_jianou, "field 'llHeadJianOu'", LinearLayout.class);
    target.mRlDg = Utils.findRequiredViewAsType(source, R.id.rl_dg, "field 'mRlDg'", RelativeLayout.class);
    // Each wall side is bound as a RelativeLayout container plus separate top, middle and bottom
    // ImageViews, each in its own field.
    target.mWallLeft = Utils.findRequiredViewAsType(source, R.id.rl_wall_left, "field 'mWallLeft'", RelativeLayout.class);
    target.mIvWallLeftMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_middle, "field 'mIvWallLeftMiddle'", ImageView.class);
    target.mIvWallLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_top, "field 'mIvWallLeftTop'", ImageView.class);
    target.mIvWallLeftBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_bottom, "field 'mIvWallLeftBottom'", ImageView.class);
    target.mWallRight = Utils.findRequiredViewAsType(source, R.id.rl_wall_right, "field 'mWallRight'", RelativeLayout.class);
    target.mIvWallRightMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_middle, "field 'mIvWallRightMiddle'", ImageView.class);
    target.mIvWallRightTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_top, "field 'mIvWallRightTop'", ImageView.class);
    target.mIvWallRightBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_bottom, "field 'mIvWallRightBottom'", ImageView.class);
    // The link fields read ids named with top_middle_link while the field names leave out "top",
    // and the id string is what the lookup matches.
    target.mIvWallLeftMiddleLink = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_top_middle_link, "field 'mIvWallLeftMiddleLink'", ImageView.class);
    target.mIvWallRightMiddleLink = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_top_middle_link, "field 'mIvWallRightMiddleLink'", ImageView.class);
    target.mIvWallTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_top, "field 'mIvWallTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenStandardActivity target = this.target;
    // Throws on a repeated call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContent = null;
    target.mIvFloor = null;
    target.mLlDoor = null;
    target.mRlCave = null;
    target.leftSideCabinetView = null;
    target.rightSideCabinetView = null;
    target.llHeadJianOu = null;
    target.mRlDg = null;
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
    target.mIvWallTop = null;
  }
}
