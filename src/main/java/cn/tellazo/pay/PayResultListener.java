package cn.tellazo.pay;

/**
 * Result of a payment; the argument names the channel (DKAliPay.PAY_WECHAT or Alipay).
 */
public interface PayResultListener {
    void onSuccess(String payWay);

    void onFailure(String payWay);

    void onQuit(String payWay);
}
