/*
 * Dialog-style screen that sells a VIP plan for a chosen number of accounts and walks the user
 * through payment. initData attaches the Presenter and requests a price, and the Presenter answers
 * through showVipPrice or showVipPriceFailure. A pay click places an order through payForSoftVip,
 * and showPayVip passes the result to WeChat or Alipay. This activity receives the payment outcome
 * through its PayResultListener callbacks, which open a result dialog. When that dialog closes,
 * bus events are posted according to the launch extras vipType, fromSchemeDetail, initiative and
 * demandType. canPay and paySuccess are shared state that gate what the pay button, the close icon
 * and the back key may do.
 */
package cn.tellazo.user.ui.permissions;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_PayForVip;
import cn.tellazo.dklibrary.dkotto.event.E_SwitchHomeTab;
import cn.tellazo.dklibrary.dkotto.event.E_UserCouponsChange;
import cn.tellazo.dklibrary.dkotto.event.E_UserStatusChange;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.pay.DKAliPay;
import cn.tellazo.pay.PayResultListener;
import cn.tellazo.pay.WechatPayReq;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.tellazo.user.pojo.SoftVipPrice;
import cn.tellazo.user.widget.dialog.VipPayResultDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

@Route(path = "/user/CheckSoftPermissionsActivity")
public class CheckSoftPermissionsActivity extends BaseActivity implements Contract.View, PayResultListener {


    @BindView(R2.id.et_number)
    EditText etVipCount;
    @BindView(R2.id.ll_multiple_accounts)
    ViewGroup llMultipleAccounts;
    @BindView(R2.id.tv_pay_sum)
    TextView tvPaySum;

    @BindView(R2.id.ll_root)
    ViewGroup llRoot;


    @BindView(R2.id.bt_pay)
    Button payBtn;

    private IWXAPI api;
    /**
     * Becomes true only in showVipPrice; a new price request, a failed request or a zero count
     * sets it back to false, and the pay button will not place an order while it is false.
     */
    private boolean canPay;
    /**
     * Switched between "alipay" and "wechat" by onRadioCheck and sent to the server as the payment
     * type.
     */
    private String payWay = "alipay";

    @BindView(R2.id.tv_price_symbol)
    TextView tvPriceSymbol;

    private Presenter presenter;
    /**
     * Starts at 1 for the first price request, then holds the integer typed into the count field.
     */
    private int vipCount = 1;

    private String videoUrl = "https://cdn.media.example/F81EF2D269551781486E2B51F8C2ADBE.mp4";
    private String video_cover = "https://cdn.media.example/9F76A08DF1B372D85074BCEC8201BCEE.jpg";

    /**
     * 2 shows the multiple-accounts section and suppresses the bus events after a confirmed
     * successful payment.
     */
    @Autowired
    int vipType;

    @Autowired
    boolean fromSchemeDetail;

    @Autowired//是否是主动进入设置权限界面
    boolean initiative;

    @Autowired(name = "scheme_id")
    int schemeId;

