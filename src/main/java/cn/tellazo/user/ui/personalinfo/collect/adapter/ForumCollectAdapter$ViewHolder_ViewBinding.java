/*
 * Binds the fourteen views of a forum collection row to ForumCollectAdapter's ViewHolder, and
 * clears them again in unbind.
 */
package cn.tellazo.user.ui.personalinfo.collect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.tellazo.dklibrary.dkui.DkUserImageView;
import cn.tellazo.user.R;

/**
 * Binds the views of ForumCollectAdapter's ViewHolder.
 */
public class ForumCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is nulled by unbind.
   */
  private ForumCollectAdapter.ViewHolder target;

  @UiThread
  public ForumCollectAdapter$ViewHolder_ViewBinding(final ForumCollectAdapter.ViewHolder target, View source) {
    this.target = target;

    // The check-mark image for edit mode.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    // The lookup requires the view under iv_head to be a DkUserImageView; any other type throws.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", DkUserImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The comment, like and collect counters each come as an icon and text pair bound separately.
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // A nested list for the post's images.
    target.mRvImas = Utils.findRequiredViewAsType(source, R.id.rv_imas, "field 'mRvImas'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumCollectAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped first, so the guard trips on any later call.
    this.target = null;

    // Every field set by the constructor is nulled here.
    target.mIvSelect = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mIvComment = null;
    target.mTvComment = null;
    target.mIvZan = null;
    target.mTvZan = null;
    target.mIvCollect = null;
    target.mTvCollect = null;
    target.mTvType = null;
    target.mRvImas = null;
  }
}
