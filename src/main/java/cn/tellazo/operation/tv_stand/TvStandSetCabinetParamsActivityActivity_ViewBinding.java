/*
 * Binds the TV stand activity's widgets and click handlers to views found in a source view. The
 * constructor looks up each id as required, so a missing or wrongly typed view fails binding at
 * once. The clickable views are kept in fields so unbind can detach their listeners. unbind works
 * once: it nulls the activity's view fields and listeners, and a second call throws.
 */
package cn.tellazo.operation.tv_stand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.SetParamsViewHeight;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.SetParamsViewWidth;
import cn.tellazo.operation.widget.AutoSetParamsView2;

/**
 * Connects the activity's fields and clicks to views; unbind undoes both.
 */
public class TvStandSetCabinetParamsActivityActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is also what makes a second unbind throw.
   */
  private TvStandSetCabinetParamsActivityActivity target;
  /**
   * Clickable views are kept here because most of them have no field on the activity, and unbind
   * needs them to remove listeners.
   */
  private View tvAffirmView;
  private View llEmbeddedView;
  private View llSideLapView;
  private View llTvSizeView;
  private View llRhoneView;
  private View llRhone2View;
  private View llTableView;
  private View llTable2View;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window.
   */
  @UiThread
  public TvStandSetCabinetParamsActivityActivity_ViewBinding(TvStandSetCabinetParamsActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvStandSetCabinetParamsActivityActivity_ViewBinding(final TvStandSetCabinetParamsActivityActivity target, View source) {
    this.target = target;

    View view;
    // Each description string is used in the error raised when the id is missing or the view is of
    // another type.
    target.mAspCabinetHeight = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_height, "field 'mAspCabinetHeight'", SetParamsViewHeight.class);
    target.mAspCabinetWidth = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_width, "field 'mAspCabinetWidth'", SetParamsViewWidth.class);
    target.mAspCabinetThick = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_thick, "field 'mAspCabinetThick'", AutoSetParamsView2.class);
    target.mTvEmbedded = Utils.findRequiredViewAsType(source, R.id.tv_embedded, "field 'mTvEmbedded'", TextView.class);
    target.mTvSideLap = Utils.findRequiredViewAsType(source, R.id.tv_side_lap, "field 'mTvSideLap'", TextView.class);
    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
    target.mIvRhone = Utils.findRequiredViewAsType(source, R.id.iv_rhone, "field 'mIvRhone'", ImageView.class);
    target.mIvTable = Utils.findRequiredViewAsType(source, R.id.iv_table, "field 'mIvTable'", ImageView.class);
    target.mTvHintTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_txt2, "field 'mTvHintTxt2'", TextView.class);
    target.mTvTvSize = Utils.findRequiredViewAsType(source, R.id.tv_tv_size, "field 'mTvTvSize'", TextView.class);
    // tv_affirm is both a field and a click target, so it is found once, stored, then cast.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onViewClicked'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
    tvAffirmView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // has moved on, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Container rows have no field; only their clicks are bound, and the tapped view is passed on
    // to the handler.
    view = Utils.findRequiredView(source, R.id.ll_embedded, "method 'onMLlEmbeddedClicked'");
    llEmbeddedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlEmbeddedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_side_lap, "method 'onMLlSideLapClicked'");
    llSideLapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlSideLapClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tv_size, "method 'onMLlTvSizeClicked'");
    llTvSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlTvSizeClicked(p0);
      }
    });
    // ll_rhone and ll_rhone_ both route to onRhoneClicked, each passing the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_rhone, "method 'onRhoneClicked'");
    llRhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRhoneClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rhone_, "method 'onRhoneClicked'");
    llRhone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRhoneClicked(p0);
      }
    });
    // ll_table and ll_table_ likewise share onTableClicked, with the tapped view as argument.
    view = Utils.findRequiredView(source, R.id.ll_table, "method 'onTableClicked'");
    llTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTableClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_table_, "method 'onTableClicked'");
    llTable2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTableClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TvStandSetCabinetParamsActivityActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer references views after unbind; reading them
    // later gives null.
    target.mAspCabinetHeight = null;
    target.mAspCabinetWidth = null;
    target.mAspCabinetThick = null;
    target.mTvEmbedded = null;
    target.mTvSideLap = null;
    target.mIvIma = null;
    target.mIvRhone = null;
    target.mIvTable = null;
    target.mTvHintTxt2 = null;
    target.mTvTvSize = null;
    target.mTvAffirm = null;

    // The listeners capture target, so they are removed to keep the activity from staying
    // reachable through the views.
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    llEmbeddedView.setOnClickListener(null);
    llEmbeddedView = null;
    llSideLapView.setOnClickListener(null);
    llSideLapView = null;
    llTvSizeView.setOnClickListener(null);
    llTvSizeView = null;
    llRhoneView.setOnClickListener(null);
    llRhoneView = null;
    llRhone2View.setOnClickListener(null);
    llRhone2View = null;
    llTableView.setOnClickListener(null);
    llTableView = null;
    llTable2View.setOnClickListener(null);
    llTable2View = null;
  }
}
