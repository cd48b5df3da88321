/*
 * Runs a web-based cloakroom designer in an X5 web view and connects it to native screens.
 * initData builds the page URL from intent extras and loads it. The page then calls this activity
 * through the "android" JavaScript interface to show the leave dialog, open material calculation,
 * open a goods page, or pick a cabinet scheme. The pick screen is started for a result, and
 * onActivityResult passes the chosen scheme id back to the page through a javascript: URL.
 */
package cn.tellazo.customroom.ui.custom_room.cloakroom;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.ymj.YmjJSBean;
import cn.tellazo.customroom.widget.dialog.BackToHomeChoiceDialog;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkui.X5WebView;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.facebook.stetho.common.LogUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

@Route(path = "/custom/CloakRoomActivity")
public class CloakRoomActivity extends BaseActivity {


    /**
     * Two %s slots, type first and then token; the domain is read once, when the class loads. For
     * type "2" and token "t1" the tail becomes "?type=2&token=t1&page=cloakroom".
     */
    private static final String baseUrl =
            DKApplication.getDomain3DUrl() + "?type=%s&token=%s&page=cloakroom";
    private String toLoadUrl;
    /**
     * webview的主布局
     */
    private X5WebView mWebView;

    private BackToHomeChoiceDialog toHomeChoiceDialog;

    private String userToken = "";

    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_cloak_room;
    }

    @Override
    public void initComponents() {
        mWebView = findViewById(R.id.wb);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The window must be hardware accelerated for the view-level hardware layer set below to
        // take effect.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        //硬件渲染

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        Logger.e(Thread.currentThread().toString());

        // The reload choice reads toLoadUrl, which initData sets; any other choice is ignored
        // here.
        toHomeChoiceDialog = new BackToHomeChoiceDialog(this, new BackToHomeChoiceDialog.OnclickListener() {
            @Override
            public void onClick(String choice) {
                if (choice.equals(BackToHomeChoiceDialog.BREAK_TO_HOME)) {
                    CloakRoomActivity.this.finish();
                } else if (choice.equals(BackToHomeChoiceDialog.REBOOK)) {
                    CloakRoomActivity.this.mWebView.loadUrl(CloakRoomActivity.this.toLoadUrl);
                }
            }
        });


    }

    @Override
    public void initData() {

        // A missing extra comes back as null, and String.format then writes the text "null" into
        // the URL.
        type = getIntent().getStringExtra("cloak_room_type");

        userToken = getIntent().getStringExtra("user_token");

        toLoadUrl = String.format(baseUrl, type, userToken);

        if (Logger.DEBUG) {
            toLoadUrl = toLoadUrl + "&test=1";
        }

        mWebView.loadUrl(toLoadUrl);
        // Logs the URL with the token masked as "***" and without the debug suffix.
        Logger.e(String.format(baseUrl, type, "***"));


        // This client only logs each navigated URL and defers to the base class; it is installed
        // after loading has already begun.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.e(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Page scripts see this activity as window.android. Only methods marked
        // @JavascriptInterface are reachable, and they run on the web view's bridge thread, not
        // the main thread.
        mWebView.addJavascriptInterface(this, "android");
    }

    @Override
    public void addTitleType() {

    }

    @JavascriptInterface
    public void goHome() {

        // Dialogs must be shown on the main thread, so the call hops there from the bridge thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toHomeChoiceDialog.show();
            }
        });
    }

    /**
     * 跳转到算料页面
     */
    @JavascriptInterface
    public void jumpToCalcBom(String roomId) {
        LogUtil.e("jumpToCal\t" + roomId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The roomId from the page becomes the scheme id, and both bitmap fields are left
                // empty.
                Bundle bundle = new Bundle();
                bundle.putString("scheme_id", roomId);
                bundle.putInt("scheme_type", 2048);
                bundle.putString("bitmap", "");
                bundle.putString("bitmap_size", "");

                ARouter.getInstance().build("/custom/CabinetCaculateActivity")
                        .withBundle("save_bundle", bundle)
                        .navigation();

            }
        });

    }

    /**
     * 跳转到商城的商品详情页面
     */
    @JavascriptInterface
    public void jumpToShopCart(String goodsId) {

        // Only the goods id is URL-encoded, so "a b" becomes "a%20b"; the user id and token are
        // appended as they are.
        String url = BaseUrlApi.getSHOP_GOODS_DETAIL() + "?id=" + Uri.encode(goodsId) + "&from=3&user_id=" + DKApplication.getUserId_2()
                + "&user_token=" + DKApplication.getToken();

        ARouter.getInstance().build("/app/EZoneDetailActivity")
                .withString("url", url)
                .navigation();

        finish();

    }


    @Override
    public void onBackPressed() {
        // Back walks the page's own history first; when none is left, the window is set to draw
        // into the display cutout and the leave dialog appears.
        if (!mWebView.canGoBack()) {
            NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());
            toHomeChoiceDialog.show();
        } else {
            mWebView.goBack();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the web view's history across activity recreation; onRestoreInstanceState rebuilds
        // it.
        mWebView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mWebView.restoreState(savedInstanceState);
    }

    @JavascriptInterface
    public void createSingleCabinetScheme(String json) {

        Logger.e(json);

        // parseObject runs at once on the bridge thread, so malformed JSON throws from this method
        // instead of reaching onError; only the navigation moves to the main thread.
        Observable.just(JSONObject.parseObject(json, YmjJSBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<YmjJSBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(YmjJSBean ymjJSBean) {
                        ARouter.getInstance().build("/custom/YMJSelectCaseActivity")
                                .withString("key_ymj_scheme_id", ymjJSBean.getRoom_id())
                                .withString("key_area_data", ymjJSBean.getSpaceParam())
                                .navigation(CloakRoomActivity.this, REQUEST_CODE);
                    }
                });

    }

    /**
     * The scheme id and ")" are appended in onActivityResult without quotes: id "42" gives
     * "...customHasDone(42)".
     */
    private String method = "javascript:eggshell.eventManager.cloakroom.projectManager.customHasDone(";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the pick screen, matched by REQUEST_CODE, is forwarded to the
        // page.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            String scheme_id = data.getStringExtra("scheme_id");
            String url = method + scheme_id + ")";
            mWebView.loadUrl(url);
        }
    }

    public static final int REQUEST_CODE = 0x01;
}
