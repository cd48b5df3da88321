/*
 * Hosts a web page for designing a hung cupboard in an X5 web view, and lets that page call back
 * into the activity through a JavaScript bridge registered under the name "android". initData
 * builds the page URL, either from the intent's type and token or, when re-editing, from a routed
 * scheme id and the app's stored token, and then loads it. goHome, and Back pressed with no web
 * history, open a dialog: one choice finishes the activity and another reloads the same URL.
 * jumpToCal routes to a calculation screen, and jumpToShopCart opens a goods detail page and
 * closes this one. initData uses mWebView and the dialog created in initComponents, so
 * initComponents must run first.
 */
package cn.tellazo.customroom.ui.custom_room.hungcupboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.widget.dialog.BackToHomeChoiceDialog;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkui.X5WebView;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@Route(path = "/custom/HungCupBoardActivity")
public class HungCupBoardActivity extends BaseActivity {
    private X5WebView mWebView;
    private String userToken = "";
    private String type = "";
    private BackToHomeChoiceDialog toHomeChoiceDialog;

    /**
     * Format template whose first %s is the type and second is the token, so type "a" and token
     * "t" give the 3D domain followed by "?type=a&token=t"; being static, the domain is read once
     * when the class is initialized.
     */
    private static final String baseUrl = DKApplication.getDomain3DUrl() + "?type=%s&token=%s";
    /**
     * URL built in initData, reused by the dialog's REBOOK choice to reload the page from its
     * start.
     */
    private String toLoadUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hung_cup_board;
    }

    /**
     * Filled from the routed extra "ReEdit" by ARouter's Autowired injection; left false when
     * absent, which selects the new-design URL.
     */
    @Autowired(name = "ReEdit")
    boolean isReEdit;
    @Autowired(name = "scheme_id")
    String schema_id;


    @Override
    public void addTitleType() {

    }

    @Override
    public void initComponents() {
        mWebView = findViewById(R.id.wb);
        Logger.e(Thread.currentThread().toString());
        toHomeChoiceDialog = new BackToHomeChoiceDialog(HungCupBoardActivity.this, new BackToHomeChoiceDialog.OnclickListener() {
            @Override
            public void onClick(String choice) {
                // Any choice other than these two constants does nothing here.
                if (choice.equals(BackToHomeChoiceDialog.BREAK_TO_HOME))//退出
                {
                    finish();
                } else if (choice.equals(BackToHomeChoiceDialog.REBOOK))//继续预约
                {
                    mWebView.loadUrl(toLoadUrl);
                }

            }
        });
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("hung_cup_type");
        userToken = getIntent().getStringExtra("user_token");

        // The re-edit branch ignores the intent's user_token and uses the app's token, and fixes
        // type=hungCupboard and page=edit instead of using the intent's type.
        if (isReEdit) {
            userToken = DKApplication.getToken();
            //继续编辑
            toLoadUrl = DKApplication.getDomain3DUrl() + "?scheme_id=" + schema_id + "&type=hungCupboard&page=edit&token=" + userToken;
        } else {
            toLoadUrl = String.format(baseUrl, type, userToken);
        }
        // Appended after either branch, so both URL forms end with "&test=1" when the test flag is
        // on.
        if (Logger.TEST) {
            toLoadUrl += "&test=1";
        }
        mWebView.loadUrl(toLoadUrl);
        // the token is masked so it does not end up in the log
        Logger.e("url = " + toLoadUrl.replaceAll("token=[^&]*", "token=***"));
        // Both callbacks only pass through to the default handling.
        mWebView.setWebViewClient(new WebViewClient() {
            /**
             * 在开始加载网页时会回调
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 在结束加载网页时会回调
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Exposes this activity to page script as the object "android"; only methods marked
        // @JavascriptInterface, such as goHome, jumpToCal and jumpToShopCart, can be called from
        // it.
        mWebView.addJavascriptInterface(this, "android");
    }


    /**
     * Bridge calls arrive off the main thread, so showing the dialog is posted to the UI thread.
     */
    @JavascriptInterface
    public void goHome() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toHomeChoiceDialog.show();
            }
        });

    }

    /**
     * Routes to the calculation screen with the page's scheme id, a fixed scheme_type and empty
     * bitmap entries, all under "save_bundle"; this activity stays open underneath.
     */
    @JavascriptInterface
    public void jumpToCal(String schemeID) {
        LogUtil.e("jumpToCal\t" + schemeID);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("scheme_id", schemeID);
                bundle.putInt("scheme_type", 512);
                bundle.putString("bitmap", "");
                bundle.putString("bitmap_size", "");
                ARouter.getInstance().build("/custom/CabinetCaculateActivity").
                        withBundle("save_bundle", bundle).navigation();
            }
        });

    }

    @JavascriptInterface
    public void jumpToShopCart(String goodsId) {

        // The detail URL carries the goods id, from=3, and the app's user id and token as query
        // parameters.
        final String detail_url = BaseUrlApi.getSHOP_GOODS_DETAIL()+ "?id=" + goodsId + "&from=3&user_id="+DKApplication.getUserId_2()+"&user_token=" + DKApplication.getToken();
        ARouter.getInstance().build("/app/EZoneDetailActivity").withString("url", detail_url).navigation();
        // This activity is closed after the navigation request, so Back from the detail page does
        // not return to the designer.
        finish();

	
    }

    @Override
    public void onBackPressed() {
        // With no web history left, Back opens the exit dialog instead of leaving, and the cutout
        // layout is set first; otherwise it steps back one page in the web view.
        if (!mWebView.canGoBack()) {
            NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());
            toHomeChoiceDialog.show();
            return;
        }
        mWebView.goBack();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the web view's history into the bundle so onRestoreInstanceState can bring back
        // the pages after the activity is recreated.
        mWebView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mWebView.restoreState(savedInstanceState);
    }
}
