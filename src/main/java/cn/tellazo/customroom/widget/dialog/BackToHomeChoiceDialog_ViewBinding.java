/*
 * Connects the rebook, back-to-home and cancel views of BackToHomeChoiceDialog to its click
 * handlers through debouncing listeners. It keeps each view so that unbind can detach the
 * listeners and drop every reference to the dialog.
 */
package cn.tellazo.customroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class BackToHomeChoiceDialog_ViewBinding implements Unbinder {
  private BackToHomeChoiceDialog target;

  private View llRebookView;

  private View llBreakToHomeView;

  private View ivCancelView;

  @UiThread
  public BackToHomeChoiceDialog_ViewBinding(BackToHomeChoiceDialog target) {
    // Without an explicit source, it searches the dialog window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackToHomeChoiceDialog_ViewBinding(final BackToHomeChoiceDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The text names the handler so the error shows which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.ll_rebook, "method 'onIvRebookClicked'");
    llRebookView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvRebookClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_break_to_home, "method 'onIvBreakToHomeClicked'");
    llBreakToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBreakToHomeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onIvCancelClicked'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCancelClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Can be called only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clears each listener before dropping the view, so the views no longer hold the dialog.
    llRebookView.setOnClickListener(null);
    llRebookView = null;
    llBreakToHomeView.setOnClickListener(null);
    llBreakToHomeView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
