/*
 * Navigation interceptor, priority 7, that logs each route's group, path, URI and extras and then
 * always lets navigation continue.
 */
package cn.tellazo.dklibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import cn.tellazo.dklibrary.dkutil.FormatUtil;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

@Interceptor(priority = 7)
public class CheckParamsInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Each section is appended only when its value is present, so an absent URI or extras
        // leaves no empty label.
        StringBuilder builder = new StringBuilder("跳转拦截器:\r\n");
        String group = postcard.getGroup();
        if (group != null) {
            builder.append("\r\n Group : ");
            builder.append(group);
        }
        String path = postcard.getPath();
        if (path != null) {
            builder.append("\r\n Path : ");
            builder.append(path);
        }
        Uri uri = postcard.getUri();
        if (uri != null) {
            builder.append("\r\n Uri : ");
            builder.append(uri);
        }
        Bundle extras = postcard.getExtras();
        if (extras != null) {
            builder.append("\r\n Extras : ");
            // The extras bundle's string form is run through FormatUtil.formatJson before logging.
            String json = FormatUtil.formatJson(extras.toString());
            builder.append(json);
        }
        Logger.info("TAG",builder.toString());
        // Continuing unconditionally means this interceptor never blocks or changes a route.
        callback.onContinue(postcard);
    }

    /**
     * 拦截器初始化
     */
    @Override
    public void init(Context context) {
    }
}
