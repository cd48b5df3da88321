/*
 * Collects a bounty amount and a payment method, asks the presenter to create a payment order for
 * the demand, then hands the returned order to WeChat or Alipay. Tapping a method row calls
 * setImaVisibility, which shows that row's marker and stores its index. The presenter request and
 * onDemandOrderPayResult both read that stored index, so a result is read according to whichever
 * method is selected when it arrives. The WeChat API is created and registered in onCreate and
 * unregistered in onDestroy. Payment outcomes return through the PayResultListener callbacks, and
 * success closes the earlier publishing screens along with this one.
 */
package cn.tellazo.demand.ui.publish_demand_payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.demand.R;
import cn.tellazo.demand.R2;
import cn.tellazo.demand.pojo.remote.DemandOrderPayCase;
import cn.tellazo.demand.ui.publish_demand.PublishDemandActivity2;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleActivity;
import cn.tellazo.operation.in_wall_move_door.affirm_set_params.AffirmSetParamsActivity;
import cn.tellazo.operation.in_wall_move_door.set_cabinet_params.InwallCabinetParamsActivity;
import cn.tellazo.pay.DKAliPay;
import cn.tellazo.pay.PayResultListener;
import cn.tellazo.pay.WechatPayReq;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

@Route(path = "/demand/PublishDemandPaymentActivity")
public class PublishDemandPaymentActivity extends BaseActivity implements Contract.View, PayResultListener {

    /**
     * Filled from the "demand_id" extra by the ARouter inject call in initData, and null before
     * that.
     */
    @Autowired(name = "demand_id")
    String demandId;

    @BindView(R2.id.et_bounty)
    EditText mEtBounty;
    @BindView(R2.id.iv_point_wechat)
    ImageView mIvPointWechat;
    @BindView(R2.id.iv_point_ali)
    ImageView mIvPointAli;
    @BindView(R2.id.iv_bank)
    ImageView mIvBank;
    @BindView(R2.id.tv_confirm_pay)
    TextView mTvConfirmPay;

    private Contract.Presenter mPresenter;

    /**
     * Selected payment method: 0 WeChat, 1 Alipay, 2 bank, using the same numbering as
     * setImaVisibility and onDemandOrderPayResult.
     */
    private int index;


    /**
     * Created and registered in onCreate; onDestroy relies on it being set.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.demand_activity_publish_demand_payment;
    }

    @Override
    public void addTitleType() {
        addTextTitle("发布需求-支付赏金");
    }


    @Override
    public void initComponents() {
        mPresenter = new Presenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Injection must run before the confirm button is used, or demandId is still null when the
        // order is requested.
        ARouter.getInstance().inject(this);
        // Resets the selection to WeChat without touching the markers, so the markers keep
        // whatever state the layout gives them until a row is tapped.
        index = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
        api.unregisterApp();
    }

    /**
     * For 0 to 2, exactly one marker is shown; IntRange is only a lint check, so any other value
     * hides all three and is still stored.
     */
    private void setImaVisibility(@IntRange(from = 0, to = 2) int index) {
        mIvPointWechat.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        mIvPointAli.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        mIvBank.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        this.index = index;
    }

    @onSingleClick
    @OnClick(R2.id.ll_wechat_pay)
    public void onMLlWechatPayClicked(View view) {

        setImaVisibility(0);

    }

    @onSingleClick
    @OnClick(R2.id.ll_alipay)
    public void onMLlAlipayClicked(View view) {
        setImaVisibility(1);
    }

    @onSingleClick
    @OnClick(R2.id.ll_bank)
    public void onMLlBankClicked(View view) {
        setImaVisibility(2);
    }

    @onSingleClick
    @OnClick(R2.id.tv_confirm_pay)
    public void onMTvConfirmPayClicked(View view) {
        // The amount goes out as the raw field text with no check here, and this activity is
        // passed along as the PayResultListener.
        mPresenter.demandOrderPay(demandId, mEtBounty.getText().toString(), this.index, this);
    }


    @Override
    public void onSuccess(String data) {
        DkToastUtil.toToast("支付成功");
        Logger.i("TAG", "支付成功");
        // Closes the earlier screens of the publishing flow by class before this screen finishes
        // itself.
        ActivityManager.getAppManager().finishActivity(ChoiceTypeOfHoleActivity.class);
        ActivityManager.getAppManager().finishActivity(AffirmSetParamsActivity.class);
        ActivityManager.getAppManager().finishActivity(InwallCabinetParamsActivity.class);
        ActivityManager.getAppManager().finishActivity(PublishDemandActivity2.class);


        finish();
    }

    @Override
    public void onFailure(String data) {
        Logger.i("TAG", "支付失败");

        DkToastUtil.toToast("支付失败");
    }

    @Override
    public void onQuit(String data) {
        Logger.i("TAG", "支付已取消");

        DkToastUtil.toToast("支付已取消");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        api.registerApp("WECHAT_APP_ID");
    }

    @Override
    public void onDemandOrderPayResult(DemandOrderPayCase demandOrderPayCase) {
        // The result's shape depends on the method: for WeChat it is checked for a Gson
        // LinkedTreeMap holding the order fields, for Alipay a String order. Any other type, or
        // index 2, starts nothing.
        Object data = demandOrderPayCase.getResult();
        if (index == 0) {
            if (data instanceof LinkedTreeMap) {
                payWeixin((LinkedTreeMap) data);
            }
        } else if (index == 1) {
            if (data instanceof String) {
                DKAliPay.pay(this, data.toString(), this);
            }
        }
    }

    /**
     * Copies the server's order fields into a PayReq by their lower-case keys.
     */
    private void payWeixin(LinkedTreeMap<String, Object> data) {
        PayReq req = new PayReq();
        req.appId = (String) data.get("appid");
        req.prepayId = (String) data.get("prepayid");
        req.partnerId = (String) data.get("partnerid");
        req.nonceStr = (String) data.get("noncestr");
        req.sign = (String) data.get("sign");
        req.packageValue = (String) data.get("package");


        // the parsed timestamp is numeric; format it without a fraction or exponent
        req.timeStamp = new DecimalFormat("#").format(data.get("timestamp"));
        // The static listener is set before sendReq so that code reading
        // WechatPayReq.payResultListener reaches this activity.
        WechatPayReq.payResultListener = this;
        api.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the result; nothing here acts on it.
        Logger.e("TAG", "requestCode -> " + requestCode + " ;\n resultCode : " + resultCode + "\n Intent : " + data);
    }

}
