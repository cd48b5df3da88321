/*
 * Finds TvStandActivity's room views (root layout, goods container, custom container, floor, back
 * wall and wall top) in the source view and assigns them to its fields, after the parent binding
 * has bound its own. unbind clears these fields first and then the parent's.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.internal.Utils;
import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity_ViewBinding;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomLayoutF;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * Binds TvStandActivity's views, as ButterKnife generates it.
 */
public class TvStandActivity_ViewBinding extends ZHCustomRoomActivity_ViewBinding {
    private TvStandActivity target;

    @UiThread
    public TvStandActivity_ViewBinding(final TvStandActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or has another type, naming the
        // field, so the layout must hold all six views.
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
        target.mGbContainer = Utils.findRequiredViewAsType(source, R.id.gb_container, "field 'mGbContainer'", AutoFrameLayout.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", CustomLayoutF.class);
        target.mIvFloor = Utils.findRequiredViewAsType(source, R.id.iv_floor, "field 'mIvFloor'", ImageView.class);
        target.mIvBackwall = Utils.findRequiredViewAsType(source, R.id.iv_backwall, "field 'mIvBackwall'", ImageView.class);
        target.mIvWallTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_top, "field 'mIvWallTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TvStandActivity target = this.target;
        // A second unbind throws, because the first one clears target; the fields are nulled
        // before super.unbind, so the parent's cleanup runs last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRl = null;
        target.mGbContainer = null;
        target.mLlContainer = null;
        target.mIvFloor = null;
        target.mIvBackwall = null;
        target.mIvWallTop = null;
        super.unbind();
    }
}
