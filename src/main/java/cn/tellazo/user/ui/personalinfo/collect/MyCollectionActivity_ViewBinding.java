/*
 * Connects MyCollectionActivity to its layout. The constructor looks up each required view by id,
 * stores five text views and the pager in the activity's fields, and attaches debounced click
 * listeners that forward to the activity's handlers. Views that carry a listener are also kept
 * here, so unbind can detach them later. unbind runs once on the UI thread, and a second call
 * throws.
 */
package cn.tellazo.user.ui.personalinfo.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings were already
   * released.
   */
  private MyCollectionActivity target;

  private View tvGoodsView;
  private View tvActivityView;
  private View tvPostView;
  private View tvAllEditView;
  private View ivOnbackView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when tv_goods is
    // absent, and castView throws when the view is not a TextView, so a layout mismatch fails here
    // at bind time.
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods' and method 'onMTvGoodsClicked'");
    target.mTvGoods = Utils.castView(view, R.id.tv_goods, "field 'mTvGoods'", TextView.class);
    tvGoodsView = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a double tap runs
    // onMTvGoodsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvGoodsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'mTvActivity' and method 'onMTvActivityClicked'");
    target.mTvActivity = Utils.castView(view, R.id.tv_activity, "field 'mTvActivity'", TextView.class);
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvActivityClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onMTvPostClicked'");
    target.mTvPost = Utils.castView(view, R.id.tv_post, "field 'mTvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPostClicked(p0);
      }
    });
    // The pager gets no listener, so this object keeps no reference to it.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_all_edit, "field 'mTvAllEdit' and method 'onMTvAllEditClicked'");
    target.mTvAllEdit = Utils.castView(view, R.id.tv_all_edit, "field 'mTvAllEdit'", TextView.class);
    tvAllEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAllEditClicked(p0);
      }
    });
    // The back icon is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_onback, "method 'onMIvOnbackClicked'");
    ivOnbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvOnbackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // This check, together with nulling target next, makes any second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoods = null;
    target.mTvActivity = null;
    target.mTvPost = null;
    target.mVp = null;
    target.mTvAllEdit = null;

    // Detaching each listener drops the listener's reference to the activity.
    tvGoodsView.setOnClickListener(null);
    tvGoodsView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    tvAllEditView.setOnClickListener(null);
    tvAllEditView = null;
    ivOnbackView.setOnClickListener(null);
    ivOnbackView = null;
  }
}
