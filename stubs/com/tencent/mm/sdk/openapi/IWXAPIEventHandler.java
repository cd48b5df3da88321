/*
 * Stand-in for the WeChat SDK in its old package com.tencent.mm.sdk (not served; WeChat pay is not
 * rebuilt here): receives what IWXAPI.handleIntent finds in an intent.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
