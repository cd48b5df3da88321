/*
 * Stand-in for the WeChat SDK in its old package com.tencent.mm.sdk (not served; WeChat pay is not
 * rebuilt here): WeChat's answer to a request.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /** 0 success, -1 failure, -2 cancelled by the user. */
    public int errCode;

    /** The type of the request answered. */
    public abstract int getType();
}
