/*
 * Shows the activity rules page in an X5 web view. initData binds the web view and a placeholder
 * view, installs a chrome client that swaps the placeholder out once loading reaches 100 percent,
 * then loads the rules page under the base H5 address.
 */
package com.symemex.design.mvp.ui.promotion;

import android.view.View;
import android.widget.LinearLayout;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkui.X5WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.symemex.design.R;

@Route(path = "/app/PromoteRuleActivity")
public class PromoteRuleActivity extends BaseActivity {

    protected X5WebView mWebView;
    LinearLayout mNormalView;

    @Override
    protected boolean canInnitARouter() {
        return false;
    }

    @Override
    public void addTitleType() {
        addTextTitle("活动规则");

    }

    @Override
    public void initComponents() {

    }

    @Override
    public void initData() {
        mWebView = this.findViewById(R.id.wb);
        mNormalView = findViewById(R.id.normal_view);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Progress is a percentage, so partial loads keep the placeholder shown and only
                // the final 100 reveals the web view.
                if (i == 100) {
                    mNormalView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }

                super.onProgressChanged(webView, i);
            }

        });
        String h5Url = BaseUrlApi.getBaseH5Url();
        // The path and query are appended directly to the base H5 address, so a base ending in a
        // slash gives a doubled slash.
        String url = h5Url + "/info?page=commission_rules";
        mWebView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        // Reuses the activity_law layout, which must contain the wb web view and the normal_view
        // placeholder looked up in initData.
        return R.layout.activity_law;
    }

}