    @Autowired
    int demandType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_soft_permissions;
    }

    @Override
    public void addTitleType() {
        Window window = getWindow();
        // Full width with height wrapped to content, so the activity appears as a panel sized to
        // its layout.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initData() {
        // Outside touches do not close the window, so leaving goes through the close icon or the
        // back key, and both run closeWithNoPay.
        setFinishOnTouchOutside(false);
        presenter = new Presenter();
        presenter.attachView(this);
        // The presenter has to be attached before this call, because getSoftVipPrice reads the
        // view to bind the request to its lifecycle.
        getSoftVipPriceInfo(vipCount);
    }

    private void getSoftVipPriceInfo(int count) {
        // Cleared before the request so a pay click cannot use the previous price while the new
        // one is still loading.
        canPay = false;
        presenter.getSoftVipPrice(count);
    }

    @Override
    public void initComponents() {
        // The currency symbol stays hidden until a price or an explicit zero is shown.
        tvPriceSymbol.setVisibility(View.GONE);
        if (vipType == 2) {
            llMultipleAccounts.setVisibility(View.VISIBLE);
        }
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        etVipCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Trimmed text is used only when StringUtil.isValid accepts it; otherwise the
                // count is taken as 0.
                String str = StringUtil.isValid(editable.toString().trim()) ? editable.toString().trim() : "0";
                                vipCount = Integer.valueOf(str);
                // A zero count shows 0.0 locally and sends no request, which also keeps paying
                // disabled.
                if (vipCount == 0) {
                    DkToastUtil.toToast(getString(R.string.count_cannot_be_zero));
                    canPay = false;
                    tvPriceSymbol.setVisibility(View.VISIBLE);
                    tvPaySum.setText(getString(R.string.price_format_no_symbol, 0.0));
                } else {
                    // Every edit that leaves a nonzero count sends its own request; typing "1"
                    // then "2" sends one request for 1 and one for 12.
                    getSoftVipPriceInfo(vipCount);
                }
            }
        });
    }

    @OnCheckedChanged({R2.id.rb_pay_ali, R2.id.rb_pay_wx})
    public void onRadioCheck(CompoundButton button, boolean isChecked) {
        etVipCount.clearFocus();
        int id = button.getId();
        // Both the radio that was unchecked and the one that was checked call this method; only
        // the checked one changes payWay.
        if (!isChecked) {
            return;
        }
        if (id == R.id.rb_pay_ali) {
            payWay = "alipay";
        } else if (id == R.id.rb_pay_wx) {
            payWay = "wechat";
        }
    }

    @OnClick({R2.id.iv_close, R2.id.bt_pay, R2.id.tv_pay_sum})
    @Override
    public void onClick(View view) {
        etVipCount.clearFocus();
        int id = view.getId();
        if (id == R.id.iv_close) {
            closeWithNoPay();
        } else if (id == R.id.bt_pay) {
            // With no valid price shown, only the price is asked for again.
            if (!canPay) {
                getSoftVipPriceInfo(vipCount);
                return;
            }
            // When payWay equals DKAliPay.PAY_WECHAT, the order is refused with a toast unless
            // WeChat is installed and supports the API.
            if (TextUtils.equals(payWay, DKAliPay.PAY_WECHAT) &&
                    !(api.isWXAppInstalled() && api.isWXAppSupportAPI())) {
                DkToastUtil.toToast(getString(R.string.string_pay_way_uninstalled_wechat));
                return;
            }
            // showPayVip hides this dialog when a response arrives, and the presenter's error path
            // hides it on failure.
            showProgressDialog();
            presenter.payForSoftVip(vipCount, payWay);
        } else if (id == R.id.tv_pay_sum) {
            // Tapping the price text retries the price request only while no valid price is shown.
            if (!canPay) {
                getSoftVipPriceInfo(vipCount);
            }
        }
    }

    /**
     * Posts the event that matches how the screen was opened, then finishes. fromSchemeDetail gets
     * E_PayForVip(false). Otherwise demandType 10087 calls finishAllWithoutTopActivity and asks
     * for home tab 0. Any other case just finishes.
     */
    private void closeWithNoPay() {
        if (fromSchemeDetail) {
            AppBus.getInstance().post(new E_PayForVip(false));
        } else if (demandType == 10087) {
            ActivityManager.getAppManager().finishAllWithoutTopActivity();
            AppBus.getInstance().post(new E_SwitchHomeTab(0));
        }
        finish();
    }

    @Override
    public void showVipPrice(SoftVipPrice price) {
        // Relative media paths from the response are appended to the fixed media host; an empty
        // path keeps the current value.
        if (!TextUtils.isEmpty(price.getVideo())) {
            videoUrl = "https://cdn.media.example/" + price.getVideo();
        }
        if (!TextUtils.isEmpty(price.getVideo_cover())) {
            video_cover = "https://cdn.media.example/" + price.getVideo_cover();
        }

        canPay = true;
        tvPriceSymbol.setVisibility(View.VISIBLE);
        // The text is 38 for a price and 16 for the failure message shown by showVipPriceFailure.
        tvPaySum.setTextSize(38);
        tvPaySum.setText(getString(R.string.price_format_no_symbol, price.getSum_price()));
    }

    @Override
    public void showVipPriceFailure() {
        canPay = false;
        tvPaySum.setTextSize(16);
        // With a zero count the text watcher has already shown 0.0, so that text is left as it is.
        if (vipCount != 0) {
            tvPriceSymbol.setVisibility(View.GONE);
            tvPaySum.setText(R.string.string_get_vip_price_failure);
        }
    }

    @Override
    public void showPayVip(BaseResponseBody responseBody, int code, String msg) {
        hideProgressDialog();
        // code is result_code parsed by the presenter, not the HTTP status; any value other than
        // 200 only shows the server's message.
        if (code != 200) {
            DkToastUtil.toToast(msg);
            return;
        }
        LinkedTreeMap<String, Object> resultList = (LinkedTreeMap<String, Object>) responseBody.data;
        Object object = resultList.get("result");

        // The type of data.result selects the channel: a map carries WeChat order fields and a
        // string is an Alipay order string. Any other type does nothing and leaves the screen as
        // it is.
        if (object instanceof LinkedTreeMap) {
            getCreateOrderByWXSuccess((LinkedTreeMap<String, Object>) object);
        } else if (object instanceof String) {

            getCreateOrderByAliSuccess((String) object);
        }
    }

    public void getCreateOrderByWXSuccess(LinkedTreeMap<String, Object> stringObjectMap) {
        PayReq payReq = new PayReq();
        payReq.appId = (String) stringObjectMap.get("appid");
        payReq.prepayId = (String) stringObjectMap.get("prepayid");
        payReq.partnerId = (String) stringObjectMap.get("partnerid");
        payReq.nonceStr = (String) stringObjectMap.get("noncestr");
        payReq.sign = (String) stringObjectMap.get("sign");
        payReq.packageValue = (String) stringObjectMap.get("package");
        // Gson reads JSON numbers in untyped maps as doubles, so DecimalFormat("#") prints the
        // timestamp without a fraction or exponent; for example 1.5E9 becomes "1500000000".
        String timestamp = new DecimalFormat("#").format(stringObjectMap.get("timestamp"));
        payReq.timeStamp = timestamp;
        WechatPayReq.payResultListener = this;
        api.sendReq(payReq);
    }

    public void getCreateOrderByAliSuccess(String orderInfo) {
        DKAliPay.pay(this, orderInfo, this);
    }

    @Override
    public void onSuccess(String s) {
        DkToastUtil.toToast(getString(R.string.string_pay_success));
        // Tells other listeners that the user's status and coupons changed, before the result
        // dialog opens.
        AppBus.getInstance().post(new E_UserStatusChange());
        AppBus.getInstance().post(new E_UserCouponsChange());
        showPayResultDialog(true);
    }

    @Override
    public void onFailure(String s) {
        showPayResultDialog(false);
    }

    @Override
    public void onQuit(String s) {
        // Quitting the payment shows a toast only; no dialog opens and the screen stays open so
        // the user can pay again.
        DkToastUtil.toToast(getString(R.string.string_pay_quit));
    }

    /**
     * Outcome last shown in the result dialog. onResultDialogClose reads it, and onKeyDown skips
     * closeWithNoPay once it is true.
     */
    private boolean paySuccess;

    private void showPayResultDialog(boolean paySuccess) {
        this.paySuccess = paySuccess;
        VipPayResultDialog resultDialog = new VipPayResultDialog(mContext, new VipPayResultDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick() {
                onResultDialogClose(true);
            }

            @Override
            public void onCloseClick() {
                onResultDialogClose(false);
            }
        });

        // Dismissing the dialog any other way is handled like the close button.
        resultDialog.setOnDismissListener(dialogInterface -> onResultDialogClose(false));
        resultDialog.setTipsInfo(fromSchemeDetail, vipType, vipCount,
                tvPaySum.getText().toString(), paySuccess);
        resultDialog.show();

        // The panel is hidden while the dialog is up; onResultDialogClose shows it again and
        // checks llRoot for null first.
        llRoot.setVisibility(View.INVISIBLE);
    }

    private void onResultDialogClose(boolean isConfirm) {
        if (llRoot != null) {
            llRoot.setVisibility(View.VISIBLE);
        }

        if (isConfirm) {
            if (!paySuccess) {
                // Confirming after a failure retries through the pay button, which checks canPay
                // again and places a new order.
                payBtn.performClick();
            } else {
                finish();
                // A multiple-account purchase (vipType 2) posts nothing. Otherwise the first
                // matching case wins: fromSchemeDetail or demandType 10087 posts
                // E_PayForVip(true), initiative switches to home tab 0, and demandType 10088 calls
                // finishAllWithoutTopActivity and then switches to tab 0.
                if (vipType != 2) {
                    if (fromSchemeDetail || demandType == 10087) {
                        AppBus.getInstance().post(new E_PayForVip(true));
                    } else if (initiative) {
                        AppBus.getInstance().post(new E_SwitchHomeTab(0));
                    } else if (demandType == 10088) {
                        ActivityManager.getAppManager().finishAllWithoutTopActivity();
                        AppBus.getInstance().post(new E_SwitchHomeTab(0));
                    }
                }
            }
        } else {
            // Closing after a success finishes the screen, and only demandType 10087 also posts
            // E_PayForVip(true). Closing after a failure leaves the screen open for another
            // attempt.
            if (paySuccess) {
                if (demandType == 10087) {
                    AppBus.getInstance().post(new E_PayForVip(true));

                }
                finish();
                return;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After a successful payment the no-pay events are skipped, but the key still goes to
            // super for the default back handling.
            if (!paySuccess) {
                closeWithNoPay();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's reference to this activity.
        presenter.detachView();
    }
}
