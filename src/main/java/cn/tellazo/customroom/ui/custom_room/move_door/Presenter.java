/*
 * Sends sliding-door schemes to the server, either as a new save or as an update of a given scheme
 * id. Both paths set the name when it is valid, pass the bean through resetBBWidth and then
 * operateZLB with a fixed label, and send the door hcq flag as normalised by hcq. Success and
 * errors go back to view; only the save reports an id and redirects on some error codes.
 */
package cn.tellazo.customroom.ui.custom_room.move_door;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.SchemeSaveResult;
import cn.tellazo.customroom.pojo.remote.YMSavePost;
import cn.tellazo.customroom.pojo.remote.YMUpdatePost;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.CommonContract;
import cn.tellazo.customroom.ui.custom_room.common.CommonPresenter;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.throwable.ApiException;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Saves and updates sliding-door (YM) schemes, reporting results and errors to view.
 */
public class Presenter extends CommonPresenter implements CommonContract.SchemePresenter {

    @Override
    public void storeScheme(SchemesBean bean, String scheme_name) {
        // An empty or invalid name leaves the bean's existing name unchanged.
        if (StringUtil.isValid(scheme_name)) {
            bean.setScheme_name(scheme_name);
        }
        // The bean returned by resetBBWidth is the one sent to the server, and on success it is
        // the one handed to the view.
        SchemesBean copy = resetBBWidth(bean);
        YMSavePost post = new YMSavePost()
                .setScheme(operateZLB(copy, "自定义衣柜中立板"))
                .setScheme_door_have_hcq(hcq(copy));

        CustomServiceFactory.storeYM(post, view)
                .map(new HttpResultFunc<SchemeSaveResult>())
                .compose(new DialogShowFunc<SchemeSaveResult>(view))
                .subscribe(new RxSubscriber<SchemeSaveResult>() {
                    @Override
                    public void _next(SchemeSaveResult result) {
                        // A deduction fee of 1 reports only the new id; any other value also hands
                        // the bean to the view.
                        if (result.getDeduction_fee() == 1) {
                            view.storeSchemeSuccess(result.getId());
                        } else {
                            view.storeSchemeSuccess(result.getId(), copy);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        // 403: no software permission, 405: coupon purchase required
                        view.error(e);
                        // After the error report, only an ApiException with code 403 or 405 opens
                        // another screen; other codes and errors end at view.error.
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
        YMUpdatePost post = new YMUpdatePost()
                .setScheme_id(scheme_id)
                .setScheme(operateZLB(copy, "自定义衣柜中立板"))
                .setScheme_door_have_hcq(hcq(copy));

        // Unlike the save, the update yields no id: the view is only told that it succeeded, and
        // errors are reported without any redirect.
        CustomServiceFactory.updateYM(post, view)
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

    /**
     * Only "0" and "1" are sent as they are; anything else, null included, is sent as "0".
     */
    private static String hcq(SchemesBean bean) {
        String have = bean.getScheme_door_have_hcq();
        return "0".equals(have) || "1".equals(have) ? have : "0";
    }
}
