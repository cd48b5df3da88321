/*
 * Shows a share dialog with two WeChat targets: a friend chat and moments. Callers set the title,
 * text, image and url through chained setters before a button is tapped. onClick passes whatever
 * values are set at that moment to MobShareUtil. onCreate sizes the window, wires the buttons and
 * creates the MobShareUtil along with its result listener. Every share outcome closes the dialog.
 */
package cn.tellazo.dklibrary.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.tellazo.dklibrary.Constant;
import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class DesignShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Is the base of the address built by the three-argument setUrl.
     */
    private static final String baseUrl = "http://share.example";
    private static final String ID = "?share_id=";
    private static final String TOKEN = "&token=";
    private static final String IMG = "&img=";
    private String text;
    private MobShareUtil mobShareUtil;
    private String img;
    private String title;
    private String url;

    public DesignShareDialog(@NonNull Context context) {
        this(context, 0);
    }

    public DesignShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DesignShareDialog setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * 这个路径用于网络路劲
     *
     * @param img 图片
     * @return share
     */
    public DesignShareDialog setImg(String img) {
        // Treats anything without an http or https scheme, checked case-insensitively, as a path
        // relative to Constant.domain. A null img throws a NullPointerException here.
        if (img.toLowerCase().startsWith("http://") || img.toLowerCase().startsWith("https://")) {
            this.img = img;
        } else {
            this.img = Constant.domain + img;
        }
        return this;
    }

    public DesignShareDialog setUrl(String share_id, String imgUrl, String token) {
        this.url = baseUrl + ID + share_id;
        return this;
    }

    public DesignShareDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    public DesignShareDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Is called before setContentView, where the window feature request must happen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_design_share, null);
        setContentView(contentView);
        final Window window = getWindow();
        // Clears the decor padding so the width set below and the background drawable apply to the
        // full window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Leaves a 20dp margin in total: the screen width minus 20dp converted to pixels.
        lp.width = QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dpToPx(20);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        window.getDecorView().setBackgroundResource(R.drawable.base_dialog_design_share_bg);
        findViewById(R.id.base_share_wechat).setOnClickListener(this::onClick);
        findViewById(R.id.base_share_wechatmoments).setOnClickListener(this::onClick);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        // Is created here, so onClick depends on onCreate having run.
        mobShareUtil = new MobShareUtil();
        mobShareUtil.setOnMobShareListener(new MobShareUtil.OnMobShareListener() {

            @Override
            public void onComplete() {
                DkToastUtil.toToast("分享成功");
                dismiss();
            }

            @Override
            public void onError(Throwable t) {
                Logger.e("onError: " + t);
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Runs before either button is handled, so neither share starts without WeChat installed.
        if (!MobShareUtil.isWXInstalled(getContext())) {
            DkToastUtil.toToast("请先安装微信");
            return;
        }
        if (id == R.id.base_share_wechat) {
            // url must be non-null by now, because init calls replaceFirst on it.
            mobShareUtil.init(title, text, img, url);
            mobShareUtil.share(Wechat.NAME);

        } else if (id == R.id.base_share_wechatmoments) {
            mobShareUtil.init(title, text, img, url);
            mobShareUtil.share(WechatMoments.NAME);
        }

    }
}
