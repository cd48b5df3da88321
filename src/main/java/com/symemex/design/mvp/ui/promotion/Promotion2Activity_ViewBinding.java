/*
 * Looks up the promotion screen's views under a root view, assigns six of them to the activity's
 * fields, and sends clicks from eight of them to the activity: four go to onViewClick and four to
 * onShare. The constructor does all of this wiring at once, on the UI thread. unbind undoes it by
 * clearing the activity's fields and every listener that was set. unbind must run exactly once
 * after construction, because a second call throws.
 */
package com.symemex.design.mvp.ui.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symemex.design.R;
import com.youth.banner.Banner;

public class Promotion2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private Promotion2Activity target;

  /**
   * This field and the seven below keep each view that received a click listener, so unbind can
   * remove those listeners later. tv_withdrawal_record and the four share views are held only
   * here, not on the activity.
   */
  private View view7f090440;

  private View view7f090447;

  private View view7f09007a;

  private View view7f0904db;

  private View view7f0902ad;

  private View view7f0902aa;

  private View view7f0902ab;

  private View view7f0902ac;

  @UiThread
  public Promotion2Activity_ViewBinding(Promotion2Activity target) {
    // Uses the window's decor view as the lookup root, so every id must already exist in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Promotion2Activity_ViewBinding(final Promotion2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error if the id is absent. The quoted description names the
    // field and method, so that error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_check_rules, "field 'tvCheckRules' and method 'onViewClick'");
    target.tvCheckRules = Utils.castView(view, R.id.tv_check_rules, "field 'tvCheckRules'", TextView.class);
    view7f090440 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
    // reach onViewClick once. The clicked view is passed on because one handler serves four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commission_history, "field 'tvCommissionHistory' and method 'onViewClick'");
    target.tvCommissionHistory = Utils.castView(view, R.id.tv_commission_history, "field 'tvCommissionHistory'", TextView.class);
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These three views have no click handler, so they are only found and cast, and no reference
    // is kept for unbind.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_promote, "field 'banner'", Banner.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_promote_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvRemainderAmount = Utils.findRequiredViewAsType(source, R.id.tv_remainder_amount, "field 'tvRemainderAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btnWithdrawal' and method 'onViewClick'");
    target.btnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btnWithdrawal'", TextView.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_record, "method 'onViewClick'");
    view7f0904db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // All four share entries call the same onShare with the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_share_wx, "method 'onShare'");
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_friends, "method 'onShare'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "method 'onShare'");
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qzone, "method 'onShare'");
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Promotion2Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckRules = null;
    target.tvCommissionHistory = null;
    target.banner = null;
    target.tvTotalAmount = null;
    target.tvRemainderAmount = null;
    target.btnWithdrawal = null;

    // Removing each listener drops the anonymous classes' reference to the activity, so a view
    // that outlives the activity does not keep it reachable.
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f0904db.setOnClickListener(null);
    view7f0904db = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
  }
}
