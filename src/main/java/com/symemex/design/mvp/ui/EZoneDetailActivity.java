package com.symemex.design.mvp.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.symemex.design.app.js.EZoneJavaScriptinterface;

import cn.tellazo.dklibrary.ArouterConstant;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dkbase.base.BaseWebviewActivity;

/**
 * A scheme's detail page on the web (extra "url"). The page reaches the app as "android"
 * through EZoneJavaScriptinterface. With "isThree" (the 3D view) the page fills the screen with
 * only a back button over it; otherwise it has a title bar.
 */
@Route(path = "/app/EZoneDetailActivity")
public class EZoneDetailActivity extends BaseWebviewActivity implements BaseView {

    /** The scheme the page works on: the extra "scheme_id", or what the page set last. */
    public String schemeId;

    @Override
    protected boolean canInnitARouter() {
        return false;
    }

    @Override
    public void addTitleType() {
        if (getIntent().getBooleanExtra(ArouterConstant.App.EzoneDetailActivity.is3D, false)) {
            iv_back1.setVisibility(View.VISIBLE);
            iv_back1.setOnClickListener(v -> finish());
        } else {
            addTextTitle("");
        }
    }

    @Override
    public void initComponents() {
        super.initComponents();
        schemeId = getIntent().getStringExtra("scheme_id");
        wb.addJavascriptInterface(new EZoneJavaScriptinterface(this, this), "android");
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra(ArouterConstant.App.EzoneDetailActivity.URL);
    }
}
