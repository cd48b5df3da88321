/*
 * Exposes methods to JavaScript running in the detail screen's web page. setSchemeId stores the
 * given scheme id on the hosting activity and then opens the case-selection route with that id and
 * the office flag. backMainActivity returns to the main screen, closes this one and posts an event
 * that switches the home tab.
 */
package com.symemex.design.app.js;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_SwitchHomeTab;

import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.MainActivity;
import com.symemex.design.mvp.ui.EZoneDetailActivity;

public class EZoneJavaScriptinterface extends DKJavaScriptinterface {
    public EZoneJavaScriptinterface(EZoneDetailActivity activity, BaseView baseView) {
        super(activity, baseView);
    }

    /**
     * Callable from page script. The cast is valid because the constructor only accepts an
     * EZoneDetailActivity.
     */
    @JavascriptInterface
    public void setSchemeId(String schemeId, boolean isOffice) {
        ((EZoneDetailActivity)activity).schemeId = schemeId;

        // The id is stored on the activity first, so it is already set when the routed screen
        // starts.
        ARouter.getInstance().build("/custom/SelectCaseActivity")
                .withString("scheme_id",schemeId)
                .withString("key_from","key_from_ehome")
                .withBoolean("key_is_office",isOffice).navigation(activity);
    }

    @JavascriptInterface
    public void backMainActivity(){
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and drops the activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
        // Tab index 0 is selected after the main screen has been brought forward.
        AppBus.getInstance().post(new E_SwitchHomeTab(0));
    }
}
