package cn.tellazo.pay;

import android.app.Activity;

/**
 * Alipay payment. No Alipay SDK is available here, so no order gets paid: every payment answers
 * onFailure.
 */
public class DKAliPay {

    public static final String PAY_WECHAT = "wechat";

    private static final String PAY_ALI = "alipay";

    public static void pay(Activity activity, String orderInfo, PayResultListener listener) {
        listener.onFailure(PAY_ALI);
    }
}
