/*
 * Shows one of two agreement web pages in an X5WebView, picking both the title and the page from
 * an int "type" extra: 3 selects the platform service agreement, any other value the user
 * registration terms. addTitleType sets the title and initData sets the URL; initData only reads
 * the type field. A placeholder view stays visible until the page reports full progress, and then
 * the web view replaces it.
 */
package cn.tellazo.dklibrary.dkbase;

import android.view.View;
import android.widget.LinearLayout;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkui.X5WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

@Route(path = "/base/LawActivity")
public class LawAndStoreRuleActivity extends BaseActivity {

    protected X5WebView mWebView;

    LinearLayout mNormalView;

    @Autowired(name = "type")
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_law;
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void addTitleType() {
        // Reads the extra directly instead of relying on the injected field, so the title matches
        // the Intent; a missing extra gives 0 and therefore the registration-terms title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 3) {
            addTextTitle("示例商城平台服务相关协议条款");
        }else{
            addTextTitle("示例商城——用户注册认证服务条款");
        }
    }

    @Override
    protected boolean canInnitARouter() {
        return false;
    }
    @Override
    public void initData() {
        mWebView = findViewById(R.id.wb);
        mNormalView = findViewById(R.id.normal_view);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 加载完成后隐藏占位视图并显示网页
                if(newProgress==100){
                    mNormalView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The registration agreement page is the default and only type 3 swaps in the service
        // agreement, so type 0 or 1 loads "/info?page=agreement" under the H5 base URL.
        String url = BaseUrlApi.getBaseH5Url() + "/info?page=agreement";
        if (type == 3) {
            url = BaseUrlApi.getBaseH5Url() + "/info?page=service_agreement";
        }
        mWebView.loadUrl(url);
    }

}
