/*
 * Stand-in for the WeChat SDK in its old package com.tencent.mm.sdk (not served; WeChat pay is not
 * rebuilt here): a request sent to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** The kind of request; its answer has the same type. */
    public abstract int getType();
}
