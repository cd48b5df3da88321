/*
 * Stand-in for the WeChat SDK in its old package com.tencent.mm.sdk (not served; WeChat pay is not
 * rebuilt here): a payment request, filled from the order the server prepared.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    /** Type of payment requests and their answers. */
    public static final int TYPE = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        return TYPE;
    }
}
