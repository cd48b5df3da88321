/*
 * Fills the writing-table screen's own view fields after the base room binding has filled the
 * shared ones. In unbind it clears its own fields and then lets the base clear the shared ones.
 */
package cn.tellazo.customroom.ui.custom_room.writing_table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.internal.Utils;
import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity_ViewBinding;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.ZHDragViewListen;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * Binds WritingTableActivity's views, as ButterKnife generates it.
 */
public class WritingTableActivity_ViewBinding extends ZHCustomRoomActivity_ViewBinding {
    /**
     * Kept apart from the base class's reference, so this class can detect a second unbind on its
     * own.
     */
    private WritingTableActivity target;

    @UiThread
    public WritingTableActivity_ViewBinding(final WritingTableActivity target, View source) {
        // The base binding runs first, so the shared fields are set before these.
        super(target, source);
        this.target = target;
        // The view with id rl_wall goes into mRlContent and must be a ZHDragViewListen, otherwise
        // the lookup throws.
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_wall, "field 'mRlContent'", ZHDragViewListen.class);
        target.mIvFloor = Utils.findRequiredViewAsType(source, R.id.iv_floor, "field 'mIvFloor'", ImageView.class);
        target.mIvSize = Utils.findRequiredViewAsType(source, R.id.iv_size, "field 'mIvSize'", ImageView.class);
        target.mIvBoardMove = Utils.findRequiredViewAsType(source, R.id.iv_board_move, "field 'mIvBoardMove'", ImageView.class);
        target.mIvBackWall = Utils.findRequiredViewAsType(source, R.id.iv_back_wall, "field 'mIvBackWall'", ImageView.class);
        target.mIvWallTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_top, "field 'mIvWallTop'", ImageView.class);
        target.mGbContainer = Utils.findRequiredViewAsType(source, R.id.gb_container, "field 'mGbContainer'", AutoFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WritingTableActivity target = this.target;
        // A second call fails here, before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlContent = null;
        target.mIvFloor = null;
        target.mIvSize = null;
        target.mIvBoardMove = null;
        target.mIvBackWall = null;
        target.mIvWallTop = null;
        target.mGbContainer = null;
        // The base is cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
