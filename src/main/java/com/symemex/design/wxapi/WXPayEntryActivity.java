/*
 * Receives WeChat SDK callbacks for payment and turns the result into a toast and a call on the
 * static WechatPayReq.payResultListener, tagged with DKAliPay.PAY_WECHAT. onCreate builds the API
 * object and passes it the launching intent, and onNewIntent does the same for later intents.
 * onResp finishes the activity on success, failure or cancel.
 */
package com.symemex.design.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.pay.DKAliPay;
import cn.tellazo.pay.R;
import cn.tellazo.pay.WechatPayReq;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_pay_result);

        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        // handleIntent dispatches the SDK's result to onReq or onResp on this activity; api must
        // be created here before onNewIntent can use it.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 5: 微信支付结果
        if (baseResp.getType() == 5) {
           // Only error codes 0, -1 and -2 are handled; any other code leaves the activity open
           // with no toast or callback.
           if (baseResp.errCode == 0) {
               /*支付成功*/
               if(WechatPayReq.payResultListener!=null) {
                   // Success shows no toast, unlike failure and cancel.
                   WechatPayReq.payResultListener.onSuccess(DKAliPay.PAY_WECHAT);
               }
               finish();
           }else if (baseResp.errCode == -1) {
               DkToastUtil.toToast("支付失败");
               /*支付失败*/
               if(WechatPayReq.payResultListener!=null) {
                   WechatPayReq.payResultListener.onFailure(DKAliPay.PAY_WECHAT);
               }
               finish();
           }else if (baseResp.errCode ==-2) {
               DkToastUtil.toToast("取消支付");
               /*取消支付*/
               if(WechatPayReq.payResultListener!=null) {
                   WechatPayReq.payResultListener.onQuit(DKAliPay.PAY_WECHAT);
               }
               finish();
           }
        }
    }
}
