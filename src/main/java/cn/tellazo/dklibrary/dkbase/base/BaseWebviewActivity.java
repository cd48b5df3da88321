/*
 * Hosts a web view that loads the address a subclass returns from getUrl and shows a loading
 * dialog while pages load. initComponents creates the dialog, and initData uses it when it
 * installs a page client and a progress client and then starts the first load. The page client
 * keeps every link inside the view, shows the dialog when a page starts and dismisses it when the
 * page finishes. The progress client also dismisses it, and makes the view visible, once progress
 * reaches 100. The hide flag set through setWb suppresses both dismissals. The view's history is
 * saved into and restored from the activity bundle, and the view is torn down on destroy.
 */
package cn.tellazo.dklibrary.dkbase.base;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkui.X5WebView;
import cn.tellazo.dklibrary.dkui.loading.NormalDialog;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.symemex.design.R;

/**
 * The type Base webview activity.
 */
public abstract class BaseWebviewActivity extends BaseActivity {

    /**
     * The Wb.
     */
    @BindView(cn.tellazo.dklibrary.R.id.wb)
    public X5WebView wb;

    @BindView(R.id.iv_back1)
    public ImageView iv_back1;
    /**
     * When true, neither onPageFinished nor full progress dismisses the dialog, so it stays up
     * after loading.
     */
    private boolean hide;

    /**
     * The Normal dialog.
     */
    NormalDialog normalDialog;

    /**
     * The Web chrome client.
     */
    public WebChromeClient webChromeClient;

    @Override
    public void initComponents() {
        normalDialog = new NormalDialog(this);
        // A platform chrome client kept in a public field; initData installs a separate SDK chrome
        // client on wb.
        webChromeClient = new WebChromeClient();
    }

    /**
     * Sets wb.
     *
     * @param hide the hide
     */
    public void setWb(boolean hide) {
        // Only stores the flag; the callbacks read it each time they fire, so a change applies to
        // the next page event.
        this.hide = hide;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wb != null) {
            // The view is removed from its parent and its children are cleared before destroy; if
            // it was already detached, parent is null and the removal is skipped.
            ViewGroup parent = (ViewGroup) (wb.getParent());
            if (parent != null) {
                parent.removeView(wb);
            }
            wb.removeAllViews();
            wb.destroy();
        }
    }

    @Override
    protected void onPause() {
        // Cancels any toast shown through DkToastUtil when this screen pauses.
        DkToastUtil.cancle();
        super.onPause();
    }

    /**
     * Gets url.
     *
     * @return the url
     */
    public abstract String getUrl();

    @Override
    public int getLayoutId() {
        return cn.tellazo.dklibrary.R.layout.activity_base_webview;
    }


    @Override
    public void initData() {

        this.wb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Returning true after loading the link here keeps navigation inside this web
                // view.
                view.loadUrl(s);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // From Lollipop on, the request's own URL is loaded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                if (normalDialog != null) {
                    // Fires for every page the view navigates to, so the dialog reappears on each
                    // navigation.
                    normalDialog.show();
                }

                super.onPageStarted(webView, s, bitmap);
            }


            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                if (!hide) {
                    if (normalDialog != null) {
                        normalDialog.dismiss();
                    }
                }

            }
        });

        this.wb.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {

                return super.onJsConfirm(webView, s, s1, jsResult);
            }


            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (i == 100) {
                    // A second dismissal path besides onPageFinished, also gated by hide.
                    if (!hide) {
                        if (wb != null) {
                            wb.setVisibility(View.VISIBLE);
                            normalDialog.dismiss();
                        }
                    }

                }

                super.onProgressChanged(webView, i);
            }
        });

        // Loaded only after both clients are set, so the first page already goes through them.
        this.wb.loadUrl(getUrl());

    }

    /**
     * Sets title from web view.
     *
     * @param title the title
     */
    public void setTitleFromWebView(String title) {
        // Looks up tv_title inside titleLayout, which comes from BaseActivity.
        TextView viewById = titleLayout.findViewById(cn.tellazo.dklibrary.R.id.tv_title);
        viewById.setText(title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the view's back/forward state into the activity's own bundle, which
        // onRestoreInstanceState reads back.
        wb.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        wb.restoreState(savedInstanceState);
    }

}
