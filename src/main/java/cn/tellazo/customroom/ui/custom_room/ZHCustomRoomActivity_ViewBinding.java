/*
 * Finds each view shared by every ZHCustomRoomActivity screen in the source view by id, stores it
 * in the matching field, and clears those fields on unbind. Every lookup is required: a missing id
 * or a view of the wrong type makes the constructor throw, with the quoted field name in the
 * message.
 */
package cn.tellazo.customroom.ui.custom_room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.ZHDragViewListen;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomLayoutF;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.DoorLayout;
import cn.tellazo.customroom.widget.ZoomView2;

/**
 * Binds the views that every combined cabinet screen shares; the screens' own bindings extend it.
 */
public class ZHCustomRoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private ZHCustomRoomActivity target;

  /**
   * Must run on the main thread, after the activity's layout is inflated, so that source holds
   * every id used below.
   */
  @UiThread
  public ZHCustomRoomActivity_ViewBinding(ZHCustomRoomActivity target, View source) {
    this.target = target;

    // Each lookup casts to the given class, so changing a widget's type in the layout fails here
    // rather than at first use.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", CustomLayoutF.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", ZHDragViewListen.class);
    target.mGbContainer = Utils.findRequiredViewAsType(source, R.id.gb_container, "field 'mGbContainer'", FrameLayout.class);
    target.mDoorLayout = Utils.findRequiredViewAsType(source, R.id.door_layout, "field 'mDoorLayout'", DoorLayout.class);
    target.mWallLeft = Utils.findRequiredViewAsType(source, R.id.wall_left, "field 'mWallLeft'", RelativeLayout.class);
    target.mWallRight = Utils.findRequiredViewAsType(source, R.id.wall_right, "field 'mWallRight'", RelativeLayout.class);
    target.zoomView = Utils.findRequiredViewAsType(source, R.id.zoom_view, "field 'zoomView'", ZoomView2.class);
    target.mIvWallLeftBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_bottom, "field 'mIvWallLeftBottom'", ImageView.class);
    target.mIvWallLeftMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_middle, "field 'mIvWallLeftMiddle'", ImageView.class);
    target.mIvWallLeftMiddleLink = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_middle_link, "field 'mIvWallLeftMiddleLink'", ImageView.class);
    target.mIvWallLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_top, "field 'mIvWallLeftTop'", ImageView.class);
    target.mIvWallRightBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_bottom, "field 'mIvWallRightBottom'", ImageView.class);
    target.mIvWallRightMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_middle, "field 'mIvWallRightMiddle'", ImageView.class);
    target.mIvWallRightMiddleLink = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_middle_link, "field 'mIvWallRightMiddleLink'", ImageView.class);
    target.mIvWallRightTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_top, "field 'mIvWallRightTop'", ImageView.class);
  }

  /**
   * A subclass binding that overrides unbind must call this one, or the shared fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZHCustomRoomActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    // Nulling every field releases the views; after this the activity must not touch them.
    target.mLlContainer = null;
    target.mRlContent = null;
    target.mGbContainer = null;
    target.mDoorLayout = null;
    target.mWallLeft = null;
    target.mWallRight = null;
    target.zoomView = null;
    target.mIvWallLeftBottom = null;
    target.mIvWallLeftMiddle = null;
    target.mIvWallLeftMiddleLink = null;
    target.mIvWallLeftTop = null;
    target.mIvWallRightBottom = null;
    target.mIvWallRightMiddle = null;
    target.mIvWallRightMiddleLink = null;
    target.mIvWallRightTop = null;
  }
}
