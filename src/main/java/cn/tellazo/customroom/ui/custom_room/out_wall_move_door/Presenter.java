/*
 * Saves a scheme to the server, either as a new record or as an update of an existing one. Both
 * paths rename the bean when a valid name is given and prepare it through resetBBWidth and
 * operateZLB. They then send the result under the key scheme, with DialogShowFunc showing a dialog
 * while the request runs. Results and errors go back to the view, and a failed new save may also
 * open a permissions or coupon-purchase screen depending on the response code.
 */
package cn.tellazo.customroom.ui.custom_room.out_wall_move_door;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.SchemeSaveResult;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.CommonContract;
import cn.tellazo.customroom.ui.custom_room.common.CommonPresenter;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.throwable.ApiException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class Presenter extends CommonPresenter implements CommonContract.SchemePresenter {
    @Override
    public void storeScheme(SchemesBean bean, String scheme_name) {
        // The caller's bean is renamed in place, and only when StringUtil.isValid accepts the
        // name; otherwise it keeps its current name.
        if (StringUtil.isValid(scheme_name)) {
            bean.setScheme_name(scheme_name);
        }

        SchemesBean copy = resetBBWidth(bean);
        Map<String, Object> schemeInfo = new HashMap<>();
        // The server receives what operateZLB returns for the prepared bean, called with a fixed
        // label string.
        schemeInfo.put("scheme",  operateZLB(copy,"自定义衣柜中立板"));

        // Writes the prepared bean as JSON to out_wall.txt in the log directory on every store,
        // before the request is subscribed.
        Logger.saveFile(JSON.toJSONString(copy), Logger.LOG_FILE_DIR + "out_wall.txt");
        CustomServiceFactory.storeQW(schemeInfo, view)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<SchemeSaveResult>() {
                    @Override
                    public void _next(SchemeSaveResult result) {
                        // A deduction_fee of 1 reports only the new id; any other value also hands
                        // the prepared bean back to the view.
                        if (result.getDeduction_fee() == 1) {
                            view.storeSchemeSuccess(result.getId());

                        } else {
                            view.storeSchemeSuccess(result.getId(), copy);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                        // After the generic error report, an ApiException with code 403 opens the
                        // software-permission check screen and 405 opens the coupon-purchase
                        // screen; other codes do nothing more.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (apiException.responseCode == 403) {
                                ARouter.getInstance().build("/user/CheckSoftPermissionsActivity").navigation();
                            } else if (apiException.responseCode == 405) {
                                ARouter.getInstance().build("/app/PurchaseCouponsActivity").navigation();
                            }
                        }
                    }
                });
    }

    @Override
    public void updateScheme(SchemesBean bean, String scheme_name, String scheme_id) {
        if (StringUtil.isValid(scheme_name)) {
            bean.setScheme_name(scheme_name);
        }

        SchemesBean copy = resetBBWidth(bean);
        Map<String, Object> schemeInfo = new HashMap<>();
        // Prepared the same way as in storeScheme, plus scheme_id naming the record to update; no
        // log file is written, and errors get no special routing.
        schemeInfo.put("scheme", operateZLB(copy,"自定义衣柜中立板"));
        schemeInfo.put("scheme_id", scheme_id);

        CustomServiceFactory.updateQW(schemeInfo, view)
                .map(new HttpResultFunc2())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        view.updateSchemeSuccess();
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }
}
