/*
 * Presenter that runs the price and order requests for the VIP payment screen and reports results
 * to the attached view. Each request maps the HTTP result, is bound to the view's lifecycle and
 * calls back on the view. attachView has to run before either request, because both dereference
 * view while building the chain.
 */
package cn.tellazo.user.ui.permissions;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.SoftVipPrice;

import com.google.gson.internal.LinkedTreeMap;

public class Presenter implements Contract.Presenter {
    private Contract.View view;


    @Override
    public void attachView(@NonNull Contract.View myView) {
        view = myView;
    }


    @Override
    public void detachView() {
       view=null;
    }

    @Override
    public void getSoftVipPrice(int count) {
        // A successful response goes to showVipPrice; an error is reported through view.error and
        // then showVipPriceFailure, so the screen keeps paying disabled.
        UserServiceFactory.getSoftVipPrice(count)
                .map(new HttpResultFunc<SoftVipPrice>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<SoftVipPrice>() {
                    @Override
                    public void _next(SoftVipPrice softVipPrice) {
                        view.showVipPrice(softVipPrice);
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                        view.showVipPriceFailure();
                    }
                });
    }

    public void payForSoftVip(int sum, String type) {
        // The deposit argument is always sent as null.
        String deposit = null;
        UserServiceFactory.payForSoftVip(sum, deposit, type, "APP")
                .map(new HttpResultFunc2())
                .compose(view.bindToLifecycle())
                .compose(new DialogShowFunc<BaseResponseBody>(view))
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody responseBody) {
                        LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>) responseBody.data;
                        // Gson reads result_code as a double such as 200.0; removing ".0" from its
                        // text leaves "200", which parses to 200.
                        String result_code = data.get("result_code").toString();
                        result_code = result_code.replace(".0", "");
                        int code = Integer.parseInt(result_code);
                        view.showPayVip(responseBody, code, responseBody.message);
                    }

                    @Override
                    public void _error(Throwable e) {
                        // On errors this path checks for a detached view before calling it.
                        if (view != null) {
                            view.error(e);
                            view.hideProgressDialog();
                        }
                    }
                });
    }
}
