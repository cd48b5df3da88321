/*
 * Connects BottomEditFragment's view fields and click handlers to views found inside a source
 * view. The constructor looks up each required id, casts it to its field's type, assigns it on the
 * target and, for clickable views, installs a debouncing listener that forwards to the target's
 * handler. Four ids (delete, up, down, close edit module) share onViewComponentClicked, so that
 * handler must tell them apart by the view it receives. Views with listeners are kept in private
 * fields so unbind can detach them; unbind nulls every bound field and throws if called a second
 * time.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

import com.zhy.autolayout.AutoLinearLayout;

public class BottomEditFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private BottomEditFragment target;

  /**
   * Each view that got a listener is kept here so unbind can remove that listener even after the
   * target's fields are nulled.
   */
  private View ivCancelboardView;
  private View ivDeleteDoorView;
  private View ivDoorcolorView;
  private View ivCloseEditdoorView;
  private View ivDeleteView;
  private View ivUpView;
  private View ivDownView;
  private View ivCloseEditModuleView;
  private View ivCloseCancelboardView;
  private View ivCloseLineView;
  private View ivCloseMovecabinetView;

  /**
   * Source is the root searched for every id; all ids must be present beneath it.
   */
  @UiThread
  public BottomEditFragment_ViewBinding(final BottomEditFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception quoting this description if the id is missing, so a layout without
    // it is caught here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_cancelboard, "field 'mIvCancelboard' and method 'onMIvCancelboardClicked'");
    // Also fails, naming the field, if the found view is not an ImageView.
    target.mIvCancelboard = Utils.castView(view, R.id.iv_cancelboard, "field 'mIvCancelboard'", ImageView.class);
    ivCancelboardView = view;
    // Debounced: a click that arrives before the previous click's re-enable post has run is
    // ignored, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvCancelboardClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.llBtHidedoor_cancelboard = Utils.findRequiredViewAsType(source, R.id.ll_bt_hidedoor_cancelboard, "field 'llBtHidedoor_cancelboard'", LinearLayout.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_door, "field 'mIvDeleteDoor' and method 'onMIvDeleteDoorClicked'");
    target.mIvDeleteDoor = Utils.castView(view, R.id.iv_delete_door, "field 'mIvDeleteDoor'", ImageView.class);
    ivDeleteDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvDeleteDoorClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doorcolor, "field 'mIvDoorcolor' and method 'onMIvDoorcolorClicked'");
    target.mIvDoorcolor = Utils.castView(view, R.id.iv_doorcolor, "field 'mIvDoorcolor'", ImageView.class);
    ivDoorcolorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvDoorcolorClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_editdoor, "field 'mIvCloseEditdoor' and method 'onMIvCloseEditdoorClicked'");
    target.mIvCloseEditdoor = Utils.castView(view, R.id.iv_close_editdoor, "field 'mIvCloseEditdoor'", ImageView.class);
    ivCloseEditdoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvCloseEditdoorClicked(v);
      }
    });
    target.mLlEditdoor = Utils.findRequiredViewAsType(source, R.id.ll_editdoor, "field 'mLlEditdoor'", LinearLayout.class);
    // Delete, up, down and close edit module all forward to the same handler method.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewComponentClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewComponentClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onViewComponentClicked'");
    target.mIvUp = Utils.castView(view, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    ivUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewComponentClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onViewComponentClicked'");
    target.mIvDown = Utils.castView(view, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewComponentClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_edit_module, "field 'mIvCloseEditModule' and method 'onViewComponentClicked'");
    target.mIvCloseEditModule = Utils.castView(view, R.id.iv_close_edit_module, "field 'mIvCloseEditModule'", ImageView.class);
    ivCloseEditModuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewComponentClicked(v);
      }
    });
    // Bound as a plain ViewGroup, so the field accepts any container type used in the layout.
    target.mLlEditModule = Utils.findRequiredViewAsType(source, R.id.ll_edit_module, "field 'mLlEditModule'", ViewGroup.class);
    // The field's type must be AutoLinearLayout or a supertype of it, or the cast check fails.
    target.mLlCancelboard = Utils.findRequiredViewAsType(source, R.id.ll_cancelboard, "field 'mLlCancelboard'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_cancelboard, "field 'mIvCloseCancelboard' and method 'onMIvCloseCancelboardClicked'");
    target.mIvCloseCancelboard = Utils.castView(view, R.id.iv_close_cancelboard, "field 'mIvCloseCancelboard'", ImageView.class);
    ivCloseCancelboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvCloseCancelboardClicked(v);
      }
    });
    target.mLlCancelboardParent = Utils.findRequiredViewAsType(source, R.id.ll_cancelboard_parent, "field 'mLlCancelboardParent'", LinearLayout.class);
    // The description names only a method, so this view has no field on the fragment and is
    // reached only through the stored listener view.
    view = Utils.findRequiredView(source, R.id.iv_close_line, "method 'onMIvCloseLineClicked'");
    ivCloseLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvCloseLineClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_movecabinet, "method 'onMIvCloseMovecabinetClicked'");
    ivCloseMovecabinetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvCloseMovecabinetClicked(v);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    BottomEditFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this object no longer refers to the fragment.
    this.target = null;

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

    // Removing each listener drops the reference it holds to the fragment, since every listener
    // calls a method on the target.
    ivCancelboardView.setOnClickListener(null);
    ivCancelboardView = null;
    ivDeleteDoorView.setOnClickListener(null);
    ivDeleteDoorView = null;
    ivDoorcolorView.setOnClickListener(null);
    ivDoorcolorView = null;
    ivCloseEditdoorView.setOnClickListener(null);
    ivCloseEditdoorView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivUpView.setOnClickListener(null);
    ivUpView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivCloseEditModuleView.setOnClickListener(null);
    ivCloseEditModuleView = null;
    ivCloseCancelboardView.setOnClickListener(null);
    ivCloseCancelboardView = null;
    ivCloseLineView.setOnClickListener(null);
    ivCloseLineView = null;
    ivCloseMovecabinetView.setOnClickListener(null);
    ivCloseMovecabinetView = null;
  }
}
