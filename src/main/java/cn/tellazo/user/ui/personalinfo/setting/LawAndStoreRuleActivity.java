/*
 * Shows one of two agreement pages in a web view. The injected type picks both the title and the
 * page: 3 means the service agreement, and any other value, including the default 0, means the
 * registration terms. A placeholder stays visible until the page reports full progress.
 */
package cn.tellazo.user.ui.personalinfo.setting;

import android.view.View;
import android.widget.LinearLayout;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkui.X5WebView;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

@Route(path = "/user/LawActivity")
public class LawAndStoreRuleActivity extends BaseActivity {

    @Autowired(name = "type")
    int type;
    X5WebView mWebView;
    LinearLayout mNormalView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_law;
    }

    @Override
    public void addTitleType() {
        // Reads type, so injection must happen before the title is added; without it the default 0
        // selects the registration title.
        if (type==3){
            addTextTitle("易道导购平台服务相关协议条款");
        }else {
            addTextTitle("易道导购——用户注册认证服务条款");
        }

    }

    @Override
    public void initData() {
        mWebView = (X5WebView) findViewById(R.id.wb);
        mNormalView = (LinearLayout) findViewById(R.id.normal_view);
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a progress of 100 counts as loaded; at that point the placeholder is hidden
                // and the web view is shown.
                if (newProgress == 100) {
                    //加载完毕直接显示
                    mNormalView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Built from the shared H5 base URL; type 3 changes only the page query value.
        String url = BaseUrlApi.getBaseH5Url() +"/info?page=agreement";
        if (type==3){
            url = BaseUrlApi.getBaseH5Url() +"/info?page=service_agreement";
        }
        mWebView.loadUrl(url);
    }


    @Override
    public void initComponents() {
    }
}
