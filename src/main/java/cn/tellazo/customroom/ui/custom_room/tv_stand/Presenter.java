/*
 * Saves and updates TV stand schemes on the server and passes the outcome to the view. store and
 * update choose the requests and can be overridden. storeScheme and updateScheme set the scheme
 * name when one is given and build the post. They then map the response and send success or the
 * error to the view.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.RuQiangShiSavePost;
import cn.tellazo.customroom.pojo.remote.SchemeSaveResult;
import cn.tellazo.customroom.pojo.remote.SchemeUpdatePost;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.CommonPresenter;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import rx.Observable;

/**
 * Presenter of the TV stand screen: it uses the common colour and upload requests as they are, and
 * saves or updates the scheme as a ZHGYYST scheme.
 */
public class Presenter extends CommonPresenter {

    /**
     * A protected hook for the save request; a subclass can change the endpoint while storeScheme
     * keeps the naming and result handling.
     */
    protected Observable<BaseResponseBody<SchemeSaveResult>> store(RuQiangShiSavePost post) {
        return CustomServiceFactory.schemeZHGYYST_Store(post, view);
    }

    protected Observable<BaseResponseBody> update(SchemeUpdatePost post) {
        return CustomServiceFactory.schemeZHGYYST(post, view);
    }

    @Override
    public void storeScheme(SchemesBean bean, String schemeName) {
        // When StringUtil.isValid rejects the name, the bean keeps its current name.
        if (StringUtil.isValid(schemeName)) {
            bean.setScheme_name(schemeName);
        }
        RuQiangShiSavePost post = new RuQiangShiSavePost();
        post.setScheme(bean);
        // HttpResultFunc turns the response into the SchemeSaveResult given to _next;
        // DialogShowFunc is composed on the view here, while the update below runs without it.
        store(post)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<SchemeSaveResult>() {
                    @Override
                    public void _next(SchemeSaveResult r) {
                        // A deduction_fee of 1 reports only the id, as the other designers do.
                        if (r.getDeduction_fee() == 1) {
                            view.storeSchemeSuccess(r.getId());
                        } else {
                            // Any other fee value passes the saved bean along with the id.
                            view.storeSchemeSuccess(r.getId(), bean);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    @Override
    public void updateScheme(SchemesBean bean, String schemeName, String schemeId) {
        if (StringUtil.isValid(schemeName)) {
            bean.setScheme_name(schemeName);
        }
        SchemeUpdatePost post = new SchemeUpdatePost();
        post.setScheme_id(schemeId);
        post.setScheme(bean);
        // HttpResultFunc2 keeps the raw BaseResponseBody; its content is not read, and success
        // only calls updateSchemeSuccess.
        update(post)
                .map(new HttpResultFunc2())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody body) {
                        view.updateSchemeSuccess();
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }
}
