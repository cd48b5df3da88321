/*
 * Connects the views of an order-detail layout to fields of MyOrderDetailActivity and sends their
 * clicks to its handler methods. The constructor looks up each view by id under a source view and
 * stores it, cast to its widget type, in the activity's field. For each clickable view it also
 * adds a debouncing listener that calls onViewClicked, or onMLlDeliveryClicked for the delivery
 * row, and keeps a private reference to that view. unbind works only after the constructor has
 * run; it clears the activity's fields and the listeners, and a second call throws.
 */
package cn.tellazo.store.ui.myorder.myordetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.store.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and a null value marks the binding as
     * already cleared.
     */
    private MyOrderDetailActivity target;

    /**
     * Each clickable view is held here so that unbind can detach its listener. This includes
     * bt_pay, ll_call, rl_good and bt_cancle_order, which have no matching field on the activity,
     * so this is the only reference to them.
     */
    private View rlOrderOperationView;
    private View btApplyForAfterSaleView;
    private View btAcceptView;
    private View btCommentView;
    private View btSeeCommentView;
    private View btApplyForMoneyView;
    private View llDeliveryView;
    private View btPayView;
    private View llCallView;
    private View rlGoodView;
    private View btCancleOrderView;

    /**
     * Binds against the activity window's decor view, so every id is searched across the whole
     * window content.
     */
    @UiThread
    public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id that is not found, or that points to a view of the wrong class, makes the Butter
     * Knife lookup throw IllegalStateException. The quoted description names the field or method
     * involved, so that message shows which binding failed.
     */
    @UiThread
    public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. The view must stay in scope after the lookup, both to
        // attach its listener and to be stored for unbind.
        View view;
        // Finds and casts in a single call, because this view only fills a field and gets no
        // listener.
        target.mTvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'mTvLogo'", TextView.class);
        target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mIvSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'mIvSearchIcon'", ImageView.class);
        target.mTvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'mTvSearchTitle'", TextView.class);
        target.mTvSearchPrice = Utils.findRequiredViewAsType(source, R.id.tv_search_price, "field 'mTvSearchPrice'", TextView.class);
        target.mTvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'mTvSaleCount'", TextView.class);
        target.mTvDeliveryCost = Utils.findRequiredViewAsType(source, R.id.tv_delivery_cost, "field 'mTvDeliveryCost'", TextView.class);
        target.mTvInstallCost = Utils.findRequiredViewAsType(source, R.id.tv_install_cost, "field 'mTvInstallCost'", TextView.class);
        target.mTvUpstairCost = Utils.findRequiredViewAsType(source, R.id.tv_upstair_cost, "field 'mTvUpstairCost'", TextView.class);
        target.mTvOtherCost = Utils.findRequiredViewAsType(source, R.id.tv_other_cost, "field 'mTvOtherCost'", TextView.class);
        target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
        target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
        target.mTvPickDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_delivery_time, "field 'mTvPickDeliveryTime'", TextView.class);
        // Clickable views are found first and cast afterwards. The uncast View is what gets the
        // listener and the private reference, and the description names both the field and the
        // click method.
        view = Utils.findRequiredView(source, R.id.rl_order_operation, "field 'mRlOrderOperation' and method 'onViewClicked'");
        target.mRlOrderOperation = Utils.castView(view, R.id.rl_order_operation, "field 'mRlOrderOperation'", RelativeLayout.class);
        rlOrderOperationView = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that comes in before its
        // earlier click handling has been reset. This guards against double taps running an order
        // action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler is given the clicked view, so one method can serve all the views
                // wired to onViewClicked. The anonymous listener captures the final target, and
                // this keeps the activity reachable until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mTvSaleStandard = Utils.findRequiredViewAsType(source, R.id.tv_sale_standard, "field 'mTvSaleStandard'", TextView.class);
        target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
        target.mTvDeliveryTips = Utils.findRequiredViewAsType(source, R.id.tv_delivery_tips, "field 'mTvDeliveryTips'", TextView.class);
        target.mTvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
        target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mTvDelivery'", TextView.class);
        // The after-sale, accept, comment, see-comment and refund buttons below all follow the
        // same find, cast, store and listen steps, and all call onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_applyForAfterSale, "field 'mBtApplyForAfterSale' and method 'onViewClicked'");
        target.mBtApplyForAfterSale = Utils.castView(view, R.id.bt_applyForAfterSale, "field 'mBtApplyForAfterSale'", Button.class);
        btApplyForAfterSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_accept, "field 'mBtAccept' and method 'onViewClicked'");
        target.mBtAccept = Utils.castView(view, R.id.bt_accept, "field 'mBtAccept'", Button.class);
        btAcceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_comment, "field 'mBtComment' and method 'onViewClicked'");
        target.mBtComment = Utils.castView(view, R.id.bt_comment, "field 'mBtComment'", Button.class);
        btCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_see_comment, "field 'mBtSeeComment' and method 'onViewClicked'");
        target.mBtSeeComment = Utils.castView(view, R.id.bt_see_comment, "field 'mBtSeeComment'", Button.class);
        btSeeCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_applyForMoney, "field 'mBtApplyForMoney' and method 'onViewClicked'");
        target.mBtApplyForMoney = Utils.castView(view, R.id.bt_applyForMoney, "field 'mBtApplyForMoney'", Button.class);
        btApplyForMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the delivery row calls onMLlDeliveryClicked. Every other clickable view here calls
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'onMLlDeliveryClicked'");
        target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
        llDeliveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlDeliveryClicked(v);
            }
        });
        // These three rows are only assigned to fields and get no listener, so taps on them run no
        // activity handler from this binding.
        target.llSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
        target.llPayTIme = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTIme'", LinearLayout.class);
        target.llWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
        // From here on, the views are only clicked and never assigned to an activity field. The
        // description therefore names only the method, and the view reaches unbind only through
        // the private field set next.
        view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
        btPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
        llCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_good, "method 'onViewClicked'");
        rlGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_cancle_order, "method 'onViewClicked'");
        btCancleOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderDetailActivity target = this.target;
        // If unbind has already run, it fails fast here, before reaching the activity or any view
        // field that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked spent before any cleanup. If a later step throws, a repeat call
        // still stops at the guard above.
        this.target = null;

        // The local copy is used because the field is now null. Nulling the activity's fields
        // drops its references to the layout's views once the binding is released.
        target.mTvLogo = null;
        target.mTvReceiver = null;
        target.mTvPhoneNum = null;
        target.mTvAddress = null;
        target.mIvSearchIcon = null;
        target.mTvSearchTitle = null;
        target.mTvSearchPrice = null;
        target.mTvSaleCount = null;
        target.mTvDeliveryCost = null;
        target.mTvInstallCost = null;
        target.mTvUpstairCost = null;
        target.mTvOtherCost = null;
        target.mEtMessage = null;
        target.mTvAllMoney = null;
        target.mTvShopName = null;
        target.mTvOrderNum = null;
        target.mTvOrderTime = null;
        target.mTvPayTime = null;
        target.mTvPickDeliveryTime = null;
        target.mRlOrderOperation = null;
        target.mTvStatus = null;
        target.mIvStatus = null;
        target.mTvSaleStandard = null;
        target.mTvPayType = null;
        target.mTvDeliveryTips = null;
        target.mTvDeliveryTime = null;
        target.mTvDelivery = null;
        target.mBtApplyForAfterSale = null;
        target.mBtAccept = null;
        target.mBtComment = null;
        target.mBtSeeComment = null;
        target.mBtApplyForMoney = null;
        target.llDelivery = null;
        target.llSendTime = null;
        target.llPayTIme = null;
        target.llWaitPay = null;

        // Detaching each listener breaks the link from the view to the anonymous listener, and so
        // to the captured activity. Each field is then nulled. These fields were all set in the
        // constructor, so none is null here on the first call.
        rlOrderOperationView.setOnClickListener(null);
        rlOrderOperationView = null;
        btApplyForAfterSaleView.setOnClickListener(null);
        btApplyForAfterSaleView = null;
        btAcceptView.setOnClickListener(null);
        btAcceptView = null;
        btCommentView.setOnClickListener(null);
        btCommentView = null;
        btSeeCommentView.setOnClickListener(null);
        btSeeCommentView = null;
        btApplyForMoneyView.setOnClickListener(null);
        btApplyForMoneyView = null;
        llDeliveryView.setOnClickListener(null);
        llDeliveryView = null;
        btPayView.setOnClickListener(null);
        btPayView = null;
        llCallView.setOnClickListener(null);
        llCallView = null;
        rlGoodView.setOnClickListener(null);
        rlGoodView = null;
        btCancleOrderView.setOnClickListener(null);
        btCancleOrderView = null;
    }
}
