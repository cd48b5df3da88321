/*
 * Navigation interceptor, priority 6, that stops routes flagged with ROUTE_EXTRA_CHECK_FILE when
 * the threeD resource folder is missing and sends the user to a download screen instead. The check
 * runs at most once every five minutes; other routes always continue.
 */
package cn.tellazo.dklibrary;

import android.content.Context;

import cn.tellazo.dklibrary.cache.SDCacheDir;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

/**
 * 功能：检查三维渲染资源文件是否存在
 */
@Interceptor(priority = 6)
public class CheckThreeDFileExistInterceptor implements IInterceptor {

    /**
     * Starts at 0, so the first flagged route is always checked.
     */
    private long lastCheckTime;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        Logger.e("CheckThreeDFileExistInterceptor\t" + postcard.toString());

        // getExtra is an int flag on the route; only routes whose flag equals
        // ROUTE_EXTRA_CHECK_FILE (1) are checked.
        if (postcard.getExtra() == Constant.ROUTE_EXTRA_CHECK_FILE) {
            //每5分钟最多检查一次资源目录是否存在
            if ((System.currentTimeMillis() - lastCheckTime) > (1000 * 5 * 60)) {
                // Set before the folder test, so after a missing-folder redirect flagged routes
                // continue unchecked for the next five minutes.
                lastCheckTime = System.currentTimeMillis();
                // "threeD" is appended directly to filesDir with no separator added here.
                File file = new File(SDCacheDir.getInstance(DKApplication.getContext().getApplicationContext()).filesDir + "threeD");
                if (!file.exists()) {
                    //去下载
                    ARouter.getInstance().build("/base/DownloadThreeDDialogActivity").with(postcard.getExtras()).withString("path", postcard.getPath()).navigation();
                    // Interrupting stops the original navigation after the redirect has been
                    // started.
                    callback.onInterrupt(new RuntimeException("threeD resource not found, redirected to download"));
                    return;
                }
            }
        }
        callback.onContinue(postcard);
    }

    /**
     * 拦截器初始化
     */
    @Override
    public void init(Context context) {

    }
}
