/*
 * Binds ZHGActivity's scene views (floor, back wall, wall top, containers and the drag-listening
 * content area) to its fields, on top of what the parent binding does. The parent constructor
 * binds its own views first. unbind clears these fields and then hands over to the parent, and it
 * works only once.
 */
package cn.tellazo.customroom.ui.custom_room.book_cabinet;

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

public class ZHGActivity_ViewBinding extends ZHCustomRoomActivity_ViewBinding{
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private ZHGActivity target;

    @UiThread
    public ZHGActivity_ViewBinding(ZHGActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZHGActivity_ViewBinding(ZHGActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // field name appears in that error message.
        target.mIvFloor = Utils.findRequiredViewAsType(source, R.id.iv_floor, "field 'mIvFloor'", ImageView.class);
        target.mIvBackWall = Utils.findRequiredViewAsType(source, R.id.iv_backwall, "field 'mIvBackWall'", ImageView.class);
        target.mIvWallTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_top, "field 'mIvWallTop'", ImageView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", CustomLayoutF.class);
        target.mGbContainer = Utils.findRequiredViewAsType(source, R.id.gbContainer, "field 'mGbContainer'", AutoFrameLayout.class);
        target.mLlContainerParent = Utils.findRequiredViewAsType(source, R.id.ll_container_parent, "field 'mLlContainerParent'", RelativeLayout.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", ZHDragViewListen.class);
    }

    @Override
    public void unbind() {
        ZHGActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFloor = null;
        target.mIvBackWall = null;
        target.mIvWallTop = null;
        target.mLlContainer = null;
        target.mGbContainer = null;
        target.mLlContainerParent = null;
        target.mRlContent = null;

        // The parent is cleared last, after this class has released its own fields.
        super.unbind();
    }
}
