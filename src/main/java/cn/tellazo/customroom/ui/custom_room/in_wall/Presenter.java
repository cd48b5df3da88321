/*
 * Saves new in-wall schemes and updates existing ones for the shared scheme screen. Both requests
 * prepare the bean the same way: they apply a valid scheme name, pass the bean through
 * resetBBWidth, and wrap the result with operateZLB under a fixed label. They then normalise the
 * hcq flag to "0" or "1" and log the prepared bean as JSON to in_wall.txt. The post is sent
 * through CustomServiceFactory, and the outcome is reported to the view inherited from
 * CommonPresenter.
 */
package cn.tellazo.customroom.ui.custom_room.in_wall;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.RuQiangShiSavePost;
import cn.tellazo.customroom.pojo.remote.SchemeSaveResult;
import cn.tellazo.customroom.pojo.remote.SchemeUpdatePost;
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

public class Presenter extends CommonPresenter implements CommonContract.SchemePresenter{
    @Override
    public void getColorPicsByColorNo(String color_no) {

    }


    /**
     * A valid schemeName is written into the caller's own bean before anything else, so the caller
     * sees the new name even if the request later fails.
     */
    @Override
    public void storeScheme(final SchemesBean schemesBean, String schemeName) {
        RuQiangShiSavePost ruQiangShiSavePost = new RuQiangShiSavePost();

        if (StringUtil.isValid(schemeName)) {
            schemesBean.setScheme_name(schemeName);
        }
        // This is final because the success callback hands this prepared bean to the view, rather
        // than the one passed in.
        final SchemesBean schemes = resetBBWidth(schemesBean);

        ruQiangShiSavePost.setScheme(operateZLB(schemes, "自定义衣柜中立板"));

        // only "0" and "1" are accepted, anything else falls back to "0"
        String scheme_door_have_hcq = schemes.getScheme_door_have_hcq();
        if ("0".equals(scheme_door_have_hcq) || "1".equals(scheme_door_have_hcq)) {
            ruQiangShiSavePost.setScheme_door_have_hcq(scheme_door_have_hcq);
        } else {
            ruQiangShiSavePost.setScheme_door_have_hcq("0");
        }

        // The logged JSON is the bean after resetBBWidth, not the operateZLB result that is
        // actually placed in the post.
        Logger.saveFile(JSON.toJSONString(schemes), Logger.LOG_FILE_DIR + "in_wall.txt");

        // The view is handed both to the request and to DialogShowFunc. Only the save request goes
        // through DialogShowFunc; the update request does not.
        CustomServiceFactory.storeRQS(ruQiangShiSavePost, view)
                .map(new HttpResultFunc<SchemeSaveResult>())
                .compose(new DialogShowFunc<SchemeSaveResult>(view))
                .subscribe(new RxSubscriber<SchemeSaveResult>() {
                    @Override
                    public void _next(SchemeSaveResult data) {
                        // A deduction_fee of exactly 1 reports only the new ID. Any other value,
                        // including 0, also passes the prepared scheme to the view.
                        if (data.getDeduction_fee()==1){
                            view.storeSchemeSuccess(data.getId());
                        }else {
                            view.storeSchemeSuccess(data.getId(),schemes);
                        }
                    }
                    @Override
                    public void _error(Throwable e) {
                        // The view receives every error first. The branches below only add
                        // navigation for those two response codes; any other code, or an error
                        // that is not an ApiException, ends here.
                        view.error(e);
                        // 403: no software permission, 405: coupon purchase required
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            if (exception.responseCode == 403) {
                                ARouter.getInstance().build("/user/CheckSoftPermissionsActivity").navigation();
                            } else if (exception.responseCode == 405) {
                                ARouter.getInstance().build("/app/PurchaseCouponsActivity").navigation();
                            }
                        }

                    }
                });
    }

    /**
     * Uses the same preparation as storeScheme, but the post also carries schemeId.
     */
    @Override
    public void updateScheme(SchemesBean schemesBean, String schemeName,String schemeId) {
        SchemeUpdatePost schemeUpdatePost = new SchemeUpdatePost();

        if (StringUtil.isValid(schemeName)) {
            schemesBean.setScheme_name(schemeName);
        }

        SchemesBean newSchemesBean = resetBBWidth(schemesBean);
        
        schemeUpdatePost.setScheme_id(schemeId);
        schemeUpdatePost.setScheme(operateZLB(newSchemesBean, "自定义衣柜中立板"));

        // Mirrors the rule in storeScheme: "1" stays "1", while null, empty or "2" become "0".
        // Calling equals on the literal keeps a null value from throwing.
        String scheme_door_have_hcq = newSchemesBean.getScheme_door_have_hcq();
        if ("0".equals(scheme_door_have_hcq) || "1".equals(scheme_door_have_hcq)) {
            schemeUpdatePost.setScheme_door_have_hcq(scheme_door_have_hcq);
        } else {
            schemeUpdatePost.setScheme_door_have_hcq("0");
        }

        Logger.saveFile(JSON.toJSONString(newSchemesBean), Logger.LOG_FILE_DIR + "in_wall.txt");

        // Success takes no data from the body, so the view is only told the update finished.
        // Errors go to the view without the 403/405 navigation used for saves.
        CustomServiceFactory.updateRQS(schemeUpdatePost, view)
                .map(new HttpResultFunc2())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody data) {
                        view.updateSchemeSuccess();
                    }
                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }
}
