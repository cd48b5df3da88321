package com.symemex.design.app.js;

import android.app.Activity;

import cn.tellazo.dklibrary.dkbase.base.BaseView;

/**
 * Base of the objects a web page reaches as "android": holds the page's activity and view.
 */
public class DKJavaScriptinterface {

    protected Activity activity;
    protected BaseView baseView;

    public DKJavaScriptinterface(Activity activity, BaseView baseView) {
        this.activity = activity;
        this.baseView = baseView;
    }
}
