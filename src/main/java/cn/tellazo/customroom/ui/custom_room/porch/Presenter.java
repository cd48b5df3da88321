/*
 * Saves a new scheme or updates an existing one on the server, and reports the outcome to the view
 * inherited from CommonPresenter. Before sending, both methods rewrite the given SchemesBean in
 * place. Each scheme_dc_model entry above 25 mm in m_left_mm is cut by 25, and every entry is
 * renamed, appended to scheme_ncb_products and emptied out of dc_model. The merged list is then
 * re-sorted by m_left_mm. Because the bean is changed in place, callers see the merged lists
 * afterwards. A second call on the same bean finds dc_model empty and merges nothing more.
 */
package cn.tellazo.customroom.ui.custom_room.porch;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.RuQiangShiSavePost;
import cn.tellazo.customroom.pojo.remote.SchemeSaveResult;
import cn.tellazo.customroom.pojo.remote.SchemeUpdatePost;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.CommonContract;
import cn.tellazo.customroom.ui.custom_room.common.CommonPresenter;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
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

import java.util.ArrayList;
import java.util.List;

public class Presenter extends CommonPresenter implements CommonContract.SchemePresenter {

    @Override
    public void storeScheme(SchemesBean copy, String schemeName) {
        RuQiangShiSavePost mPostBody = new RuQiangShiSavePost();
        // When isValid rejects schemeName, the scheme keeps its current name.
        if (StringUtil.isValid(schemeName)) {
            copy.setScheme_name(schemeName);
        }

        List<SchemeProductsBean> tempList = copy.getScheme_dc_model();
        List<SchemeProductsBean> targetList;
        // The rewrite runs only for a non-null, non-empty dc list. Otherwise scheme_ncb_products
        // is sent unchanged.
        if (tempList != null && copy.getScheme_dc_model().size() > 0) {
            //dc_model中的板改为综合柜中侧板,并入ncb列表
            targetList = new ArrayList<>();
            for (int i = 0; i < copy.getScheme_dc_model().size(); i++) {
                int currentHeight = copy.getScheme_dc_model().get(i).getM_left_mm();
                // Example: 40 becomes 15. Values of 25 or below, such as 25 or 10, are left as
                // they are, so no value is pushed below 1 by this step.
                if (currentHeight > 25) {
                    //大于25mm时减去25mm
                    copy.getScheme_dc_model().get(i).setM_left_mm(currentHeight - 25);
                }
                copy.getScheme_dc_model().get(i).setProduct_name("综合柜中侧板");
                targetList.add(copy.getScheme_dc_model().get(i));
            }

            // Emptying dc_model after copying stops the same boards from being sent in both lists.
            copy.setScheme_dc_model(new ArrayList<>());
            // scheme_ncb_products must already be non-null; a null list throws
            // NullPointerException here.
            copy.getScheme_ncb_products().addAll(targetList);
            // Sorting after the merge places the moved boards among the existing ones by
            // m_left_mm, in the order sortListBy defines.
            CustomRoomViewUtils2.sortListBy(copy.getScheme_ncb_products(), BaseProperty::getM_left_mm);
        }

        mPostBody.setScheme(copy);
        Logger.e("SchemesBean==null" + (copy == null));
        // The JSON of the rewritten scheme is written to a log file before the request is sent.
        Logger.saveFile(JSON.toJSONString(copy), Logger.LOG_FILE_DIR + "xgg.txt");
        // HttpResultFunc unwraps the response body into a SchemeSaveResult. DialogShowFunc ties a
        // dialog on the view to the request.
        CustomServiceFactory
                .storeXGG(mPostBody, view)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<SchemeSaveResult>() {
                    @Override
                    public void _next(SchemeSaveResult s) {
                        // A deduction_fee of 1 reports only the new id. Any other value also hands
                        // the rewritten scheme back to the view.
                        if (s.getDeduction_fee() == 1) {
                            view.storeSchemeSuccess(s.getId());
                        } else {
                            view.storeSchemeSuccess(s.getId(), copy);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        // The view always gets the error first. Only an ApiException with code 403
                        // or 405 also opens another screen; 403 opens the permission check and 405
                        // opens coupon purchase.
                        view.error(e);
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            if (exception.responseCode == 403) {
                                ARouter.getInstance().build("/user/CheckSoftPermissionsActivity")
                                        .navigation();
                            } else if (exception.responseCode == 405) {//兑换提示
                                ARouter.getInstance().build("/app/PurchaseCouponsActivity").navigation();
                            }
                        }
                    }
                });
    }

    @Override
    public void updateScheme(SchemesBean bean, String scheme_name, String id) {
        // Applies the same dc-to-ncb merge as storeScheme, then sends the result with the id of
        // the scheme to replace.
        SchemeUpdatePost post = new SchemeUpdatePost();
        if (StringUtil.isValid(scheme_name)) {
            bean.setScheme_name(scheme_name);
        }

        List<SchemeProductsBean> tempList = bean.getScheme_dc_model();
        List<SchemeProductsBean> targetList;
        if (tempList != null && tempList.size() > 0) {
            //dc_model中的板改为综合柜中侧板,并入ncb列表
            targetList = new ArrayList<>();
            for (int i = 0; i < bean.getScheme_dc_model().size(); i++) {
                int currentHeight = bean.getScheme_dc_model().get(i).getM_left_mm();
                if (currentHeight > 25) {
                    //大于25mm时减去25mm
                    bean.getScheme_dc_model().get(i).setM_left_mm(currentHeight - 25);
                }
                bean.getScheme_dc_model().get(i).setProduct_name("综合柜中侧板");
                targetList.add(bean.getScheme_dc_model().get(i));
            }

            bean.setScheme_dc_model(new ArrayList<>());
            bean.getScheme_ncb_products().addAll(targetList);

            //排序
            CustomRoomViewUtils2.sortListBy(bean.getScheme_ncb_products(), BaseProperty::getM_left_mm);
        }
        post.setScheme_id(id);
        post.setScheme(bean);
        // Unlike storeScheme, no dialog is composed in and no response data is read. Success only
        // calls updateSchemeSuccess.
        CustomServiceFactory.updateXGG(post, view)
                .map(new HttpResultFunc2())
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
