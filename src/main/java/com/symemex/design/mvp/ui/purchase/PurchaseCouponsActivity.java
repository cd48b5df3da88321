/*
 * Shows the user's saved coupon packages in a three-column grid, lets them pick one and a payment
 * channel, and pays through the Presenter. initData builds the adapter and requests the list, and
 * showCouponsList fills it and preselects a package. pay sends the package id, mobile, channel and
 * optional scheme id. showPay sends the server reply to a free-result dialog, a balance-deduction
 * result, a WeChat PayReq or an Alipay order. SDK callbacks open one shared result dialog, and
 * closing it either retries payment or posts E_PayForScheme(true) and finishes. selSaveCoupons,
 * defaultIndex, canSel and remainderMoney tie the list, the click handler and the dialog together.
 */
package com.symemex.design.mvp.ui.purchase;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_PayForScheme;
import cn.tellazo.dklibrary.dkotto.event.E_UserCouponsChange;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.pay.DKAliPay;
import cn.tellazo.pay.PayResultListener;
import cn.tellazo.pay.WechatPayReq;
import cn.tellazo.user.widget.dialog.RechargePayResultDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.symemex.design.R;
import com.symemex.design.bean.CouponList;
import com.symemex.design.mvp.ui.adapter.CouponsAdapter;

import java.text.DecimalFormat;

@Route(path = "/app/PurchaseCouponsActivity")
public class PurchaseCouponsActivity extends BaseActivity implements Contract.View, PayResultListener {
    /**
     * Key in the payment reply whose value, read as a boolean, says whether the balance deduction
     * succeeded.
     */
    private static final String KEY_BALANCE_PAY_RESULT = "deduction";
    @BindView(R.id.ll_root)
    ViewGroup llRoot;
    @BindView(R.id.rv_coupons_list)
    RecyclerView recyclerView;
    @BindView(R.id.bt_pay)
    Button payBtn;
    @BindView(R.id.rb_pay_ali)
    RadioButton payAli;
    @BindView(R.id.rb_pay_balance)
    RadioButton payBalance;
    /**
     * Filled from the Intent extra of the same name; 0 when absent, which pay treats as "no
     * scheme".
     */
    @Autowired(name = "scheme_id")
    int scheme_id;
    @Autowired(name = "mobile")
    String mobile;
    @Autowired
    boolean fromSchemeDetail;
    /**
     * One of "alipay", "wechat" or "balance", set only by onRadioCheck and sent as the channel in
     * payForCoupons.
     */
    private String payWay = "alipay";
    /**
     * Turns false once the server supplies a default index; after that only the package at
     * defaultIndex can be selected.
     */
    private boolean canSel = true;
    private CouponsAdapter couponsAdapter;
    /**
     * Account balance from the server; the balance radio is enabled only while the selected
     * package's sum_amount is at most this value.
     */
    private float remainderMoney = 0.0f;
    private IWXAPI api;
    /**
     * Package that will be paid for; it stays null until the list loads, so pay refuses to
     * continue before then.
     */
    private CouponList.SaveCoupons selSaveCoupons;

    /**
     * Compared with the numeric is_free value of a successful payment reply to detect a free
     * package.
     */
    public static final int FREE = 1;
    private static final String key_Free = "is_free";
    private RechargePayResultDialog resultDialog;
    /**
     * Result last shown in the dialog; onResultDialogClose reads it to choose between retrying and
     * finishing.
     */
    private boolean paySuccess;
    private Presenter presenter;

    @Override
    public void addTitleType() {
        // Sizes the window to full width and content height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_coupons;
    }

