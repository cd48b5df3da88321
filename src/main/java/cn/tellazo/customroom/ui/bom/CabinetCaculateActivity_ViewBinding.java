/*
 * Connects a CabinetCaculateActivity to its layout. The constructor looks up each required view
 * under a root, stores it in the activity's fields, and attaches debounced click listeners that
 * call the activity's handler methods. The clickable views are also kept in this object's own
 * fields. That way unbind, which runs after construction and at most once, can detach those
 * listeners and clear every field it set on the activity.
 */
package cn.tellazo.customroom.ui.bom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.widget.banner.DkBanner;

public class CabinetCaculateActivity_ViewBinding implements Unbinder {
  private CabinetCaculateActivity target;

  /**
   * Each of these view fields holds one clickable view whose listener was set in the constructor;
   * they exist only so unbind can remove that listener again.
   */
  private View view2131493132;

  private View view2131493151;

  private View view2131493075;

  private View view2131493506;

  private View view2131492927;

  private View view2131493082;

  @UiThread
  public CabinetCaculateActivity_ViewBinding(CabinetCaculateActivity target) {
    // With no root given, lookups search the activity's whole window decor view, so the layout
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CabinetCaculateActivity_ViewBinding(final CabinetCaculateActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, naming the field or method, when the id
    // is missing. The AsType and castView variants also fail when the view is of another class, so
    // a layout change surfaces here at once.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", DkBanner.class);
    target.mIvScheme = Utils.findRequiredViewAsType(source, R.id.iv_scheme, "field 'mIvScheme'", ImageView.class);
    // For a view that is both a field and a click target, the view is found once, cast into the
    // field, remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_go_detail, "field 'mIvGoDetail' and method 'onViewClicked'");
    target.mIvGoDetail = Utils.castView(view, R.id.iv_go_detail, "field 'mIvGoDetail'", ImageView.class);
    view2131493132 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'mIvInfo' and method 'onMIvInfoClicked'");
    target.mIvInfo = Utils.castView(view, R.id.iv_info, "field 'mIvInfo'", ImageView.class);
    view2131493151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvInfoClicked();
      }
    });
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    // The reduce and add buttons and the number edit text are bound as fields only; this class
    // attaches no listener to them.
    target.mIvNumberReduce = Utils.findRequiredViewAsType(source, R.id.iv_number_reduce, "field 'mIvNumberReduce'", ImageView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mIvNumberAdd = Utils.findRequiredViewAsType(source, R.id.iv_number_add, "field 'mIvNumberAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'mIvAgreement' and method 'onMIvAgreementClicked'");
    target.mIvAgreement = Utils.castView(view, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);
    view2131493075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvAgreementClicked();
      }
    });
    target.mTvAgreementHint = Utils.findRequiredViewAsType(source, R.id.tv_agreement_hint, "field 'mTvAgreementHint'", TextView.class);
    // A click on tv_agreement calls onMTvAgreementHintClicked, while the tv_agreement_hint view
    // bound just above gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onMTvAgreementHintClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    view2131493506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAgreementHintClicked();
      }
    });
    target.mTvWait2Pay = Utils.findRequiredViewAsType(source, R.id.tv_wait2pay, "field 'mTvWait2Pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'mBtBuy' and method 'onMBtBuyClicked'");
    target.mBtBuy = Utils.castView(view, R.id.bt_buy, "field 'mBtBuy'", Button.class);
    view2131492927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtBuyClicked();
      }
    });
    // iv_bigbang is bound only to a handler, with no activity field, so unbind touches it only
    // through its listener field.
    view = Utils.findRequiredView(source, R.id.iv_bigbang, "method 'onBigBangClicked'");
    view2131493082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBigBangClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CabinetCaculateActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbinding; a handler
    // that reads one of them afterwards gets null.
    target.banner = null;
    target.mIvScheme = null;
    target.mIvGoDetail = null;
    target.mRvInfo = null;
    target.mTvMoney = null;
    target.mIvInfo = null;
    target.mTvRate = null;
    target.mTvAllMoney = null;
    target.mIvNumberReduce = null;
    target.mEtNumber = null;
    target.mIvNumberAdd = null;
    target.mIvAgreement = null;
    target.mTvAgreementHint = null;
    target.mTvAgreement = null;
    target.mTvWait2Pay = null;
    target.mBtBuy = null;

    // Removing each listener drops the anonymous listeners that capture target, so the views no
    // longer reference the activity.
    view2131493132.setOnClickListener(null);
    view2131493132 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;
    view2131493075.setOnClickListener(null);
    view2131493075 = null;
    view2131493506.setOnClickListener(null);
    view2131493506 = null;
    view2131492927.setOnClickListener(null);
    view2131492927 = null;
    view2131493082.setOnClickListener(null);
    view2131493082 = null;
  }
}
