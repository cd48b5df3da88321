/*
 * Stand-in for the WeChat SDK in its old package com.tencent.mm.sdk (not served; WeChat pay is not
 * rebuilt here): the app's handle to WeChat, made by WXAPIFactory.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** Sends req; its answer comes back in an intent to the app's WXPayEntryActivity. */
    boolean sendReq(BaseReq req);

    /** Passes an answer found in intent to handler; false if intent holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
