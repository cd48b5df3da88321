/*
 * Binds the eight views of a comment row to CommentAdapter.ViewHolder fields and wires five of
 * them to click handlers. Taps on the avatar, name and content go to onViewClicked, and taps on
 * the "check more" link and the reply icon go to onRelyClick. Each clickable view is kept in its
 * own field so that unbind can detach its listener; unbind also nulls every bound field. The
 * holder's constructor calls ButterKnife.bind on its item view, which leads here, and unbind
 * throws if it is called a second time.
 */
package cn.tellazo.store.ui.comment_reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.dkui.DkUserImageView;
import cn.tellazo.store.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  private View view2131493077;

  private View view2131493481;

  private View view2131493430;

  private View view2131493421;

  private View view2131493104;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(final CommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the handler: findRequiredView throws if the id is
    // missing, and castView throws if the view is not a DkUserImageView.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onViewClicked'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", DkUserImageView.class);
    view2131493077 = view;
    // The handler receives the clicked view, so onViewClicked can tell the three source views
    // apart if it needs to.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and content views share the avatar's handler, so a tap on any of the three produces
    // the same result.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    view2131493481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onViewClicked'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view2131493430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time text, the reply list and the reply section are bound only as fields; they get no
    // click listener here.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRvComementReply = Utils.findRequiredViewAsType(source, R.id.rv_comement_reply, "field 'mRvComementReply'", RecyclerView.class);
    // The "check more" link and the reply icon both go to onRelyClick, which opens the reply flow
    // for the row's comment.
    view = Utils.findRequiredView(source, R.id.tv_check_more, "field 'mTvCheckMore' and method 'onRelyClick'");
    target.mTvCheckMore = Utils.castView(view, R.id.tv_check_more, "field 'mTvCheckMore'", TextView.class);
    view2131493421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'mIvReply' and method 'onRelyClick'");
    target.mIvReply = Utils.castView(view, R.id.iv_reply, "field 'mIvReply'", ImageView.class);
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelyClick(p0);
      }
    });
    target.mLLSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'mLLSecond'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of reaching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mRvComementReply = null;
    target.mTvCheckMore = null;
    target.mIvReply = null;
    target.mLLSecond = null;

    // Only the five views that got listeners are kept in fields, so only they need their listeners
    // removed.
    view2131493077.setOnClickListener(null);
    view2131493077 = null;
    view2131493481.setOnClickListener(null);
    view2131493481 = null;
    view2131493430.setOnClickListener(null);
    view2131493430 = null;
    view2131493421.setOnClickListener(null);
    view2131493421 = null;
    view2131493104.setOnClickListener(null);
    view2131493104 = null;
  }
}
