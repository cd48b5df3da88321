/*
 * Looks up each view field of ChoiceTypeOfHoleActivity by resource id and assigns it, and routes
 * clicks on the confirm view to onMTvAffirmClicked. unbind later clears those fields and the
 * listener. Construction and unbinding are meant for the UI thread.
 */
package cn.tellazo.operation.common.choice_type_of_hole;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.widget.banner.DkBanner;
import cn.tellazo.operation.R;

public class ChoiceTypeOfHoleActivity_ViewBinding implements Unbinder {
  private ChoiceTypeOfHoleActivity target;

  private View tvAffirmView;

  @UiThread
  public ChoiceTypeOfHoleActivity_ViewBinding(ChoiceTypeOfHoleActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's layout is set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceTypeOfHoleActivity_ViewBinding(final ChoiceTypeOfHoleActivity target, View source) {
    this.target = target;

    View view;
    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mRlsPhotoInfo = Utils.findRequiredViewAsType(source, R.id.rls_photo_info, "field 'mRlsPhotoInfo'", RelativeLayout.class);
    target.mRvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'mRvTypes'", RecyclerView.class);
    // The confirm view is looked up once and used for both the field and the click listener;
    // keeping it in tvAffirmView lets unbind detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onMTvAffirmClicked'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
    tvAffirmView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one. This is separate from the @onSingleClick check inside the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMTvAffirmClicked(clicked);
      }
    });
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'imgBanner'", DkBanner.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceTypeOfHoleActivity target = this.target;
    // A second unbind throws. target is cleared first so repeat calls fail fast, then every bound
    // field and the listener are released so the activity's views are no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIma = null;
    target.mTvSubtitle = null;
    target.mRlsPhotoInfo = null;
    target.mRvTypes = null;
    target.mTvAffirm = null;
    target.imgBanner = null;
    target.tvIndicator = null;

    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
  }
}
