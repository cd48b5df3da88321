/*
 * Connects the ten image buttons of EDingzhiActivity's layout to its onViewClicked method and
 * later disconnects them. The constructor looks up each id in the source view, keeps a reference
 * to it, and installs a debouncing listener that passes the clicked view on. unbind may run only
 * once; it clears each listener and reference so the views no longer point back at the activity.
 */
package com.symemex.design.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class EDingzhiActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null target means the bindings are already released.
   */
  private EDingzhiActivity target;

  /**
   * Each view field is kept only so unbind can remove its listener.
   */
  private View rqsView;

  private View ymjView;

  private View qwView;

  private View bzView;

  private View ymView;

  private View zhgView;

  private View sjxzView;

  private View bgView;

  private View tvView;

  private View twoDoorView;

  @UiThread
  public EDingzhiActivity_ViewBinding(EDingzhiActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDingzhiActivity_ViewBinding(final EDingzhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the text names the method that
    // needs the view. A layout missing any button therefore fails here at binding time.
    view = Utils.findRequiredView(source, R.id.iv_rqs, "method 'onViewClicked'");
    rqsView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, then calls doClick. It passes on the clicked view so that onViewClicked can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ymj, "method 'onViewClicked'");
    ymjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qw, "method 'onViewClicked'");
    qwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bz, "method 'onViewClicked'");
    bzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ym, "method 'onViewClicked'");
    ymView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhg, "method 'onViewClicked'");
    zhgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sjxz, "method 'onViewClicked'");
    sjxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg, "method 'onViewClicked'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tv, "method 'onViewClicked'");
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2door, "method 'onViewClicked'");
    twoDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Guards against a second call: target is nulled right after the check, so a repeat unbind
    // throws here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class that holds target, so the activity can be
    // released even if the views outlive the binding.
    rqsView.setOnClickListener(null);
    rqsView = null;
    ymjView.setOnClickListener(null);
    ymjView = null;
    qwView.setOnClickListener(null);
    qwView = null;
    bzView.setOnClickListener(null);
    bzView = null;
    ymView.setOnClickListener(null);
    ymView = null;
    zhgView.setOnClickListener(null);
    zhgView = null;
    sjxzView.setOnClickListener(null);
    sjxzView = null;
    bgView.setOnClickListener(null);
    bgView = null;
    tvView.setOnClickListener(null);
    tvView = null;
    twoDoorView.setOnClickListener(null);
    twoDoorView = null;
  }
}
