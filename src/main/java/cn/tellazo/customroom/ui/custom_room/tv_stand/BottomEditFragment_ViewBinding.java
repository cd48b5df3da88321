/*
 * Connects the views of a BottomEditFragment layout to the fragment's fields and click handlers,
 * in ButterKnife's Unbinder pattern. The constructor finds each view by id under source and fails
 * if a required view is missing or has the wrong type. It then assigns the fragment's fields and
 * keeps every clickable view in a private field of its own, so that unbind can detach the
 * listeners later. Clicks pass through debouncing listeners to six handlers. Several views share
 * one handler, which is given the clicked view so it can tell them apart. unbind may be called
 * only once.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class BottomEditFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null value marks the bindings as already cleared.
   */
  private BottomEditFragment target;

  /**
   * Each View field below keeps a clickable view only so that unbind can remove its listener. Some
   * of these views have no field on the fragment at all.
   */
  private View closeLineView;

  private View deleteView;

  private View upView;

  private View downView;

  private View leftView;

  private View rightView;

  private View closeUpDownView;

  private View closeMoveCabinetView;

  private View doorUpView;

  private View doorDownView;

  private View doorDeleteView;

  private View doorCloseEditModuleView;

  private View tvAffirmView;

  private View closeEditModuleView;

  @UiThread
  public BottomEditFragment_ViewBinding(final BottomEditFragment target, View source) {
    this.target = target;

    View view;
    // Views that only need a field and no click handler are found and cast in one step. The quoted
    // description appears in the exception if the lookup fails.
    target.mLlEditComponentModule = Utils.findRequiredViewAsType(source, R.id.ll_edit_component_module, "field 'mLlEditComponentModule'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once and then cast. Its
    // description names both the field and the method, so an error points at both.
    view = Utils.findRequiredView(source, R.id.iv_close_line, "field 'mIvCloseLine' and method 'onMIvCloseLineClicked'");
    target.mIvCloseLine = Utils.castView(view, R.id.iv_close_line, "field 'mIvCloseLine'", ImageView.class);
    closeLineView = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no arguments, so the clicked view is not passed to it.
        target.onMIvCloseLineClicked();
      }
    });
    target.mLlDoorModule = Utils.findRequiredViewAsType(source, R.id.ll_door_module, "field 'mLlDoorModule'", LinearLayout.class);
    // Delete, up, down and close-edit-module all go to onViewComponentClicked, which must tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewComponentClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewComponentClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onViewComponentClicked'");
    target.mIvUp = Utils.castView(view, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewComponentClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onViewComponentClicked'");
    target.mIvDown = Utils.castView(view, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewComponentClicked(p0);
      }
    });
    target.mLlDoorHandle = Utils.findRequiredViewAsType(source, R.id.ll_door_handle, "field 'mLlDoorHandle'", LinearLayout.class);
    // Left, right and the affirm text share onDoorModuleViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onDoorModuleViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoorModuleViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onDoorModuleViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoorModuleViewClicked(p0);
      }
    });
    // onIvCloseUpdown receives the clicked view, unlike the two close handlers that take no
    // arguments.
    view = Utils.findRequiredView(source, R.id.iv_close_updown, "field 'mIvCloseUpDown' and method 'onIvCloseUpdown'");
    target.mIvCloseUpDown = Utils.castView(view, R.id.iv_close_updown, "field 'mIvCloseUpDown'", ImageView.class);
    closeUpDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseUpdown(p0);
      }
    });
    target.mLlBUpdown = Utils.findRequiredViewAsType(source, R.id.ll_b_updown, "field 'mLlBUpdown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_movecabinet, "field 'mIvCloseMoveCabinet' and method 'onMIvCloseMoveCabinetClicked'");
    target.mIvCloseMoveCabinet = Utils.castView(view, R.id.iv_close_movecabinet, "field 'mIvCloseMoveCabinet'", ImageView.class);
    closeMoveCabinetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseMoveCabinetClicked();
      }
    });
    // The cast here is to FrameLayout, so the layout must put a FrameLayout, or a subclass of it,
    // at this id or binding fails.
    target.mLlMoveCabinet = Utils.findRequiredViewAsType(source, R.id.ll_movecabinet, "field 'mLlMoveCabinet'", FrameLayout.class);
    target.mLlMoveCabinetParent = Utils.findRequiredViewAsType(source, R.id.ll_movecabinet_parent, "field 'mLlMoveCabinetParent'", LinearLayout.class);
    // The four door controls are bound only for clicks: no fragment field is set, but a missing
    // view still makes the lookup fail.
    view = Utils.findRequiredView(source, R.id.iv_door_up, "method 'onViewDoorClicked'");
    doorUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDoorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_door_down, "method 'onViewDoorClicked'");
    doorDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDoorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_door_delete, "method 'onViewDoorClicked'");
    doorDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDoorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_door_close_edit_module, "method 'onViewDoorClicked'");
    doorCloseEditModuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDoorClicked(p0);
      }
    });
    // The affirm text shares onDoorModuleViewClicked with the left and right arrows.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onDoorModuleViewClicked'");
    tvAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoorModuleViewClicked(p0);
      }
    });
    // The last click binding; closeEditModuleView is the last view that unbind detaches.
    view = Utils.findRequiredView(source, R.id.iv_close_edit_module, "method 'onViewComponentClicked'");
    closeEditModuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewComponentClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomEditFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so that it no longer holds views after unbinding.
    target.mLlEditComponentModule = null;
    target.mIvCloseLine = null;
    target.mLlDoorModule = null;
    target.mIvDelete = null;
    target.mIvUp = null;
    target.mIvDown = null;
    target.mLlDoorHandle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mIvCloseUpDown = null;
    target.mLlBUpdown = null;
    target.mIvCloseMoveCabinet = null;
    target.mLlMoveCabinet = null;
    target.mLlMoveCabinetParent = null;

    // Each stored view first loses its listener, which refers to the fragment, and then the
    // reference to the view itself is dropped.
    closeLineView.setOnClickListener(null);
    closeLineView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    upView.setOnClickListener(null);
    upView = null;
    downView.setOnClickListener(null);
    downView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    closeUpDownView.setOnClickListener(null);
    closeUpDownView = null;
    closeMoveCabinetView.setOnClickListener(null);
    closeMoveCabinetView = null;
    doorUpView.setOnClickListener(null);
    doorUpView = null;
    doorDownView.setOnClickListener(null);
    doorDownView = null;
    doorDeleteView.setOnClickListener(null);
    doorDeleteView = null;
    doorCloseEditModuleView.setOnClickListener(null);
    doorCloseEditModuleView = null;
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    closeEditModuleView.setOnClickListener(null);
    closeEditModuleView = null;
  }
}
