package com.symemex.design.mvp.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;

import cn.tellazo.dklibrary.ArouterConstant;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkutil.SPUtils;
import cn.tellazo.dklibrary.widget.PrivacyAgreementFirstDialog;

/**
 * The launcher. On the first run it shows the privacy agreement: agreeing records isAgree and starts
 * the SDKs (DKApplication.onCreate does that itself on later runs), then the main screen opens.
 * Declining closes the app without passing on.
 */
@Route(path = ArouterConstant.App.SplashActivity.NAME)
public class SplashActivity extends AppCompatActivity {

    private static final String APP_INFO = "yd_app_info";
    private static final String IS_AGREE = "isAgree";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (SPUtils.getInstance(APP_INFO).getBoolean(IS_AGREE)) {
            toMain();
            return;
        }
        new PrivacyAgreementFirstDialog(this, tag -> {
            if (tag == PrivacyAgreementFirstDialog.OnPrivacyAgreementListener.TAG_CONFORM) {
                SPUtils.getInstance(APP_INFO).put(IS_AGREE, true);
                ((DKApplication) getApplication()).iniSDK();
                toMain();
            } else {
                finish();
            }
        }).show();
    }

    private void toMain() {
        ARouter.getInstance().build(ArouterConstant.App.MAINACITIVY).navigation(this);
        finish();
    }
}
