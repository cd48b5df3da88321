/*
 * Sends the user on from a scheme to one of two routed screens, chosen by the logged-in user's
 * status, then waits on the Otto bus for an E_PayForScheme event. On a successful event it closes
 * the open editor activity that matches scheme_type and opens the goods detail page for schemeId.
 * On any event it finishes itself. A missing user shows a toast and finishes at once. Bus
 * registration in initData is paired with unregistration in onDestroy.
 */
package com.symemex.design.mvp.ui.details;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.customroom.ui.custom_room.book_cabinet.ZHGActivity;
import cn.tellazo.customroom.ui.custom_room.in_wall.InWallActivity;
import cn.tellazo.customroom.ui.custom_room.open_standar.OpenStandardActivity;
import cn.tellazo.customroom.ui.custom_room.out_wall_move_door.OutWallMoveDoorActivity;
import cn.tellazo.customroom.ui.custom_room.porch.PorchActivity;
import cn.tellazo.customroom.ui.custom_room.ttm.TTMWebActivity;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_PayForScheme;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.pojo.user.User;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.otto.Subscribe;
import com.symemex.design.R;

import crossoverone.statuslib.StatusUtil;

/**
 * Other screens open this activity through this route path, passing the extras whose names the
 * fields below are bound to.
 */
@Route(path = "/app/SchemeDetailActivity")
public class SchemeDetailActivity extends BaseActivity implements BaseView {
    /**
     * Falls back to 0 when the extra is absent, and is forwarded to both routes and to the detail
     * URL.
     */
    @Autowired(name = "scheme_id")
    int schemeId;
    //展示网页地址
    @Autowired(name = "url")
    String url;
    @Autowired(name = "scheme_type")
    String scheme_type;
    @Autowired(name = "scheme_b_type")
    String scheme_b_type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_scheme_detail;
    }

    @Override
    public void addTitleType() {
    }

    @Override
    public void initComponents() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.tranparent));
    }

    @Override
    public void initData() {
        // Registration happens before the user check, so the early finish below still ends in a
        // balanced unregister in onDestroy.
        AppBus.getInstance().register(this);
        User userInfo = (User) DKApplication.getUserInfo();
        if (null == userInfo) {
            DkToastUtil.toToast("用户信息错误，请重新登录");
            finish();
            return;
        }
        // Status 2 routes to /app/PurchaseCouponsActivity and any other status routes to
        // /user/CheckSoftPermissionsActivity; both carry fromSchemeDetail and scheme_id.
        if (userInfo.getStatus() != 2) {
            ARouter.getInstance().build("/user/CheckSoftPermissionsActivity").withBoolean("fromSchemeDetail", true).withInt("scheme_id", schemeId).navigation();
        } else {
            ARouter.getInstance().build("/app/PurchaseCouponsActivity").withBoolean("fromSchemeDetail", true).withInt("scheme_id", schemeId).navigation();
        }

    }

    @Subscribe
    public void payForScheme(E_PayForScheme paySuccess) {
        // A failed result skips both follow-up steps but still closes this screen.
        if (paySuccess.isSuccess()) {
            reEditScheme();
            checkDetail();
        }
        finish();
    }


    private void reEditScheme() {
        // A null scheme_type closes nothing, and codes not listed fall through the switch with no
        // effect.
        if (null != scheme_type) {
            switch (scheme_type) {
                case "RQS":
                    ActivityManager.getAppManager().finishActivity(InWallActivity.class);
                    break;
                case "QW":
                    ActivityManager.getAppManager().finishActivity(OutWallMoveDoorActivity.class);
                    break;
                case "BZ":
                    ActivityManager.getAppManager().finishActivity(OpenStandardActivity.class);
                    break;
                case "ZH":
                    // Under ZH only the CWSN subtype has a screen to close; a blank or any other
                    // subtype closes nothing.
                    if (StringUtil.isValid(scheme_b_type)) {
                        switch (scheme_b_type) {
                            case "CWSN":
                                ActivityManager.getAppManager().finishActivity(ZHGActivity.class);
                                break;
                        }
                    }
                    break;
                case "TTM":
                    ActivityManager.getAppManager().finishActivity(TTMWebActivity.class);
                    break;
                case "XGG":
                    ActivityManager.getAppManager().finishActivity(PorchActivity.class);
                    break;
            }
        }
    }

    private void checkDetail() {
        // This local variable shadows the url field, which stays unchanged. The query carries
        // schemeId, a fixed from value of 3, the user's id and token, and an entrance marker.
        String url = BaseUrlApi.getSHOP_GOODS_DETAIL()
                + "?id=" + schemeId
                + "&from=" + 3
                + "&user_id=" + DKApplication.getUserId_2()
                + "&user_token=" + DKApplication.getToken()
                + "&entrance=edit_closet";
        ARouter.getInstance().build("/app/EZoneDetailActivity").withString("url", url).navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering events to this
        // destroyed activity.
        AppBus.getInstance().unregister(this);
    }
}
