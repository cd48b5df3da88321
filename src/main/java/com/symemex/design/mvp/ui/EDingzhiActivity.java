/*
 * Shows a custom-design screen with a coloured title bar and status bar, asks for storage
 * permissions, and lays out a grid of image buttons that each open a parameter-entry screen
 * through ARouter. The overridden base-class hooks set up the title, the status bar and the
 * layout, and start the permission request. A companion binding class forwards every button click
 * to onViewClicked. Most buttons navigate with an int demand_type and is_publish false, one passes
 * a string type plus the user token, and two only call DkToastUtil.toBuildToast.
 */
package com.symemex.design.mvp.ui;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.CustomTitleUtils;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.SettingUtils;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIStatusBarHelper;
import cn.zero.lib.CheckLogin;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.symemex.design.R;

/**
 * 个性化定制
 */
@Route(path = "/app/EDingActivity")
public class EDingzhiActivity extends BaseActivity {

    @Override
    public void addTitleType() {
        // The title text is empty, and the returned view holds the title-bar children that are
        // looked up below.
        View view = addTextTitle("");
        int theme = getResources().getColor(R.color.mainColor);
        view.findViewById(R.id.rl_title).setBackgroundColor(theme);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setTextColor(getResources().getColor(R.color.white));
        // The divider gets the same colour as the bar, so no line shows between the bar and the
        // content.
        view.findViewById(R.id.v_divider).setBackgroundColor(theme);
        ImageView iv_onback = (ImageView)view.findViewById(R.id.iv_onback);
        // Swaps the back icon and its pressed-state background so they suit the coloured bar.
        iv_onback.setImageResource(R.mipmap.nav_ic_back);
        iv_onback.setBackgroundResource(R.drawable.view_press_style_dark);
    }

    @Override
    protected void initStatusBar() {
        // Uses the same mainColor as the title bar so the status bar and title bar match, then
        // applies QMUI's dark status-bar mode.
        CustomTitleUtils.compat(this, getResources().getColor(R.color.mainColor));
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

    }

    @Override
    public void initData() {
        // The only work done here is the permission request, and it runs every time initData is
        // called.
        checkPermission();
    }

    @Override
    public void initComponents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edingzhi;
    }

    @OnClick({R.id.iv_rqs, R.id.iv_ymj, R.id.iv_qw, R.id.iv_bz, R.id.iv_ym, R.id.iv_zhg, R.id.iv_sjxz, R.id.iv_bg, R.id.iv_tv, R.id.iv_2door})
    @CheckLogin
    @onSingleClick
    public void onViewClicked(View view) {
        // The clicked view's id picks the destination. The demand_type values are distinct powers
        // of two (2, 4, 8, 16, 32, 64, 128), and every route that sets is_publish sets it to
        // false. An id with no case does nothing.
        switch (view.getId()) {
            case R.id.iv_rqs:
                // This opens the same ChoiceTypeOfHoleActivity route as iv_ym, so demand_type 2
                // versus 16 is the only thing that tells the two buttons apart.
                ARouter.getInstance()
                        .build("/step/ChoiceTypeOfHoleActivity")
                        .withInt("demand_type", 2)
                        .withBoolean("is_publish", false)
                        .navigation();
                break;
            case R.id.iv_ymj:
                // This button does not navigate and only calls the toast helper; iv_2door behaves
                // the same way.
                DkToastUtil.toBuildToast();
                break;
            case R.id.iv_qw:
                ARouter.getInstance()
                        .build("/step/OutWallSetCabinetParamsActivity")
                        .withInt("demand_type", 4)
                        .withBoolean("is_publish", false)
                        .navigation();
                break;
            case R.id.iv_bz:
                ARouter.getInstance()
                        .build("/step/HingedDoorAffirmSetParamsActivity")
                        .withInt("demand_type", 8)
                        .withBoolean("is_publish", false)
                        .navigation();
                break;
            case R.id.iv_ym:
                ARouter.getInstance()
                        .build("/step/ChoiceTypeOfHoleActivity")
                        .withInt("demand_type", 16)
                        .withBoolean("is_publish", false)
                        .navigation();
                break;
            case R.id.iv_zhg:
                ARouter.getInstance()
                        .build("/step/BookCabinetActivity")
                        .withInt("demand_type", 64)
                        .withBoolean("is_publish", false)
                        .navigation();
                break;
            case R.id.iv_sjxz:
                ARouter.getInstance()
                        .build("/step/WritingTableActivity")
                        .withInt("demand_type", 32)
                        .withBoolean("is_publish", false)
                        .navigation();
                break;
            case R.id.iv_bg:
                // This is the only route under /custom and the only one without demand_type or
                // is_publish. It passes its type as a string and the token read from DKApplication
                // at click time.
                ARouter.getInstance()
                        .build("/custom/HungCupBoardActivity")
                        .withString("hung_cup_type", "hungCupboard")
                        .withString("user_token", DKApplication.getToken())
                        .navigation();
                break;
            case R.id.iv_tv:
                ARouter.getInstance()
                        .build("/step/TvStandSetCabinetParamsActivity")
                        .withInt("demand_type", 128)
                        .withBoolean("is_publish", false)
                        .navigation();
                break;
            case R.id.iv_2door:
                DkToastUtil.toBuildToast();
                break;
        }
    }
    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        final Activity activity = this;
        // RxPermissions emits one boolean, which is true only if both storage permissions are
        // granted.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if(!granted){
                        // On denial, SettingUtils shows its dialog for this activity with the code
                        // 250; a grant leads to no further action.
                        SettingUtils.showMissingPermissionDialog(activity, 250);
                    }
                });
    }
}
