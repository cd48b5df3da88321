/*
 * Wires AutoStripView's four view fields to the children with the matching ids. Clicks on the
 * left, right and not-set views go through debouncing listeners to onMTvColorWhiteClicked,
 * onMTvColorBlackClicked and onTvIsSet in that order. The title view is only assigned. unbind
 * clears all four fields and the three listeners, and it may run only once.
 */
package cn.tellazo.operation.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;

public class AutoStripView_ViewBinding implements Unbinder {
  private AutoStripView target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener even after the
   * target's fields are nulled.
   */
  private View tvLeftView;

  private View tvRightView;

  private View tvIsSetView;

  @UiThread
  public AutoStripView_ViewBinding(AutoStripView target) {
    this(target, target);
  }

  @UiThread
  public AutoStripView_ViewBinding(final AutoStripView target, View source) {
    this.target = target;

    View view;
    // The title needs no click handler, so only the typed lookup is done and no view is kept for
    // it.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The same view is first found untyped for the listener, then cast for the field; the messages
    // name both uses when the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onMTvColorWhiteClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvColorWhiteClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onMTvColorBlackClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvColorBlackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_set, "field 'mTvIsSet' and method 'onTvIsSet'");
    target.mTvIsSet = Utils.castView(view, R.id.tv_is_set, "field 'mTvIsSet'", TextView.class);
    tvIsSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvIsSet(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoStripView target = this.target;
    // A second unbind throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvIsSet = null;

    // Listeners are removed after the fields are cleared, so later clicks cannot reach handlers
    // that would use null views.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvIsSetView.setOnClickListener(null);
    tvIsSetView = null;
  }
}
