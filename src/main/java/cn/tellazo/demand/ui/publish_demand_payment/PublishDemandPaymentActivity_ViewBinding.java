/*
 * Connects the activity's view fields and click handlers to views found under a given root view.
 * The one-argument constructor uses the activity window's decor view as that root. Each required
 * lookup fails with an exception if the view is missing or has the wrong type. Clicks go through
 * DebouncingOnClickListener, which drops a repeat click that arrives before the previous one has
 * finished. unbind may be called once: it clears the fields and removes every listener.
 */
package cn.tellazo.demand.ui.publish_demand_payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.demand.R;

public class PublishDemandPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private PublishDemandPaymentActivity target;

    /**
     * These four fields hold the clickable views so that unbind can remove their listeners later.
     */
    private View view2131493355;
    private View view2131493163;
    private View view2131493128;
    private View view2131493130;

    @UiThread
    public PublishDemandPaymentActivity_ViewBinding(PublishDemandPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishDemandPaymentActivity_ViewBinding(final PublishDemandPaymentActivity target, View source) {
        this.target = target;

        View view;
        target.mEtBounty = Utils.findRequiredViewAsType(source, R.id.et_bounty, "field 'mEtBounty'", EditText.class);
        target.mIvPointWechat = Utils.findRequiredViewAsType(source, R.id.iv_point_wechat, "field 'mIvPointWechat'", ImageView.class);
        target.mIvPointAli = Utils.findRequiredViewAsType(source, R.id.iv_point_ali, "field 'mIvPointAli'", ImageView.class);
        target.mIvBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'mIvBank'", ImageView.class);
        // The confirm view is both a field and a click target, so it is looked up once, then cast
        // for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'mTvConfirmPay' and method 'onMTvConfirmPayClicked'");
        target.mTvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'mTvConfirmPay'", TextView.class);
        view2131493355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvConfirmPayClicked(p0);


            }
        });
        // The three method rows only get click listeners; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "method 'onMLlWechatPayClicked'");
        view2131493163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlWechatPayClicked(p0);


            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onMLlAlipayClicked'");
        view2131493128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlAlipayClicked(p0);


            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onMLlBankClicked'");
        view2131493130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlBankClicked(p0);


            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishDemandPaymentActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtBounty = null;
        target.mIvPointWechat = null;
        target.mIvPointAli = null;
        target.mIvBank = null;
        target.mTvConfirmPay = null;

        // Removing each listener drops the reference that the anonymous listener holds to the
        // activity.
        view2131493355.setOnClickListener(null);
        view2131493355 = null;
        view2131493163.setOnClickListener(null);
        view2131493163 = null;
        view2131493128.setOnClickListener(null);
        view2131493128 = null;
        view2131493130.setOnClickListener(null);
        view2131493130 = null;
    }
}
