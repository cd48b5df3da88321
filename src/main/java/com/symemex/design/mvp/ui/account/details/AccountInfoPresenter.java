/*
 * Validates and sends account saves and deletions for AccountInfoContract.View. saveInfo checks
 * the phone and name, then changeAccountInfo2 sends the request through SymeMexServiceFactory.
 * Both requests map through HttpResultFunc2, show a dialog via DialogShowFunc, and bind to the
 * view's lifecycle. On success they show a toast and call saveInfoFinish; on failure they call
 * view.error. The view must be attached before any request, because the chain reads it.
 */
package com.symemex.design.mvp.ui.account.details;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import com.symemex.design.app.api.SymeMexServiceFactory;

public class AccountInfoPresenter implements AccountInfoContract.Presenter{

    private AccountInfoContract.View view;

    @Override
    public void attachView(@NonNull AccountInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }


    /**
     * 修改管理员信息
     */
    public void changeAccountInfo2(final int userId, String mobile, String username,String remark, @Nullable Long test_end_time) {
        // A null test_end_time sends no end date. userId picks the toast: 0 shows the add message,
        // anything else the modify message.
        SymeMexServiceFactory
                .saveUserInfo(userId,mobile, username,remark, test_end_time)
                .map(new HttpResultFunc2<BaseResponseBody>())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        DkToastUtil.toToast(userId == 0 ? "添加成功" : "修改成功");
                        view.saveInfoFinish();
                    }

                    @Override
                    public void _error(Throwable throwable) {
                        view.error(throwable);
                    }
                });
    }

    /**
     * Uses the same chain as saving; success also calls saveInfoFinish, so the form closes after a
     * delete.
     */
    public void userDelete(int userId) {
        SymeMexServiceFactory
                .userDelete(userId)
                .map(new HttpResultFunc2<BaseResponseBody>())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        DkToastUtil.toToast("账号删除成功！");
                        view.saveInfoFinish();
                    }

                    @Override
                    public void _error(Throwable throwable) {
                        view.error(throwable);
                    }
                });
    }

    @Override
    public void saveInfo(int userId, String phone, String name,String missionType ,long expirationDate) {
        // The phone is checked first, then the name. The first failure shows a toast and returns,
        // so no request is sent.
        if (!StringUtil.checkPhone(phone)) {
            DkToastUtil.toToast("请输入正确手机号码");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            DkToastUtil.toToast("姓名不能为空");
            return;
        }

        // For example, an expirationDate of 0 becomes a null test_end_time, while a picked value
        // is boxed as a Long and passed on unchanged.
        changeAccountInfo2(userId, phone, name,missionType ,expirationDate == 0 ? null : expirationDate);
    }
}
