/*
 * Shows a full-screen web page taken from the url extra and lets the page's script close the
 * screen. The script calls message on the object named android: 1 sets RESULT_OK and any other
 * value sets RESULT_CANCELED, then the screen finishes. The back key also cancels. A new intent
 * reads url again from its extras and reloads the page.
 */
package com.symemex.design.mvp.ui.color;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import cn.tellazo.dklibrary.dkbase.base.BaseWebviewActivity;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 上传的四个方向花色的（左右前后四面）3D效果图
 *
 */

public class Upload3D4ColorActivity extends BaseWebviewActivity implements CancelAdapt {


    /**
     * Set from the intent extras in loadData, and returned by getUrl.
     */
    private String url;
    private String title;


    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setGoogleNotch();
        // The extras are read here, before the content is set, so url is filled early.
        loadData(getIntent());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back leaves with RESULT_CANCELED instead of navigating inside the web page.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadData(intent);
        wb.loadUrl(url);
    }

    private void loadData(Intent intent) {
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
    }

    @Override
    public void addTitleType() {
        // Exposes JS4WebObj to page script under the name android.
        wb.addJavascriptInterface(new JS4WebObj(), "android");
        setWb(true);
    }

    @Override
    public String getUrl() {
        return url;
    }

    public class JS4WebObj {
        @JavascriptInterface
        public void message(int message) {
            // For example, message(1) returns RESULT_OK, while 0 or any other value returns
            // RESULT_CANCELED.
            if (message == 1) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
