package cn.tellazo.pay;

/**
 * Where the screen that sends a WeChat pay request leaves its listener, for the WeChat result
 * activity (WXPayEntryActivity) to report to.
 */
public class WechatPayReq {
    public static PayResultListener payResultListener;
}
