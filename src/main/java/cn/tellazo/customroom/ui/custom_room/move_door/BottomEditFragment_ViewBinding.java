/*
 * Connects the close-line button of the move-door bottom panel to its click handler and detaches
 * it on unbind. The constructor requires iv_close_line under source and attaches a debouncing
 * listener that forwards clicks to onMIvCloseLineClicked. unbind removes the listener, clears both
 * references, and throws if called a second time.
 */
package cn.tellazo.customroom.ui.custom_room.move_door;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class BottomEditFragment_ViewBinding implements Unbinder {
  private BottomEditFragment target;

  private View ivCloseLineView;

  @UiThread
  public BottomEditFragment_ViewBinding(final BottomEditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close_line, "method 'onMIvCloseLineClicked'");
    ivCloseLineView = view;
    // The debouncing listener ignores further clicks until the next main-thread frame, so a quick
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMIvCloseLineClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseLineView.setOnClickListener(null);
    ivCloseLineView = null;
  }
}
