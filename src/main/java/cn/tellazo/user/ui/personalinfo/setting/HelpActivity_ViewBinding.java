/*
 * Connects HelpActivity to its layout: the constructor looks up the list view and both service
 * rows and attaches click listeners that forward to onViewClicked, and unbind removes them and
 * clears every reference. The row views are kept in fields so that unbind can detach their
 * listeners.
 */
package cn.tellazo.user.ui.personalinfo.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View llSmartServiceView;

  private View llOnlineServiceView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout, so a renamed view fails at
    // binding time.
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_smart_service, "method 'onViewClicked'");
    llSmartServiceView = view;
    // The debouncing listener ignores a click that follows right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_service, "method 'onViewClicked'");
    llOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // The target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandList = null;

    llSmartServiceView.setOnClickListener(null);
    llSmartServiceView = null;
    llOnlineServiceView.setOnClickListener(null);
    llOnlineServiceView = null;
  }
}
