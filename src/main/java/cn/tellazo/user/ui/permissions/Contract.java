/*
 * Declares the MVP contract: the view receives a price, a price failure or a pay-order result, and
 * the presenter offers a price request for a given account count.
 */
package cn.tellazo.user.ui.permissions;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.user.pojo.SoftVipPrice;

public interface Contract {
    interface View extends BaseView {
        void showVipPrice(SoftVipPrice price);

        void showVipPriceFailure();

        void showPayVip(BaseResponseBody responseBody, int code, String msg);
    }

    interface Presenter extends BasePresenter<Contract.View> {
        void getSoftVipPrice(int count);
    }
}