    @Override
    public void initData() {
        setFinishOnTouchOutside(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        couponsAdapter = new CouponsAdapter();
        recyclerView.setAdapter(couponsAdapter);
        couponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with defaultIndex 2 and canSel false, tapping item 2 reselects it,
                // while tapping item 0 only shows a toast.
                if (canSel || defaultIndex == position) {
                    selSaveCoupons = couponsAdapter.getItem(position);
                    couponsAdapter.setCurrentIndex(position);
                    couponsAdapter.notifyDataSetChanged();
                    // Example: with a balance of 50 and a package costing 80, the balance option
                    // is disabled.
                    payBalance.setEnabled(selSaveCoupons.getSum_amount() <= remainderMoney);
                    if (payBalance.isChecked() && !payBalance.isEnabled()) {
                        // performClick checks the Alipay radio, and that fires onRadioCheck, so
                        // payWay leaves "balance" as well as the UI.
                        payAli.performClick();
                    }
                } else {
                    CouponList.SaveCoupons item = couponsAdapter.getItem(defaultIndex);
                    // The toast depends on whether the forced default package is free (is_free ==
                    // 1).
                    if (item != null && item.getIs_free() == 1)
                        DkToastUtil.toToast("暂不支持选择该套餐");
                    else
                        DkToastUtil.toToast("首次购买只能选择默认套餐");
                }
            }
        });
        presenter = new Presenter();
        // The view is attached before the request so the reply can call back into showCouponsList
        // or showRetry.
        presenter.attachView(this);
        presenter.getSaveCouponList(mobile);
    }

    @Override
    public void initComponents() {
        // The WeChat API object must exist before pay checks installation and before
        // getCreateOrderByWXSuccess sends the request.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    @OnCheckedChanged({R.id.rb_pay_ali, R.id.rb_pay_wx, R.id.rb_pay_balance})
    public void onRadioCheck(CompoundButton button, boolean checked) {
        int id = button.getId();
        // Unchecked events come from the button losing its check; ignoring them leaves payWay set
        // by the newly checked one.
        if (!checked) {
            return;
        }
        if (id == R.id.rb_pay_ali) {
            payWay = "alipay";
        } else if (id == R.id.rb_pay_wx) {
            payWay = "wechat";
        } else if (id == R.id.rb_pay_balance) {
            payWay = "balance";
        }
    }

    @OnClick({R.id.iv_close, R.id.bt_pay})
    public void pay(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // Closing without paying tells subscribers that no payment happened.
            AppBus.getInstance().post(new E_PayForScheme(false));
            finish();
        } else if (id == R.id.bt_pay) {
            if (selSaveCoupons == null) {
                DkToastUtil.toToast("您还没有选择套餐");
                return;
            }
            if (TextUtils.equals(payWay, DKAliPay.PAY_WECHAT)) {
                // The WeChat installation check is skipped for free packages (is_free == 1).
                if (selSaveCoupons.getIs_free() != 1) {
                    boolean wxSupport = api.isWXAppInstalled() && api.isWXAppSupportAPI();
                    if (!wxSupport) {
                        DkToastUtil.toToast("未安装微信，请先安装微信或使用其它支付方式");
                        return;
                    }
                }
            }
            // The progress dialog is hidden again at the start of showPay.
            showProgressDialog();
            // scheme_id is sent only when mobile is empty and scheme_id is non-zero. Example:
            // mobile "" and scheme_id 5 send 5, while any non-empty mobile sends 0.
            if (TextUtils.isEmpty(mobile) && scheme_id != 0) {
                presenter.payForCoupons(selSaveCoupons.getId(), mobile, payWay, scheme_id);
            } else
                presenter.payForCoupons(selSaveCoupons.getId(), mobile, payWay, 0);
        }
    }

    /**
     * -1 means the server forces no default package, so any item may be chosen.
     */
    private int defaultIndex = -1;

    @Override
    public void showCouponsList(CouponList couponList, int defaultIndex, float remainderMoney) {
        this.defaultIndex = defaultIndex;
        this.remainderMoney = remainderMoney;
        // A forced default both locks selection (canSel false) and marks that item in the adapter
        // as the required first choice.
        if (defaultIndex != -1) {
            canSel = false;
            couponsAdapter.setFirstMustSelIndex(defaultIndex);
            couponsAdapter.setCurrentIndex(defaultIndex);
            selSaveCoupons = couponList.getSave_coupon_list().get(defaultIndex);
        } else {
            couponsAdapter.setCurrentIndex(0);
            // Without a default the first package is preselected, so the list must not be empty
            // here.
            selSaveCoupons = couponList.getSave_coupon_list().get(0);
        }
        // The indices are set before the data so the first render already shows the selection.
        couponsAdapter.setNewData(couponList.getSave_coupon_list());
        llRoot.setVisibility(View.VISIBLE);
        // Same balance rule as the item click, applied to the preselected package.
        payBalance.setEnabled(selSaveCoupons.getSum_amount() <= remainderMoney);
        payBalance.setText(getString(R.string.remainder_money, remainderMoney));
    }

    @Override
    public void showRetry(String msg) {
        // Status 0 selects the load-failure text with a reload label.
        showEmpty(0);
        llRoot.setVisibility(View.VISIBLE);
    }

    private View emptyNoAccount;
    private TextView tvRetry, tvErrorTips;

    /**
     * Inflates the empty view once and reuses it afterwards. Tapping it requests the list again.
     * Clearing the adapter data makes the empty view visible.
     */
    private void showEmpty(int errorStatus) {
        if (emptyNoAccount == null) {
            emptyNoAccount = LayoutInflater.from(mContext).inflate(R.layout.empty_no_account, null);
            tvRetry = emptyNoAccount.findViewById(R.id.tv_retry);
            tvErrorTips = emptyNoAccount.findViewById(R.id.tv_error_tips);
            emptyNoAccount.setOnClickListener(v -> presenter.getSaveCouponList(mobile));
        }
        if (errorStatus == 0) {
            tvErrorTips.setText("加载失败！");
            tvRetry.setText("重新加载");
        } else {
            tvErrorTips.setText("暂无记录！");
            // Any non-zero status shows the no-records text with an empty retry label.
            tvRetry.setText("");
        }
        couponsAdapter.setNewData(null);
        couponsAdapter.setEmptyView(emptyNoAccount);
    }

    @Override
    public void showPay(BaseResponseBody responseBody, int code, String msg) {
        hideProgressDialog();
        if (code == 200) {
            // The reply body is a Gson map, so numbers inside it arrive as Double. is_free is
            // therefore compared through its text form, e.g. "1.0" parses to 1.0 and equals FREE.
            LinkedTreeMap data = (LinkedTreeMap) responseBody.data;
            if (data.containsKey(key_Free)) {
                Object free = data.get(key_Free);
                if (free != null && Double.parseDouble(free.toString()) == FREE) {
                    showPayResultDialog(true, true);
                    return;
                }
            }
            // A balance payment is settled by the server; "true" under deduction shows success,
            // while any other value or null shows failure.
            if (payWay == "balance" && data.containsKey(KEY_BALANCE_PAY_RESULT)) {
                Object deduction = data.get(KEY_BALANCE_PAY_RESULT);
                if (deduction != null && Boolean.parseBoolean(deduction.toString())) {
                    showPayResultDialog(true, false);
                } else {
                    showPayResultDialog(false, false);
                }
            } else {
                // A map result carries WeChat payment parameters, and a string carries Alipay
                // order info; any other type starts no payment.
                Object result = data.get("result");
                if (result instanceof LinkedTreeMap) {
                    getCreateOrderByWXSuccess((LinkedTreeMap) result);
                } else if (result instanceof String) {
                    getCreateOrderByAliSuccess((String) result);
                }
            }
        } else {
            DkToastUtil.toToast(msg);
        }
    }

    public void getCreateOrderByWXSuccess(LinkedTreeMap<String, Object> data) {
        PayReq req = new PayReq();
        req.appId = (String) data.get("appid");
        req.prepayId = (String) data.get("prepayid");
        req.partnerId = (String) data.get("partnerid");
        req.nonceStr = (String) data.get("noncestr");
        req.sign = (String) data.get("sign");
        req.packageValue = (String) data.get("package");
        // Gson delivers the timestamp as a Double; the "#" pattern drops the fraction, so 1.6E9
        // becomes "1600000000".
        DecimalFormat decimalFormat = new DecimalFormat("#"); //转换成整型
        req.timeStamp = decimalFormat.format(data.get("timestamp"));
        // The static listener lets WeChat's payment result reach this activity's onSuccess,
        // onFailure or onQuit.
        WechatPayReq.payResultListener = this;
        api.sendReq(req);
    }

    public void getCreateOrderByAliSuccess(String orderInfo) {
        DKAliPay.pay(this, orderInfo, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops replies that arrive later from calling into the destroyed activity.
        presenter.detachView();
    }

    @Override
    public void onSuccess(String msg) {
        DkToastUtil.toToast("支付成功");
        // Tells subscribers that the user's coupons changed after a channel payment succeeded.
        AppBus.getInstance().post(new E_UserCouponsChange());
        showPayResultDialog(true);
    }

    @Override
    public void onFailure(String msg) {
        showPayResultDialog(false);
    }

    @Override
    public void onQuit(String msg) {
        DkToastUtil.toToast("支付取消");
    }

    /**
     * Channel payments are never free, so the amount shown is the package's sum_amount.
     */
    private void showPayResultDialog(boolean payResult) {
        showPayResultDialog(payResult, false);
    }

    private void showPayResultDialog(boolean payResult, boolean isPayFree) {
        paySuccess = payResult;
        // The dialog is created once. Its button callback closes with isClick true, and any
        // dismissal closes with false.
        if (resultDialog == null) {
            resultDialog = new RechargePayResultDialog(mContext, () -> onResultDialogClose(true));
            resultDialog.setOnDismissListener(dialog -> onResultDialogClose(false));
        }
        // Free packages show "0.00"; otherwise sum_amount is shown as a float string, e.g. "80.0".
        String moneyText = isPayFree ? "0.00" : selSaveCoupons.getSum_amount() + "";
        resultDialog.setTipsInfo(fromSchemeDetail, moneyText, selSaveCoupons.getTimes(), payResult);
        resultDialog.show();
        // The sheet is hidden behind the dialog and shown again in onResultDialogClose.
        llRoot.setVisibility(View.INVISIBLE);
    }

    private void onResultDialogClose(boolean isClick) {
        if (llRoot != null)
            llRoot.setVisibility(View.VISIBLE);
        // Tapping the dialog button after a failure retries payment by clicking the pay button
        // with the same package and channel. After a success, either way of closing reports
        // success and finishes; a dismissal after a failure just shows the sheet again.
        if (isClick && !paySuccess) {
            payBtn.performClick();
        } else if (paySuccess) {
            AppBus.getInstance().post(new E_PayForScheme(true));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from the scheme-detail flow reports the current paySuccess to subscribers before
        // the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && fromSchemeDetail)
            AppBus.getInstance().post(new E_PayForScheme(paySuccess));
        return super.onKeyDown(keyCode, event);
    }
}
