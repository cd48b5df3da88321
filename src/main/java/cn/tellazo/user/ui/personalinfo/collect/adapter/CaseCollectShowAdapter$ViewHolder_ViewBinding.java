/*
 * Binds a CaseCollectShowAdapter.ViewHolder to an inflated row. Eleven image and text views are
 * looked up by id and written into the holder's fields. The view with id content gets a debounced
 * listener that calls the holder's onclick. unbind clears those fields and that listener, and it
 * may run only once.
 */
package cn.tellazo.user.ui.personalinfo.collect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class CaseCollectShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaseCollectShowAdapter.ViewHolder target;

  /**
   * Held only so unbind can remove the click listener from the content view.
   */
  private View contentView;

  @UiThread
  public CaseCollectShowAdapter$ViewHolder_ViewBinding(final CaseCollectShowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the row layout or the view has another type,
    // and the error message names the field.
    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mIvLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'mIvLook'", ImageView.class);
    target.mTvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'mTvLook'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.content, "method 'onclick'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseCollectShowAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIma = null;
    target.mTvTitle = null;
    target.mIvLike = null;
    target.mTvLike = null;
    target.mIvComment = null;
    target.mTvComment = null;
    target.mIvLook = null;
    target.mTvLook = null;
    target.mTvName = null;
    target.mIvHeader = null;
    target.mIvSelect = null;

    // Removing the listener breaks the link from the view back to the holder.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
