/*
 * Connects a MoveDoorActivity to its layout by looking up twenty views by id and storing each in a
 * field of the activity. It also attaches a debounced click listener to iv_question that forwards
 * to target.ivQuestion, which has no view field of its own. unbind reverses this by nulling every
 * field it set and detaching that listener, and it may run only once per binding. Lookups use
 * Butterknife's required-view helpers, so a missing id or a wrong view type fails at construction
 * with the quoted field name in the message.
 */
package cn.tellazo.customroom.ui.custom_room.move_door;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.MRelativeLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.widget.DKImageView;

public class MoveDoorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so it also marks whether the binding has
   * already been cleared.
   */
  private MoveDoorActivity target;

  /**
   * Kept so unbind can remove the click listener from iv_question, because the activity holds no
   * field for that view.
   */
  private View viewIvQuestion;

  @UiThread
  public MoveDoorActivity_ViewBinding(MoveDoorActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // content, and the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveDoorActivity_ViewBinding(final MoveDoorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent, and the AsType variant also throws if the found view is not an instance of the given
    // class.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", VerticalBoardLayout.class);
    target.mIvWallTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_top, "field 'mIvWallTop'", RelativeLayout.class);
    target.mIvFloor = Utils.findRequiredViewAsType(source, R.id.iv_floor, "field 'mIvFloor'", ImageView.class);
    target.mIvWallLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_top, "field 'mIvWallLeftTop'", ImageView.class);
    target.mIvWallLeftMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_middle, "field 'mIvWallLeftMiddle'", ImageView.class);
    target.mIvWallLeftBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_bottom, "field 'mIvWallLeftBottom'", ImageView.class);
    target.mIvBackwall = Utils.findRequiredViewAsType(source, R.id.iv_backwall, "field 'mIvBackwall'", DKImageView.class);
    target.mIvWallRightTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_top, "field 'mIvWallRightTop'", ImageView.class);
    target.mIvWallRightMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_middle, "field 'mIvWallRightMiddle'", ImageView.class);
    target.mIvWallRightBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_bottom, "field 'mIvWallRightBottom'", ImageView.class);
    target.mRlCave = Utils.findRequiredViewAsType(source, R.id.rl_cave, "field 'mRlCave'", MRelativeLayout.class);
    target.mRlCave1 = Utils.findRequiredViewAsType(source, R.id.rl_cave1, "field 'mRlCave1'", RelativeLayout.class);
    // mVWhite and vTopHg are bound as plain View, so any view type at those ids passes.
    target.mVWhite = Utils.findRequiredView(source, R.id.v_white, "field 'mVWhite'");
    target.mIvLeftPillar = Utils.findRequiredViewAsType(source, R.id.iv_left_pillar, "field 'mIvLeftPillar'", ImageView.class);
    target.mIvRightPillar = Utils.findRequiredViewAsType(source, R.id.iv_right_pillar, "field 'mIvRightPillar'", ImageView.class);
    target.vTopHg = Utils.findRequiredView(source, R.id.v_top_hg, "field 'vTopHg'");
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'ivQuestion'");
    viewIvQuestion = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap calls ivQuestion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivQuestion(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveDoorActivity target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.mLlContainer = null;
    target.mIvWallTop = null;
    target.mIvFloor = null;
    target.mIvWallLeftTop = null;
    target.mIvWallLeftMiddle = null;
    target.mIvWallLeftBottom = null;
    target.mIvBackwall = null;
    target.mIvWallRightTop = null;
    target.mIvWallRightMiddle = null;
    target.mIvWallRightBottom = null;
    target.mRlCave = null;
    target.mRlCave1 = null;
    target.mVWhite = null;
    target.mIvLeftPillar = null;
    target.mIvRightPillar = null;
    target.vTopHg = null;
    target.ivShadow = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // view no longer keeps the activity reachable.
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
  }
}
