/*
 * Wraps the ShareSDK platform share calls and turns their callbacks into a simpler
 * OnMobShareListener. init stores the title, text, image and url. share then sends them as a
 * webpage to WeChat, WeChat moments or QQ. sharePromote sends a local image instead and also
 * accepts QZone. Any other platform name only shows a toast. The SDK callbacks go straight to the
 * listener, so setOnMobShareListener must be called before a share is started.
 */
package cn.tellazo.dklibrary.share;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class MobShareUtil implements PlatformActionListener {
    private String img;
    private String url;
    private String text;
    private String title;
    private OnMobShareListener onMobShareListener;

    public void init(String title, String text, String img, String url) {
        this.title = title;
        this.img = img;
        this.text = text;
        this.url = url;
        // Replaces only the first "from" anywhere in the url, so "…?from=app" becomes "…?f=app". A
        // null url throws here.
        this.url = this.url.replaceFirst("from", "f");
        Logger.e("share" + title + "\t" + text + "\t" + img + "\t" + url);
    }

    public void share(String name) {
        Platform.ShareParams sp = null;
        // Each supported name gets empty params; QZone is not accepted by this method.
        if (name.equals(WechatMoments.NAME)) {
            sp = new Platform.ShareParams();
        } else if (name.equals(Wechat.NAME)) {
            sp = new Platform.ShareParams();
        } else if (name.equals(QQ.NAME)) {
            sp = new Platform.ShareParams();
        }
        if (sp == null) {
            DkToastUtil.toToast("暂不支持改平台分享！");
            return;
        }

        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        // Uses the same url as both the title link and the page link.
        sp.setTitleUrl(url);
        sp.setText(text);
        sp.setImageUrl(img);
        sp.setUrl(url);
        Platform platform = ShareSDK.getPlatform(name);
        // Registers this object, so the result reaches the three callback methods below.
        platform.setPlatformActionListener(this);
        platform.share(sp);

    }

    public void sharePromote(String name, String shareImage) {
        Platform.ShareParams sp = null;
        // Each branch clears the text. The QZone branch also sets a fixed image url and caption
        // before the shared image path is applied below.
        if (name.equals(WechatMoments.NAME)) {
            sp = new Platform.ShareParams();
            sp.setText("");
        } else if (name.equals(Wechat.NAME)) {
            sp = new Platform.ShareParams();
            sp.setText("");
        } else if (name.equals(QQ.NAME)) {
            sp = new Platform.ShareParams();
            sp.setText("");
        } else if (name.equals(QZone.NAME)) {
            sp = new Platform.ShareParams();
            sp.setShareTencentWeibo(false);
            sp.setImageUrl("http://pic28.photophoto.cn/20130818/0020033143720852_b.jpg");
            sp.setText("易道导购");

        }
        if (sp == null) {
            DkToastUtil.toToast("暂不支持改平台分享！");
            return;
        }
        sp.setShareType(Platform.SHARE_IMAGE);
        // shareImage is a local file path, not a url; this is an image share, not a webpage share.
        sp.setImagePath(shareImage);
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(this);
        platform.share(sp);

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Throws a NullPointerException if no listener has been set.
        onMobShareListener.onComplete();

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Prints the stack trace and then forwards the same throwable.
        throwable.printStackTrace();
        onMobShareListener.onError(throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        onMobShareListener.onCancel();

    }

    public void setOnMobShareListener(OnMobShareListener onMobShareListener) {
        this.onMobShareListener = onMobShareListener;
    }

    /**
     * Reports WeChat as installed only if PackageManager finds its package name.
     * NameNotFoundException means it is not installed and is logged before returning false.
     */
    public static boolean isWXInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            packageManager.getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Works the same way as isWXInstalled, but checks the QQ package name.
     */
    public static boolean isQQInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            packageManager.getPackageInfo("com.tencent.mobileqq", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public interface OnMobShareListener {
        void onComplete();

        void onError(Throwable throwable);

        void onCancel();
    }

}
