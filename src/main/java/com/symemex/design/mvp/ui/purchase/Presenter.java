/*
 * Loads a coupon list and submits a coupon payment for the attached view. Both are network
 * requests bound to the view's lifecycle and wrapped with DialogShowFunc. Successes go to
 * showCouponsList or showPay. Failures go to the view's error handler, plus a retry prompt for the
 * list or hideProgressDialog for the payment.
 */
package com.symemex.design.mvp.ui.purchase;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import com.google.gson.internal.LinkedTreeMap;
import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.CouponList;

public class Presenter implements Contract.Presenter {
    private Contract.View view;

    @Override
    public void attachView(@NonNull Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getSaveCouponList(String couponIds) {
        SymeMexServiceFactory.getSaveCouponList(couponIds).map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<CouponList>() {
                    @Override
                    public void _next(CouponList couponList) {
                        // The default position is the index of the first coupon whose is_default
                        // is 1, or -1 when the list is null or has none. With defaults at indexes
                        // 2 and 4 it is 2.
                        int defAvailablePosition = -1;

                        if (couponList.getSave_coupon_list() != null) {
                            for (int i = 0; i < couponList.getSave_coupon_list().size(); i++) {
                                if (couponList.getSave_coupon_list().get(i).getIs_default() == 1) {
                                    defAvailablePosition = i;
                                    break;
                                }
                            }
                        }
                        // The remainder money from the response is passed as the third
                        // showCouponsList argument.
                        view.showCouponsList(couponList, defAvailablePosition,couponList.getRemainder_money());
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                        view.showRetry(e.getMessage());
                    }
                });
    }

    public void payForCoupons(int productId, String couponIds, String payPass, int amount) {
        SymeMexServiceFactory.paySaveCouponList(productId, null, couponIds, payPass, "APP",amount)
                .map(new HttpResultFunc2())
                .compose(view.bindToLifecycle())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseBean) {
                        LinkedTreeMap data = (LinkedTreeMap) baseBean.data;

                        // The code given to showPay is always 200 here; the message comes from the
                        // response body.
                        view.showPay(baseBean, 200, baseBean.message);
                    }

                    @Override
                    public void _error(Throwable e) {
                        // Returns early if the view was detached before the payment answered,
                        // otherwise reports the error and hides the progress dialog.
                        if (view == null) return;
                        view.error(e);
                        view.hideProgressDialog();
                    }
                });
    }
}
