/*
 * Wires BottomEditFragment to its layout. The constructor looks up each required view in source
 * and stores it in a fragment field, then sets click listeners on five groups of views that call
 * the fragment's handlers, keeping each group's views in an array. unbind reverses this: it clears
 * the fields, detaches every listener and empties the arrays. A binding can be unbound only once.
 */
package cn.tellazo.customroom.ui.custom_room.writing_table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.tellazo.customroom.R;

/**
 * Binds BottomEditFragment's views and its @OnClick methods, as ButterKnife generates it.
 */
public class BottomEditFragment_ViewBinding implements Unbinder {
    /**
     * Set at construction and nulled by unbind, which treats the null as its already-cleared
     * marker.
     */
    private BottomEditFragment target;
    /**
     * The views of each click group, kept so unbind can remove exactly the listeners it set.
     * clicked0 to clicked4 match the five handler groups in the constructor.
     */
    private View[] clicked0;
    private View[] clicked1;
    private View[] clicked2;
    private View[] clicked3;
    private View[] clicked4;

    @UiThread
    public BottomEditFragment_ViewBinding(final BottomEditFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class, so a layout missing any of these ids fails here rather than later with
        // a null field. The quoted string only names the member in that error.
        target.editTopMargin = Utils.findRequiredViewAsType(source, R.id.edit_top_margin, "field 'editTopMargin'", View.class);
        target.rootViewGroup = Utils.findRequiredViewAsType(source, R.id.rootViewGroup, "field 'rootViewGroup'", ViewGroup.class);
        target.mIvUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'mIvUp'", ImageView.class);
        target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mIvSwitchUpDown = Utils.findRequiredViewAsType(source, R.id.iv_switch_up_down, "field 'mIvSwitchUpDown'", ImageView.class);
        target.mLlBUpdown = Utils.findRequiredViewAsType(source, R.id.ll_b_updown, "field 'mLlBUpdown'", LinearLayout.class);
        target.mLlBUpdownParent = Utils.findRequiredViewAsType(source, R.id.ll_b_updown_parent, "field 'mLlBUpdownParent'", LinearLayout.class);
        target.mLlDoorHandle = Utils.findRequiredViewAsType(source, R.id.ll_door_handle, "field 'mLlDoorHandle'", LinearLayout.class);
        target.mLlDoorModule = Utils.findRequiredViewAsType(source, R.id.ll_door_module, "field 'mLlDoorModule'", LinearLayout.class);
        target.mLlEditComponentModule = Utils.findRequiredViewAsType(source, R.id.ll_edit_component_module, "field 'mLlEditComponentModule'", LinearLayout.class);
        // mLlEditModule is taken as a plain ViewGroup, so ll_edit_module may be any ViewGroup
        // subclass in the layout.
        target.mLlEditModule = Utils.findRequiredViewAsType(source, R.id.ll_edit_module, "field 'mLlEditModule'", ViewGroup.class);
        target.mIvSwitchMoveCabinet = Utils.findRequiredViewAsType(source, R.id.iv_switch_move_cabinet, "field 'mIvSwitchMoveCabinet'", ImageView.class);
        target.mLlMoveCabinetParent = Utils.findRequiredViewAsType(source, R.id.ll_movecabinet_parent, "field 'mLlMoveCabinetParent'", LinearLayout.class);
        target.mLlMoveCabinet = Utils.findRequiredViewAsType(source, R.id.ll_movecabinet, "field 'mLlMoveCabinet'", FrameLayout.class);
        // Each listener is a DebouncingOnClickListener, which ignores a click that arrives before
        // an earlier debounced click has been reset, so a fast double tap calls the handler once.
        // The anonymous listener captures target, which is why unbind must detach it.
        clicked0 = new View[]{Utils.findRequiredView(source, R.id.iv_close_line, "method 'onMIvCloseLineClicked'")};
        for (View view : clicked0) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onMIvCloseLineClicked();
                }
            });
        }
        // The four door buttons share onViewDoorClicked, which gets the tapped view so it can tell
        // them apart by id.
        clicked1 = new View[]{Utils.findRequiredView(source, R.id.iv_door_close_edit_module, "method 'onViewDoorClicked'"), Utils.findRequiredView(source, R.id.iv_door_up, "method 'onViewDoorClicked'"), Utils.findRequiredView(source, R.id.iv_door_down, "method 'onViewDoorClicked'"), Utils.findRequiredView(source, R.id.iv_door_delete, "method 'onViewDoorClicked'")};
        for (View view : clicked1) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewDoorClicked(p0);
                }
            });
        }
        // iv_left and iv_right are the same views as mIvLeft and mIvRight above. Storing them in
        // fields does not give them a listener; only this group does.
        clicked2 = new View[]{Utils.findRequiredView(source, R.id.iv_left, "method 'onDoorModuleViewClicked'"), Utils.findRequiredView(source, R.id.iv_right, "method 'onDoorModuleViewClicked'"), Utils.findRequiredView(source, R.id.tv_affirm, "method 'onDoorModuleViewClicked'")};
        for (View view : clicked2) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onDoorModuleViewClicked(p0);
                }
            });
        }
        // As with the door group, the component panel's close, up, down and delete buttons share
        // one handler that gets the tapped view. iv_up, iv_down and iv_delete are also held in
        // fields.
        clicked3 = new View[]{Utils.findRequiredView(source, R.id.iv_close_edit_module, "method 'onViewComponentClicked'"), Utils.findRequiredView(source, R.id.iv_up, "method 'onViewComponentClicked'"), Utils.findRequiredView(source, R.id.iv_down, "method 'onViewComponentClicked'"), Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewComponentClicked'")};
        for (View view : clicked3) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewComponentClicked(p0);
                }
            });
        }
        // Both switch buttons call onMIvCloseMoveCabinetClicked without the view, so the handler
        // cannot tell which one was tapped.
        clicked4 = new View[]{Utils.findRequiredView(source, R.id.iv_switch_move_cabinet, "method 'onMIvCloseMoveCabinetClicked'"), Utils.findRequiredView(source, R.id.iv_switch_up_down, "method 'onMIvCloseMoveCabinetClicked'")};
        for (View view : clicked4) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onMIvCloseMoveCabinetClicked();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomEditFragment target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so from here on the binding no longer references the
        // fragment.
        this.target = null;

        // Nulling the fields lets the fragment live on without holding the views of the old
        // layout.
        target.editTopMargin = null;
        target.rootViewGroup = null;
        target.mIvUp = null;
        target.mIvDown = null;
        target.mIvDelete = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mIvSwitchUpDown = null;
        target.mLlBUpdown = null;
        target.mLlBUpdownParent = null;
        target.mLlDoorHandle = null;
        target.mLlDoorModule = null;
        target.mLlEditComponentModule = null;
        target.mLlEditModule = null;
        target.mIvSwitchMoveCabinet = null;
        target.mLlMoveCabinetParent = null;
        target.mLlMoveCabinet = null;
        // Removing the listeners drops the references to the fragment that each listener captured.
        // The arrays are nulled afterwards, so these loops cannot run a second time without
        // throwing.
        for (View view : clicked0) {
            view.setOnClickListener(null);
        }
        clicked0 = null;
        for (View view : clicked1) {
            view.setOnClickListener(null);
        }
        clicked1 = null;
        for (View view : clicked2) {
            view.setOnClickListener(null);
        }
        clicked2 = null;
        for (View view : clicked3) {
            view.setOnClickListener(null);
        }
        clicked3 = null;
        for (View view : clicked4) {
            view.setOnClickListener(null);
        }
        clicked4 = null;
    }
}
