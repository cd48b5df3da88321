/*
 * Binds the porch screen's views to fields of a PorchActivity by looking up each id in a source
 * view, and nulls those fields again on unbind. With only the activity given, the window's decor
 * view is the source. The parent binding is set up before this class's fields and torn down after
 * them.
 */
package cn.tellazo.customroom.ui.custom_room.porch;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity_ViewBinding;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.ZHDragViewListen;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomLayoutF;

import com.zhy.autolayout.AutoFrameLayout;

public class PorchActivity_ViewBinding extends ZHCustomRoomActivity_ViewBinding {
  private PorchActivity target;

  @UiThread
  public PorchActivity_ViewBinding(PorchActivity target) {
    // The decor view lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PorchActivity_ViewBinding(PorchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing or the view has
    // another type, and the quoted text names the field in that error.
    target.mIvFloor = Utils.findRequiredViewAsType(source, R.id.iv_floor, "field 'mIvFloor'", ImageView.class);
    target.mIvBackWall = Utils.findRequiredViewAsType(source, R.id.iv_backwall, "field 'mIvBackWall'", ImageView.class);
    target.mIvWallTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_top, "field 'mIvWallTop'", ImageView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", CustomLayoutF.class);
    target.mGbContainer = Utils.findRequiredViewAsType(source, R.id.gbContainer, "field 'mGbContainer'", AutoFrameLayout.class);
    target.mLlContainerParent = Utils.findRequiredViewAsType(source, R.id.ll_container_parent, "field 'mLlContainerParent'", RelativeLayout.class);
    // leftFooterLine is bound as a plain View, so no type check is made for it.
    target.leftFooterLine = Utils.findRequiredView(source, R.id.iv_left_footer_line, "field 'leftFooterLine'");
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", ZHDragViewListen.class);
  }

  @Override
  public void unbind() {
    PorchActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFloor = null;
    target.mIvBackWall = null;
    target.mIvWallTop = null;
    target.mLlContainer = null;
    target.mGbContainer = null;
    target.mLlContainerParent = null;
    target.leftFooterLine = null;
    target.mRlContent = null;

    // Parent fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
