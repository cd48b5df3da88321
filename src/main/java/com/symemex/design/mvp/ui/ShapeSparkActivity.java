package com.symemex.design.mvp.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.tellazo.dklibrary.ArouterConstant;
import cn.tellazo.dklibrary.dkbase.base.BaseWebviewActivity;

/**
 * The walk-through 3D view of a design case, full screen: the page at the extra "url".
 */
@Route(path = "/app/ShapeSparkActivity")
public class ShapeSparkActivity extends BaseWebviewActivity {

    @Override
    protected boolean canInnitARouter() {
        return false;
    }

    @Override
    public void addTitleType() {
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra(ArouterConstant.App.ShapeSparkActivity.URL);
    }
}
