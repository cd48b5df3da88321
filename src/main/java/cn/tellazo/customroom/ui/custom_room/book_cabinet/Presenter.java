/*
 * Sends a cabinet scheme to the server, either as a new save or as an update of an existing scheme
 * id. Both methods first apply an optional new name, then move every entry of scheme_dc_model into
 * scheme_ncb_products: they shift its left offset, rename it, re-sort the merged list and empty
 * scheme_dc_model. The result is posted through CustomServiceFactory, and the outcome is reported
 * to the inherited view. Only a new save logs the scheme to a file, shows the request through
 * DialogShowFunc and opens other screens on a 403 or 405 error.
 */
package cn.tellazo.customroom.ui.custom_room.book_cabinet;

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
        RuQiangShiSavePost post = new RuQiangShiSavePost();
        // A name that StringUtil.isValid rejects is ignored, and the scheme keeps its current
        // name.
        if (StringUtil.isValid(schemeName)) {
            copy.setScheme_name(schemeName);
        }
        // 中侧板并入柜体产品列表，左边距大于 25 时减去 25
        if (copy.getScheme_dc_model() != null && copy.getScheme_dc_model().size() > 0) {
            // Collects the same SchemeProductsBean objects, not copies, so the offset and name
            // changes below show up in the merged list.
            List<SchemeProductsBean> schemeProductsBeanList = new ArrayList<>();
            for (int i = 0; i < copy.getScheme_dc_model().size(); i++) {
                int m_left_mm = copy.getScheme_dc_model().get(i).getM_left_mm();
                // The check is strictly greater than 25: a panel at 40 mm becomes 15 mm, while a
                // panel at 25 mm or 10 mm keeps its offset.
                if (m_left_mm > 25) {
                    int value = m_left_mm - 25;
                    copy.getScheme_dc_model().get(i).setM_left_mm(value);
                }
                copy.getScheme_dc_model().get(i).setProduct_name("综合柜中侧板");
                schemeProductsBeanList.add(copy.getScheme_dc_model().get(i));
            }
            // Without this reset each panel would sit in both lists, because the loop added the
            // same objects to scheme_ncb_products.
            copy.setScheme_dc_model(new ArrayList<>());
            copy.getScheme_ncb_products().addAll(schemeProductsBeanList);
            // Orders bodies and panels together by left offset. For example, bodies at 0 and 600
            // plus a panel now at 575 come out as 0, 575, 600.
            CustomRoomViewUtils2.sortListBy(copy.getScheme_ncb_products(), BaseProperty::getM_left_mm);
        }

        post.setScheme(copy);
        Logger.e("SchemesBean==null" + (copy == null));
        // Writes the full scheme JSON to zhg.txt under Logger.LOG_FILE_DIR before every save
        // request.
        Logger.saveFile(JSON.toJSONString(copy), Logger.LOG_FILE_DIR + "zhg.txt");
        // HttpResultFunc unwraps the response into a SchemeSaveResult, and DialogShowFunc is
        // composed with the view so the request is tied to it.
        CustomServiceFactory.storeZHG(post, view)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<SchemeSaveResult>() {
                    @Override
                    public void _next(SchemeSaveResult o) {
                        // A deduction_fee of exactly 1 takes the id-only callback. Any other value
                        // also hands the saved scheme back to the view.
                        if (o.getDeduction_fee() == 1) {
                            view.storeSchemeSuccess(o.getId());
                        } else {
                            view.storeSchemeSuccess(o.getId(), copy);
                        }
                    }

                    @Override
                    public void _error(Throwable th) {
                        // Every failure reaches view.error first. Only an ApiException with code
                        // 403 or 405 then opens another screen through ARouter, and other codes
                        // end here.
                        view.error(th);
                        if (th instanceof ApiException) {
                            ApiException apiException = (ApiException) th;

                            if (apiException.responseCode == 403) {
                                //无操作权限
                                ARouter.getInstance().build("/user/CheckSoftPermissionsActivity").navigation();

                            } else if (apiException.responseCode == 405) {
                                //打开无免费券支付页面
                                ARouter.getInstance().build("/app/PurchaseCouponsActivity").navigation();
                            }
                        }
                    }
                });
    }

    @Override
    public void updateScheme(SchemesBean copy, String schemeName, String schemeId) {
        SchemeUpdatePost post = new SchemeUpdatePost();
        if (StringUtil.isValid(schemeName)) {
            copy.setScheme_name(schemeName);
        }
        // Repeats the merge in storeScheme step for step, so saved and updated schemes carry their
        // side panels the same way, including the 25 mm shift.
        if (copy.getScheme_dc_model() != null && copy.getScheme_dc_model().size() > 0) {
            List<SchemeProductsBean> schemeProductsBeanList = new ArrayList<>();
            for (int i = 0; i < copy.getScheme_dc_model().size(); i++) {
                int m_left_mm = copy.getScheme_dc_model().get(i).getM_left_mm();
                if (m_left_mm > 25) {
                    int value = m_left_mm - 25;
                    copy.getScheme_dc_model().get(i).setM_left_mm(value);
                }
                copy.getScheme_dc_model().get(i).setProduct_name("综合柜中侧板");
                schemeProductsBeanList.add(copy.getScheme_dc_model().get(i));
            }
            copy.setScheme_dc_model(new ArrayList<>());
            copy.getScheme_ncb_products().addAll(schemeProductsBeanList);
            CustomRoomViewUtils2.sortListBy(copy.getScheme_ncb_products(), BaseProperty::getM_left_mm);
        }
        // The id picks which stored scheme the server replaces; the save request has no such
        // field.
        post.setScheme_id(schemeId);
        post.setScheme(copy);
        CustomServiceFactory.updateZHG(post, view)
                .map(new HttpResultFunc2())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody o) {
                        view.updateSchemeSuccess();
                    }

                    @Override
                    public void _error(Throwable th) {
                        // Errors are forwarded as they are, with no special handling by response
                        // code.
                        view.error(th);
                    }
                });
    }
}
