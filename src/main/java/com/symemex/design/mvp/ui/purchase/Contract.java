/*
 * Declares the coupon purchase screen's view and presenter roles. The presenter loads a coupon
 * list for the given string and reports it, a retry message or a payment result to the view.
 */
package com.symemex.design.mvp.ui.purchase;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;

import com.symemex.design.bean.CouponList;

public interface Contract {
    interface View extends BaseView {
        void showCouponsList(CouponList couponList, int defAvailablePosition, float associateDec);

        void showRetry(String message);

        void showPay(BaseResponseBody body, int code, String message);
    }

    interface Presenter extends BasePresenter<View> {
         void getSaveCouponList(String associate);
    }
}
