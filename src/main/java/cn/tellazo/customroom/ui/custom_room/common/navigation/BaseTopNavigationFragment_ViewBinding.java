/*
 * Binds the top navigation bar's views to the fragment and wires four of them to the fragment's
 * click handlers, then undoes both on unbind. The constructor looks up each required view in
 * source, assigning fields and attaching listeners as it goes. The four clickable views are also
 * kept in this object's own fields, because unbind must detach their listeners even after the
 * fragment's fields are cleared. unbind works once and throws if it is called again.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class BaseTopNavigationFragment_ViewBinding implements Unbinder {
  private BaseTopNavigationFragment target;

  /**
   * Held only so unbind can remove the listener; the fragment's own field is nulled before that
   * happens.
   */
  private View mBigBangChoiceView;

  private View mRecommendedView;

  private View mBackView;

  private View mScaleView;

  @UiThread
  public BaseTopNavigationFragment_ViewBinding(final BaseTopNavigationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLlTopNavigation = Utils.findRequiredViewAsType(source, R.id.ll_top_navigation, "field 'mLlTopNavigation'", ViewGroup.class);
    // One lookup serves both the field and the click handler, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_bigbang_choice, "field 'mIvBigBangChoice' and method 'onMIvBigbangChoiceClicked'");
    target.mIvBigBangChoice = Utils.castView(view, R.id.iv_bigbang_choice, "field 'mIvBigBangChoice'", ImageView.class);
    mBigBangChoiceView = view;
    // Debounced listener that ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBigbangChoiceClicked(p0);
      }
    });
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.custom_top_nav_tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.custom_top_nav_tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // The recommended, back and scale views have handlers but no fragment field, so only this
    // binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.iv_recommended, "method 'onMIvRecommendedClicked'");
    mRecommendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvRecommendedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scale, "method 'onMIvScaleClicked'");
    mScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvScaleClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTopNavigationFragment target = this.target;
    // Throws on a repeated call, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTopNavigation = null;
    target.mIvBigBangChoice = null;
    target.mIvShare = null;
    target.mFl = null;
    target.tvTitle = null;
    target.tvSubTitle = null;

    // Listeners are removed so that these views no longer call into the fragment after unbinding.
    mBigBangChoiceView.setOnClickListener(null);
    mBigBangChoiceView = null;
    mRecommendedView.setOnClickListener(null);
    mRecommendedView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mScaleView.setOnClickListener(null);
    mScaleView = null;
  }
}
