/*
 * Assigns InWallActivity's view fields by looking up ids within a source view, casting each found
 * view to its declared class. The one-argument constructor uses the activity window's decor view
 * as the source, so it searches the whole window hierarchy. No listeners are installed, so unbind
 * only nulls the fields; it can run once, and a second call throws IllegalStateException.
 */
package cn.tellazo.customroom.ui.custom_room.in_wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDragViewListen;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.MRelativeLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.widget.DKImageViewCanvas;

public class InWallActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private InWallActivity target;

  @UiThread
  public InWallActivity_ViewBinding(InWallActivity target) {
    // The decor view only holds these ids once the activity's content view is set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InWallActivity_ViewBinding(InWallActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // of the given class.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_zoom, "field 'rootView'", ViewGroup.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", BZDragViewListen.class);
    target.llHidedoorCancelboard = Utils.findRequiredViewAsType(source, R.id.ll_bt_hidedoor_cancelboard, "field 'llHidedoorCancelboard'", LinearLayout.class);
    // Bound as a RelativeLayout, so the field must be declared with that type or a supertype.
    target.mIvWallTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_top, "field 'mIvWallTop'", RelativeLayout.class);
    target.mIvWallLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_top, "field 'mIvWallLeftTop'", ImageView.class);
    target.mIvWallLeftMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_middle, "field 'mIvWallLeftMiddle'", ImageView.class);
    target.mIvWallLeftBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_bottom, "field 'mIvWallLeftBottom'", ImageView.class);
    target.mIvWallRightTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_top, "field 'mIvWallRightTop'", ImageView.class);
    target.mIvWallRightMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_middle, "field 'mIvWallRightMiddle'", ImageView.class);
    target.mIvWallRightBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_bottom, "field 'mIvWallRightBottom'", ImageView.class);
    // The layout's view at this id must be a VerticalBoardLayout, or the cast check fails.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", VerticalBoardLayout.class);
    target.mIvLeftPillar = Utils.findRequiredViewAsType(source, R.id.iv_left_pillar, "field 'mIvLeftPillar'", ImageView.class);
    target.mIvRightPillar = Utils.findRequiredViewAsType(source, R.id.iv_right_pillar, "field 'mIvRightPillar'", ImageView.class);
    target.mRlCave = Utils.findRequiredViewAsType(source, R.id.rl_cave, "field 'mRlCave'", MRelativeLayout.class);
    target.mRlCave1 = Utils.findRequiredViewAsType(source, R.id.rl_cave1, "field 'mRlCave1'", RelativeLayout.class);
    target.mVWhite = Utils.findRequiredViewAsType(source, R.id.v_white, "field 'mVWhite'", DKImageViewCanvas.class);
    // Found without a cast, so any View at this id is accepted.
    target.vTopHg = Utils.findRequiredView(source, R.id.v_top_hg, "field 'vTopHg'");
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InWallActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding holds no reference to the activity afterwards.
    this.target = null;

    target.rootView = null;
    target.mRlContent = null;
    target.llHidedoorCancelboard = null;
    target.mIvWallTop = null;
    target.mIvWallLeftTop = null;
    target.mIvWallLeftMiddle = null;
    target.mIvWallLeftBottom = null;
    target.mIvWallRightTop = null;
    target.mIvWallRightMiddle = null;
    target.mIvWallRightBottom = null;
    target.mLlContainer = null;
    target.mIvLeftPillar = null;
    target.mIvRightPillar = null;
    target.mRlCave = null;
    target.mRlCave1 = null;
    target.mVWhite = null;
    target.vTopHg = null;
    target.ivTop = null;
    target.ivLeft = null;
    target.ivRight = null;
  }
}
