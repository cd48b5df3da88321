/*
 * Fills the popup's five view fields from the inflated layout, and sends clicks on the close icon
 * and the current-case image to onPopWindDis. The constructor looks up each view by id and fails
 * at once if a view is missing or has the wrong type. unbind undoes this by clearing the fields
 * and removing the click listeners. It may run only once per binding.
 */
package cn.tellazo.customroom.widget.popup.recommend_case;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class RecommendCasePopupWindow_ViewBinding implements Unbinder {
  private RecommendCasePopupWindow target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131493099;

  private View view2131493113;

  @UiThread
  public RecommendCasePopupWindow_ViewBinding(RecommendCasePopupWindow target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mRvCases = Utils.findRequiredViewAsType(source, R.id.rv_cases, "field 'mRvCases'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvRecommended' and method 'onPopWindDis'");
    target.mIvRecommended = Utils.castView(view, R.id.iv_close, "field 'mIvRecommended'", ImageView.class);
    view2131493099 = view;
    // ButterKnife's debouncing listener swallows quick repeat taps, so a double tap calls
    // onPopWindDis only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopWindDis(p0);
      }
    });
    target.mTvNoCase = Utils.findRequiredViewAsType(source, R.id.tv_nocase, "field 'mTvNoCase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_current_edit_case, "field 'ivMyCurrentEditCase' and method 'onPopWindDis'");
    target.ivMyCurrentEditCase = Utils.castView(view, R.id.iv_current_edit_case, "field 'ivMyCurrentEditCase'", ImageView.class);
    view2131493113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopWindDis(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCasePopupWindow target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running again
    // on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvCases = null;
    target.mIvRecommended = null;
    target.mTvNoCase = null;
    target.ivMyCurrentEditCase = null;

    // Removing the listeners means these views no longer hold the popup through the anonymous
    // click handlers.
    view2131493099.setOnClickListener(null);
    view2131493099 = null;
    view2131493113.setOnClickListener(null);
    view2131493113 = null;
  }
}
