/*
 * Wires the in-wall activity's view fields to the views in its layout and later detaches them. The
 * constructor looks up each required ID under a source view and assigns the view, cast to the
 * declared type, directly into the activity's fields. unbind clears those same fields and the held
 * activity reference. The layout must already be in place before construction, and each instance
 * can be unbound only once.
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

public class NewInWallActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity's fields; a null value here is how a repeated
     * unbind is detected.
     */
    private NewInWallActivity target;

    @UiThread
    public NewInWallActivity_ViewBinding(NewInWallActivity target) {
        // Lookups start from the window's decor view, so the activity's content view must already
        // be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewInWallActivity_ViewBinding(NewInWallActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the ID is missing under source or the view is
        // not of the given class, and the quoted text names the field in that error. rootView is
        // taken from view_zoom, not from an ID matching its name.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.view_zoom, "field 'rootView'", ViewGroup.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", BZDragViewListen.class);
        target.llHidedoorCancelboard = Utils.findRequiredViewAsType(source, R.id.ll_bt_hidedoor_cancelboard, "field 'llHidedoorCancelboard'", LinearLayout.class);
        // Despite its name, mIvWallTop is looked up as a RelativeLayout, so the view under
        // iv_wall_top must be a RelativeLayout or a subclass of it.
        target.mIvWallTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_top, "field 'mIvWallTop'", RelativeLayout.class);
        target.mIvWallLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_top, "field 'mIvWallLeftTop'", ImageView.class);
        target.mIvWallLeftMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_middle, "field 'mIvWallLeftMiddle'", ImageView.class);
        target.mIvWallLeftBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_left_bottom, "field 'mIvWallLeftBottom'", ImageView.class);
        target.mIvWallRightTop = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_top, "field 'mIvWallRightTop'", ImageView.class);
        target.mIvWallRightMiddle = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_middle, "field 'mIvWallRightMiddle'", ImageView.class);
        target.mIvWallRightBottom = Utils.findRequiredViewAsType(source, R.id.iv_wall_right_bottom, "field 'mIvWallRightBottom'", ImageView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", VerticalBoardLayout.class);
        target.mIvLeftPillar = Utils.findRequiredViewAsType(source, R.id.iv_left_pillar, "field 'mIvLeftPillar'", ImageView.class);
        target.mIvRightPillar = Utils.findRequiredViewAsType(source, R.id.iv_right_pillar, "field 'mIvRightPillar'", ImageView.class);
        target.mRlCave = Utils.findRequiredViewAsType(source, R.id.rl_cave, "field 'mRlCave'", MRelativeLayout.class);
        target.mRlCave1 = Utils.findRequiredViewAsType(source, R.id.rl_cave1, "field 'mRlCave1'", RelativeLayout.class);
        target.mVWhite = Utils.findRequiredViewAsType(source, R.id.v_white, "field 'mVWhite'", DKImageViewCanvas.class);
        // vTopHg is fetched as a plain View with no type check, so a view of any class under that
        // ID is accepted.
        target.vTopHg = Utils.findRequiredView(source, R.id.v_top_hg, "field 'vTopHg'");
        target.llEditModule = Utils.findRequiredViewAsType(source, R.id.ll_edit_module, "field 'llEditModule'", LinearLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewInWallActivity target = this.target;
        // A second unbind fails here with an exception rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding stops keeping
        // the activity reachable.
        this.target = null;

        // Every field assigned in the constructor is nulled here. A field added to the constructor
        // must also be added here, or the activity keeps holding that view after unbind.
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
        target.llEditModule = null;
        target.ivTop = null;
        target.ivLeft = null;
        target.ivRight = null;
    }
}
