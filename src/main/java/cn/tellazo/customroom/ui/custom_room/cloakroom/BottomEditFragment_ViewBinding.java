/*
 * Wires BottomEditFragment's bottom editing bar. For each required view it assigns the fragment
 * field, if there is one, and attaches a debounced click listener that calls a fragment handler.
 * Each clickable view is also kept in a private field so unbind can later detach its listener.
 * Delete, up, down and close-module all share one handler, while each other clickable view has its
 * own. unbind nulls the fragment fields, drops the listeners and may run only once.
 */
package cn.tellazo.customroom.ui.custom_room.cloakroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

import com.zhy.autolayout.AutoLinearLayout;

public class BottomEditFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private BottomEditFragment target;

    /**
     * These views are stored only so unbind can remove their click listeners; nothing else reads
     * them.
     */
    private View cancelboardView;
    private View deleteDoorView;
    private View doorcolorView;
    private View closeEditdoorView;
    private View deleteView;
    private View upView;
    private View downView;
    private View closeEditModuleView;
    private View closeCancelboardView;
    private View closeLineView;
    private View closeMovecabinetView;

    @UiThread
    public BottomEditFragment_ViewBinding(final BottomEditFragment target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the handler, so a missing view points to both in
        // the exception.
        view = Utils.findRequiredView(source, R.id.iv_cancelboard, "field 'mIvCancelboard' and method 'onMIvCancelboardClicked'");
        // castView checks that the found view really is an ImageView before it is assigned to the
        // field.
        target.mIvCancelboard = Utils.castView(view, R.id.iv_cancelboard, "field 'mIvCancelboard'", ImageView.class);
        cancelboardView = view;
        // Butter Knife's debouncing listener drops further clicks that arrive before the current
        // one has been handled, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through, so handlers can check which view fired.
                target.onMIvCancelboardClicked(clicked);
            }
        });

        // These containers are bound without listeners; the fragment only reads or toggles them.
        target.llBtHidedoor_cancelboard = Utils.findRequiredViewAsType(source, R.id.ll_bt_hidedoor_cancelboard, "field 'llBtHidedoor_cancelboard'", LinearLayout.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_delete_door, "field 'mIvDeleteDoor' and method 'onMIvDeleteDoorClicked'");
        target.mIvDeleteDoor = Utils.castView(view, R.id.iv_delete_door, "field 'mIvDeleteDoor'", ImageView.class);
        deleteDoorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onMIvDeleteDoorClicked(clicked);
            }
        });


        view = Utils.findRequiredView(source, R.id.iv_doorcolor, "field 'mIvDoorcolor' and method 'onMIvDoorcolorClicked'");
        target.mIvDoorcolor = Utils.castView(view, R.id.iv_doorcolor, "field 'mIvDoorcolor'", ImageView.class);
        doorcolorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onMIvDoorcolorClicked(clicked);
            }
        });


        view = Utils.findRequiredView(source, R.id.iv_close_editdoor, "field 'mIvCloseEditdoor' and method 'onMIvCloseEditdoorClicked'");
        target.mIvCloseEditdoor = Utils.castView(view, R.id.iv_close_editdoor, "field 'mIvCloseEditdoor'", ImageView.class);
        closeEditdoorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onMIvCloseEditdoorClicked(clicked);
            }
        });

        target.mLlEditdoor = Utils.findRequiredViewAsType(source, R.id.ll_editdoor, "field 'mLlEditdoor'", LinearLayout.class);

        // Delete, up, down and close-module all call onViewComponentClicked, and the clicked view
        // passed in is the only way the handler can tell them apart.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewComponentClicked'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onViewComponentClicked(clicked);
            }
        });


        view = Utils.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onViewComponentClicked'");
        target.mIvUp = Utils.castView(view, R.id.iv_up, "field 'mIvUp'", ImageView.class);
        upView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onViewComponentClicked(clicked);
            }
        });


        view = Utils.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onViewComponentClicked'");
        target.mIvDown = Utils.castView(view, R.id.iv_down, "field 'mIvDown'", ImageView.class);
        downView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onViewComponentClicked(clicked);
            }
        });


        // Unlike the other close buttons, closing the module bar goes through the shared component
        // handler rather than its own method.
        view = Utils.findRequiredView(source, R.id.iv_close_edit_module, "field 'mIvCloseEditModule' and method 'onViewComponentClicked'");
        target.mIvCloseEditModule = Utils.castView(view, R.id.iv_close_edit_module, "field 'mIvCloseEditModule'", ImageView.class);
        closeEditModuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onViewComponentClicked(clicked);
            }
        });

        target.mLlEditModule = Utils.findRequiredViewAsType(source, R.id.ll_edit_module, "field 'mLlEditModule'", LinearLayout.class);
        target.mLlCancelboard = Utils.findRequiredViewAsType(source, R.id.ll_cancelboard, "field 'mLlCancelboard'", AutoLinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_close_cancelboard, "field 'mIvCloseCancelboard' and method 'onMIvCloseCancelboardClicked'");
        target.mIvCloseCancelboard = Utils.castView(view, R.id.iv_close_cancelboard, "field 'mIvCloseCancelboard'", ImageView.class);
        closeCancelboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onMIvCloseCancelboardClicked(clicked);
            }
        });

        target.mLlCancelboardParent = Utils.findRequiredViewAsType(source, R.id.ll_cancelboard_parent, "field 'mLlCancelboardParent'", LinearLayout.class);

        // This view has no fragment field; only its listener is attached, and the view is kept so
        // unbind can remove it.
        view = Utils.findRequiredView(source, R.id.iv_close_line, "method 'onMIvCloseLineClicked'");
        closeLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onMIvCloseLineClicked(clicked);
            }
        });


        // Like the close-line view, this button exists here only as a click source with no
        // fragment field.
        view = Utils.findRequiredView(source, R.id.iv_close_movecabinet, "method 'onMIvCloseMovecabinetClicked'");
        closeMovecabinetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onMIvCloseMovecabinetClicked(clicked);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        BottomEditFragment target = this.target;
        // Throws when bindings were already cleared, so unbind must be paired with exactly one
        // construction.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list has to match the fields assigned in the constructor; a field added there but
        // not cleared here keeps its view referenced after unbind.
        target.mIvCancelboard = null;
        target.llBtHidedoor_cancelboard = null;
        target.mRlBottom = null;
        target.mIvDeleteDoor = null;
        target.mIvDoorcolor = null;
        target.mIvCloseEditdoor = null;
        target.mLlEditdoor = null;
        target.mIvDelete = null;
        target.mIvUp = null;
        target.mIvDown = null;
        target.mIvCloseEditModule = null;
        target.mLlEditModule = null;
        target.mLlCancelboard = null;
        target.mIvCloseCancelboard = null;
        target.mLlCancelboardParent = null;

        // Each anonymous listener captures the fragment, so removing it stops the view from
        // keeping the fragment reachable.
        cancelboardView.setOnClickListener(null);
        cancelboardView = null;

        deleteDoorView.setOnClickListener(null);
        deleteDoorView = null;

        doorcolorView.setOnClickListener(null);
        doorcolorView = null;

        closeEditdoorView.setOnClickListener(null);
        closeEditdoorView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;

        upView.setOnClickListener(null);
        upView = null;

        downView.setOnClickListener(null);
        downView = null;

        closeEditModuleView.setOnClickListener(null);
        closeEditModuleView = null;

        closeCancelboardView.setOnClickListener(null);
        closeCancelboardView = null;

        // For these two views only the listener is cleared, since they were never assigned to
        // fragment fields.
        closeLineView.setOnClickListener(null);
        closeLineView = null;

        closeMovecabinetView.setOnClickListener(null);
        closeMovecabinetView = null;


    }
}
