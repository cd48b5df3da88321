/*
 * Connects a BottomEditFragment to the views of its layout. The constructor looks up each required
 * view by id under source, casts it to the declared type and stores it in the fragment's field.
 * For the clickable icons it also attaches a listener that forwards to one of the fragment's click
 * methods. unbind undoes all of this once, and the fragment's fields are only usable between
 * construction and unbind.
 */
package cn.tellazo.customroom.ui.custom_room.out_wall_move_door;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class BottomEditFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats null here as already cleared.
   */
  private BottomEditFragment target;

  /**
   * These hold the clickable views only so unbind can remove their listeners; the fragment never
   * sees these references.
   */
  private View ivDeleteView;
  private View ivUpView;
  private View ivDownView;
  private View ivDeleteDoorView;
  private View ivCloseEditdoorView;
  private View ivCloseLineView;
  private View ivCloseMovecabinetView;
  private View ivCloseEditModuleView;

  @UiThread
  public BottomEditFragment_ViewBinding(final BottomEditFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first, then cast for the fragment's field, then
    // given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // LinearLayout; the quoted text goes into that error message.
    target.llBtHidedoor_cancelboard = Utils.findRequiredViewAsType(source, R.id.ll_bt_hidedoor_cancelboard, "field 'llBtHidedoor_cancelboard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewComponentClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Delete, up, down and the close-edit-module icon all share onViewComponentClicked; it is
        // passed the clicked view so it can tell them apart by id.
        target.onViewComponentClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onViewComponentClicked'");
    target.mIvUp = Utils.castView(view, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    ivUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewComponentClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onViewComponentClicked'");
    target.mIvDown = Utils.castView(view, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewComponentClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_door, "field 'mIvDeleteDoor' and method 'onMIvDeleteDoorClicked'");
    target.mIvDeleteDoor = Utils.castView(view, R.id.iv_delete_door, "field 'mIvDeleteDoor'", ImageView.class);
    ivDeleteDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMIvDeleteDoorClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_editdoor, "field 'mIvCloseEditdoor' and method 'onMIvCloseEditdoorClicked'");
    target.mIvCloseEditdoor = Utils.castView(view, R.id.iv_close_editdoor, "field 'mIvCloseEditdoor'", ImageView.class);
    ivCloseEditdoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMIvCloseEditdoorClicked(clicked);
      }
    });
    target.mLlEditdoor = Utils.findRequiredViewAsType(source, R.id.ll_editdoor, "field 'mLlEditdoor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_line, "field 'mIvCloseLine' and method 'onMIvCloseLineClicked'");
    target.mIvCloseLine = Utils.castView(view, R.id.iv_close_line, "field 'mIvCloseLine'", ImageView.class);
    ivCloseLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMIvCloseLineClicked(clicked);
      }
    });
    target.mLlMovecabinet = Utils.findRequiredViewAsType(source, R.id.ll_movecabinet, "field 'mLlMovecabinet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_movecabinet, "field 'mIvCloseMovecabinet' and method 'onMIvCloseMovecabinetClicked'");
    target.mIvCloseMovecabinet = Utils.castView(view, R.id.iv_close_movecabinet, "field 'mIvCloseMovecabinet'", ImageView.class);
    ivCloseMovecabinetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMIvCloseMovecabinetClicked(clicked);
      }
    });
    target.mLlMovecabinetParent = Utils.findRequiredViewAsType(source, R.id.ll_movecabinet_parent, "field 'mLlMovecabinetParent'", LinearLayout.class);
    // Bound as a plain ViewGroup, so the layout may use any container type for this id.
    target.mLlEditModule = Utils.findRequiredViewAsType(source, R.id.ll_edit_module, "field 'mLlEditModule'", ViewGroup.class);
    // This icon has no field on the fragment; it is looked up only to receive a click listener, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_close_edit_module, "method 'onViewComponentClicked'");
    ivCloseEditModuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewComponentClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomEditFragment target = this.target;
    // this.target is cleared before anything else, so a second call fails here instead of touching
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer holds its old views.
    target.llBtHidedoor_cancelboard = null;
    target.mIvDelete = null;
    target.mIvUp = null;
    target.mIvDown = null;
    target.mIvDeleteDoor = null;
    target.mIvCloseEditdoor = null;
    target.mLlEditdoor = null;
    target.mIvCloseLine = null;
    target.mLlMovecabinet = null;
    target.mIvCloseMovecabinet = null;
    target.mLlMovecabinetParent = null;
    target.mLlEditModule = null;

    // The listeners capture the fragment, so each one is removed from its view before the
    // reference is dropped.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivUpView.setOnClickListener(null);
    ivUpView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivDeleteDoorView.setOnClickListener(null);
    ivDeleteDoorView = null;
    ivCloseEditdoorView.setOnClickListener(null);
    ivCloseEditdoorView = null;
    ivCloseLineView.setOnClickListener(null);
    ivCloseLineView = null;
    ivCloseMovecabinetView.setOnClickListener(null);
    ivCloseMovecabinetView = null;
    ivCloseEditModuleView.setOnClickListener(null);
    ivCloseEditModuleView = null;
  }
}
