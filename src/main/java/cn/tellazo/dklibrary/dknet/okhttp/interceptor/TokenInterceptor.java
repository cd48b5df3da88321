/*
 * OkHttp interceptor that builds a copy of each outgoing request with headers for client type, app
 * version, system release, device id and channel, plus a token header when DKApplication holds
 * one, then passes the copy down the chain. Because header() replaces any same-named value, these
 * headers win over ones set earlier on the request.
 */
package cn.tellazo.dklibrary.dknet.okhttp.interceptor;

import android.text.TextUtils;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkutil.PakageUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(getRequest(request));
    }

    private Request getRequest(Request request) {
        // The channel comes from the app's UMENG_CHANNEL meta-data; when it is missing or empty
        // the header falls back to homeplanner.
        String channel = PakageUtil.getAppMetaData(DKApplication.getContext(), "UMENG_CHANNEL");

        Request.Builder requestBuilder;
        // The two branches differ only in the token header, which is left out when the token is
        // null or empty.
        if (TextUtils.isEmpty(DKApplication.getToken())) {
            requestBuilder = request.newBuilder()
                    .header("client-type", "0")
                    .header("version-code", String.valueOf(PakageUtil.getVersionCode()))
                    .header("system-version", PakageUtil.getSystemRelease())
                    .header("udid", PakageUtil.getAndroidID())
                    .header("channel", TextUtils.isEmpty(channel) ? "homeplanner" : channel);
        } else {
            requestBuilder = request.newBuilder()
                    .header("token", DKApplication.getToken())
                    .header("client-type", "0")
                    .header("version-code", String.valueOf(PakageUtil.getVersionCode()))
                    .header("system-version", PakageUtil.getSystemRelease())
                .header("udid", PakageUtil.getAndroidID())
                .header("channel", TextUtils.isEmpty(channel) ? "homeplanner" : channel);
        }

        return requestBuilder.build();
    }
}
