/*
 * Binds BaseMenuFragment's five views by id and routes clicks on the close and retry views to its
 * handlers through debouncing listeners. The constructor must run on the inflated view tree.
 * unbind undoes every field and listener and may run only once.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class BaseMenuFragment_ViewBinding implements Unbinder {
  private BaseMenuFragment target;

  private View ivCloseView;

  private View tvRetryView;

  @UiThread
  public BaseMenuFragment_ViewBinding(final BaseMenuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvCloseLeft' and method 'onMIvCloseClicked'");
    target.mIvCloseLeft = Utils.castView(view, R.id.iv_close, "field 'mIvCloseLeft'", ImageView.class);
    // The raw views are kept so unbind can detach their listeners after the fields are nulled.
    ivCloseView = view;
    // The debouncing listener drops rapid repeat clicks before the aspect's own single-click check
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMIvCloseClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mTvRetry' and method 'onMTvRetryClicked'");
    target.mTvRetry = Utils.castView(view, R.id.tv_retry, "field 'mTvRetry'", TextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMTvRetryClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMenuFragment target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCloseLeft = null;
    target.mTvTitle = null;
    target.mRv = null;
    target.mProgressBar = null;
    target.mTvRetry = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    // Clears whatever listener the retry view holds now, including one set later by setHasError or
    // setHasNoData.
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
