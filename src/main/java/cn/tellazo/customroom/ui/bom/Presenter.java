/*
 * Connects the cabinet pricing view to the remote service. attachView stores the view,
 * caculateMoney starts the request chosen by a type code and reports the outcome back to that
 * stored view, and detachView clears it. A view must be attached before caculateMoney is called,
 * because both the request setup and the callbacks use the field.
 */
package cn.tellazo.customroom.ui.bom;

import android.support.annotation.NonNull;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.dklibrary.commonbean.CaculateMoneyResult;
import cn.tellazo.dklibrary.commonbean.YMJCaculateMoneyResult;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import rx.Observable;

public class Presenter implements Contract.Presenter {
    Contract.View view;
    @Override
    public void attachView(@NonNull Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void caculateMoney(String result, int type) throws NullPointerException {
        // Picks the pricing request matching the cabinet type code
        Observable result1;
        switch (type) {
            case 2:
                result1 = CustomServiceFactory.caculateQW(result, view);
                break;
            case 1:
                result1 = CustomServiceFactory.caculateRQS(result, view);
                break;
            case 4:
                result1 = CustomServiceFactory.caculateBZ(result, view);
                break;
            case 8:
                result1 = CustomServiceFactory.caculateYM(result, view);
                break;
            case 16:
                result1 = CustomServiceFactory.caculateZHG(result, view);
                break;
            case 64:
                result1 = CustomServiceFactory.caculateSZ(result, view);
                break;
            case 128:
                result1 = CustomServiceFactory.caculateTV(result, view);
                break;
            case 512:
                result1 = CustomServiceFactory.caculateHungCupBoard(result, view);
                break;

            // Type 2048 yields a YMJCaculateMoneyResult rather than a CaculateMoneyResult, so it
            // gets its own subscription and returns early, skipping the shared one below.
            case 2048:
                Observable YMJresult = CustomServiceFactory.caculateYMJ(result, view);
                YMJresult.map(new HttpResultFunc<>()).subscribe(new RxSubscriber<YMJCaculateMoneyResult>() {
                    @Override
                    public void _next(YMJCaculateMoneyResult caculateMoneyResult) {
                        view.caculateSuccess(caculateMoneyResult);
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
                return;
            default:
                // Any type code not listed, such as 0 or 32, throws a RuntimeException before any
                // request is created.
                throw new RuntimeException("暂未处理该情况");
        }
        // For the eight remaining codes, the chosen Observable is mapped through HttpResultFunc
        // and subscribed; a result goes to caculateSuccess and a failure goes to error on the
        // view.
        result1.map(new HttpResultFunc<>()).subscribe(new RxSubscriber<CaculateMoneyResult>() {
            @Override
            public void _next(CaculateMoneyResult caculateMoneyResult) {
                view.caculateSuccess(caculateMoneyResult);
            }

            @Override
            public void _error(Throwable e) {
                view.error(e);
            }
        });
    }
}
