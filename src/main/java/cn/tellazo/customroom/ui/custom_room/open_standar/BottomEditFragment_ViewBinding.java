/*
 * Binds a BottomEditFragment to a view tree supplied by the caller by filling ten fields from ids
 * under source and giving six image buttons each a debounced click listener. Four of those buttons
 * (delete, up, down and close edit module) share onViewComponentClicked, which gets only the
 * clicked view to tell which one fired. The close-line and close-move-cabinet buttons each have
 * their own handler. Each clickable view is also kept in a private field, so unbind can strip its
 * listener after nulling the fragment's fields, and a second unbind throws.
 */
package cn.tellazo.customroom.ui.custom_room.open_standar;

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
   * Non-null only between construction and the first unbind.
   */
  private BottomEditFragment target;

  /**
   * These six View fields mirror the clickable buttons so unbind can still reach them after the
   * fragment's own fields are set to null.
   */
  private View viewIvDelete;

  private View viewIvUp;

  private View viewIvDown;

  private View viewIvCloseEditModule;

  private View viewIvCloseLine;

  private View viewIvCloseMovecabinet;

  @UiThread
  public BottomEditFragment_ViewBinding(final BottomEditFragment target, View source) {
    this.target = target;

    View view;
    // Field names and layout ids do not always match (edit_top_top_margin, edit_fragment_content,
    // ll_bt_hidedoor_cancelboard2), and only the id decides which view is found.
    target.editTopMargin = Utils.findRequiredView(source, R.id.edit_top_top_margin, "field 'editTopMargin'");
    target.editContent = Utils.findRequiredView(source, R.id.edit_fragment_content, "field 'editContent'");
    target.llHidedoorCancelboard = Utils.findRequiredViewAsType(source, R.id.ll_bt_hidedoor_cancelboard2, "field 'llHidedoorCancelboard'", LinearLayout.class);
    // findRequiredView and castView are separate steps so one view object can be both stored on
    // the fragment and given the listener, and the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewComponentClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewComponentClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onViewComponentClicked'");
    target.mIvUp = Utils.castView(view, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    viewIvUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewComponentClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onViewComponentClicked'");
    target.mIvDown = Utils.castView(view, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    viewIvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewComponentClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_edit_module, "field 'mIvCloseEditModule' and method 'onViewComponentClicked'");
    target.mIvCloseEditModule = Utils.castView(view, R.id.iv_close_edit_module, "field 'mIvCloseEditModule'", ImageView.class);
    viewIvCloseEditModule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewComponentClicked(p0);
      }
    });
    // mLlEditModule is typed as ViewGroup, so any container layout at ll_edit_module passes the
    // type check.
    target.mLlEditModule = Utils.findRequiredViewAsType(source, R.id.ll_edit_module, "field 'mLlEditModule'", ViewGroup.class);
    // Unlike the four buttons above, close-line and close-move-cabinet route to dedicated
    // handlers.
    view = Utils.findRequiredView(source, R.id.iv_close_line, "field 'mIvCloseLine' and method 'onMIvCloseLineClicked'");
    target.mIvCloseLine = Utils.castView(view, R.id.iv_close_line, "field 'mIvCloseLine'", ImageView.class);
    viewIvCloseLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseLineClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_movecabinet, "field 'mIvCloseMovecabinet' and method 'onMIvCloseMovecabinetClicked'");
    target.mIvCloseMovecabinet = Utils.castView(view, R.id.iv_close_movecabinet, "field 'mIvCloseMovecabinet'", ImageView.class);
    viewIvCloseMovecabinet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseMovecabinetClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomEditFragment target = this.target;
    // The fragment reference is nulled first, so calling unbind again fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTopMargin = null;
    target.editContent = null;
    target.llHidedoorCancelboard = null;
    target.mIvDelete = null;
    target.mIvUp = null;
    target.mIvDown = null;
    target.mIvCloseEditModule = null;
    target.mLlEditModule = null;
    target.mIvCloseLine = null;
    target.mIvCloseMovecabinet = null;

    // Listeners are cleared after the fields so each anonymous listener gives up its captured
    // reference to the fragment.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvUp.setOnClickListener(null);
    viewIvUp = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
    viewIvCloseEditModule.setOnClickListener(null);
    viewIvCloseEditModule = null;
    viewIvCloseLine.setOnClickListener(null);
    viewIvCloseLine = null;
    viewIvCloseMovecabinet.setOnClickListener(null);
    viewIvCloseMovecabinet = null;
  }
}
