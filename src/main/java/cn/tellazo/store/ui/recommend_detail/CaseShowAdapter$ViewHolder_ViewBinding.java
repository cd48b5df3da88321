/*
 * Wires a case list row: ten image and text views are copied into the holder, and taps on the row
 * root go to the holder's onclick through a debouncing listener. unbind reverses both steps,
 * nulling the fields and removing the click listener.
 */
package cn.tellazo.store.ui.recommend_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.store.R;

/**
 * Binds the views and the row click of CaseShowAdapter's ViewHolder.
 */
public class CaseShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaseShowAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View viewRlRootView;

  @UiThread
  public CaseShowAdapter$ViewHolder_ViewBinding(final CaseShowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    // The ids differ from the field names here: tv_like_count fills mTvLike, and the comment and
    // look counts follow the same pattern.
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLike'", TextView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvComment'", TextView.class);
    target.mIvLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'mIvLook'", ImageView.class);
    target.mTvLook = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'mTvLook'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The description names the method rather than a field, because this view is looked up only to
    // receive the click.
    viewRlRootView = Utils.findRequiredView(source, R.id.rl_root_view, "method 'onclick'");
    // ButterKnife's debouncing listener ignores a click that arrives before its re-enable post has
    // run, so a quick double tap calls onclick once.
    viewRlRootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseShowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIma = null;
    target.mIvHeader = null;
    target.mTvTitle = null;
    target.mIvLike = null;
    target.mTvLike = null;
    target.mIvComment = null;
    target.mTvComment = null;
    target.mIvLook = null;
    target.mTvLook = null;
    target.mTvName = null;

    viewRlRootView.setOnClickListener(null);
    viewRlRootView = null;
  }
}
