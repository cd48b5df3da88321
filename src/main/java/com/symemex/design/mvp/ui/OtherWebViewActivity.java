package com.symemex.design.mvp.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.tellazo.dklibrary.ArouterConstant;
import cn.tellazo.dklibrary.dkbase.base.BaseWebviewActivity;

/**
 * A web page from a banner or a message: the extra "url" with the extra "title" as title.
 */
@Route(path = "/app/OtherWebViewActivity")
public class OtherWebViewActivity extends BaseWebviewActivity {

    @Override
    protected boolean canInnitARouter() {
        return false;
    }

    @Override
    public void addTitleType() {
        String title = getIntent().getStringExtra(ArouterConstant.App.OtherWebViewActivity.TITLE);
        addTextTitle(title == null ? "" : title);
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra(ArouterConstant.App.OtherWebViewActivity.URL);
    }
}
