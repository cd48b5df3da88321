/*
 * Connects CaseShowDetailActivity to its layout. The constructor finds each required view under
 * the source view and assigns it to the activity's matching field, then routes clicks on five
 * views to the activity's handler methods. The one-argument constructor uses the window's decor
 * view as the source. unbind reverses all of it, nulling fields and removing listeners, and may
 * run only once; a second call throws IllegalStateException.
 */
package cn.tellazo.store.ui.case_show_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.store.R;

public class CaseShowDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null marks the bindings as already cleared.
   */
  private CaseShowDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewRlLike;
  private View viewRlCollect;
  private View viewRlComment;
  private View viewTvSend;
  private View viewTvUseCase;

  @UiThread
  public CaseShowDetailActivity_ViewBinding(CaseShowDetailActivity target) {
    // The search covers the whole window, so the content view must already be set when this runs,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseShowDetailActivity_ViewBinding(final CaseShowDetailActivity target, View source) {
    this.target = target;

    // Each description names the field, and ButterKnife uses it in the error raised when the id is
    // missing or the view has another type.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvDesingerMark = Utils.findRequiredViewAsType(source, R.id.iv_desinger_mark, "field 'mIvDesingerMark'", ImageView.class);
    target.mTvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'mTvCaseTitle'", TextView.class);
    target.mRvCaseInfo = Utils.findRequiredViewAsType(source, R.id.rv_case_info, "field 'mRvCaseInfo'", RecyclerView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
    target.mTvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'mTvEmptyHint'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
    target.mLLInBottomInput = Utils.findRequiredViewAsType(source, R.id.ll_in_bottom_input, "field 'mLLInBottomInput'", LinearLayout.class);
    // Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks, and then call
    // the handler with the clicked view.
    viewRlLike = Utils.findRequiredView(source, R.id.rl_like, "method 'onMRlLikeClicked'");
    viewRlLike.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlLikeClicked(p0);
      }
    });
    viewRlCollect = Utils.findRequiredView(source, R.id.rl_collect, "method 'onMRlCollectClicked'");
    viewRlCollect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlCollectClicked(p0);
      }
    });
    viewRlComment = Utils.findRequiredView(source, R.id.rl_comment, "method 'onMRlCommentClicked'");
    viewRlComment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlCommentClicked(p0);
      }
    });
    viewTvSend = Utils.findRequiredView(source, R.id.tv_send, "method 'onTvSendClicked'");
    viewTvSend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendClicked(p0);
      }
    });
    viewTvUseCase = Utils.findRequiredView(source, R.id.tv_use_case, "method 'onMTvUseCaseClicked'");
    viewTvUseCase.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvUseCaseClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseShowDetailActivity target = this.target;
    // Guards against a second unbind: target is cleared first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so that the activity no longer holds the bound views after unbinding.
    target.mIvHeader = null;
    target.mTvName = null;
    target.mIvDesingerMark = null;
    target.mTvCaseTitle = null;
    target.mRvCaseInfo = null;
    target.mTvContent = null;
    target.mRvComment = null;
    target.mTvLikeNum = null;
    target.mTvCommentNum = null;
    target.mTvCollectNum = null;
    target.mTvEmptyHint = null;
    target.mIvLike = null;
    target.mIvComment = null;
    target.mIvCollect = null;
    target.mEtContent = null;
    target.mRootView = null;
    target.mLLInBottomInput = null;

    // Each listener is removed before its view reference is dropped, so the views stop pointing
    // back at the activity through the anonymous listeners.
    viewRlLike.setOnClickListener(null);
    viewRlLike = null;
    viewRlCollect.setOnClickListener(null);
    viewRlCollect = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvUseCase.setOnClickListener(null);
    viewTvUseCase = null;
  }
}
