/*
 * Connects the activity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each required view by its ID and assigns it to the matching field. It gives
 * three views debouncing click listeners that call onIvShowTypeClicked, onPreviousClicked and
 * onAffirmlicked, and keeps those three views so unbind can detach them. unbind clears every field
 * and listener and may run only once.
 */
package cn.tellazo.operation.move_door;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.dkui.X5WebView;
import cn.tellazo.operation.R;
import cn.tellazo.operation.widget.AutoSetParamsView;
import cn.tellazo.operation.widget.AutoSetParamsViewMoveDoor;
import cn.tellazo.operation.widget.AutoStripView;

public class MoveDoorSetCabinetParamsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; this is how a second unbind call is detected.
     */
    private MoveDoorSetCabinetParamsActivity target;

    private View view2131493056;
    private View view2131493285;
    private View view2131493257;

    @UiThread
    public MoveDoorSetCabinetParamsActivity_ViewBinding(MoveDoorSetCabinetParamsActivity target) {
        // Uses the window's decor view as the search root, so every ID in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoveDoorSetCabinetParamsActivity_ViewBinding(final MoveDoorSetCabinetParamsActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field when the view is missing or is of the wrong type.
        target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
        // This view backs both a field and a click handler, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_show_type, "field 'mIvShowType' and method 'onIvShowTypeClicked'");
        target.mIvShowType = Utils.castView(view, R.id.iv_show_type, "field 'mIvShowType'", ImageView.class);
        view2131493056 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, which limits rapid double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIvShowTypeClicked(clicked);
            }
        });
        target.mTvHintTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_txt2, "field 'mTvHintTxt2'", TextView.class);
        target.mAspDoorWidth = Utils.findRequiredViewAsType(source, R.id.asp_door_width, "field 'mAspDoorWidth'", AutoSetParamsViewMoveDoor.class);
        target.mAspDoorHeight = Utils.findRequiredViewAsType(source, R.id.asp_door_height, "field 'mAspDoorHeight'", AutoSetParamsView.class);
        target.mAsv = Utils.findRequiredViewAsType(source, R.id.asv, "field 'mAsv'", AutoStripView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
        target.wbHole = Utils.findRequiredViewAsType(source, R.id.wb_hole, "field 'wbHole'", X5WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onPreviousClicked'");
        view2131493285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPreviousClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onAffirmlicked'");
        view2131493257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAffirmlicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoveDoorSetCabinetParamsActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIma = null;
        target.mIvShowType = null;
        target.mTvHintTxt2 = null;
        target.mAspDoorWidth = null;
        target.mAspDoorHeight = null;
        target.mAsv = null;
        target.mContent = null;
        target.wbHole = null;

        // Removing the listeners releases the anonymous classes, which hold the target, so the
        // views no longer keep the activity alive.
        view2131493056.setOnClickListener(null);
        view2131493056 = null;
        view2131493285.setOnClickListener(null);
        view2131493285 = null;
        view2131493257.setOnClickListener(null);
        view2131493257 = null;
    }
}
