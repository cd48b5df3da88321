/*
 * Requests scheme counts for a height and a width and passes the result to the attached view,
 * hiding the progress dialog on both success and error. Every request joins one
 * CompositeSubscription, and detachView unsubscribes it as well as dropping the view.
 */
package cn.tellazo.operation.compositive_cabinet.bookCabinet;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.operation.api.SetParamsServiceFactory;
import cn.tellazo.operation.pojo.SchemeCountWucha;

import rx.subscriptions.CompositeSubscription;

public class Presenter implements Contract.Presenter {

    Contract.View view;

    private CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // Once a CompositeSubscription is unsubscribed, any subscription added to it later is
        // unsubscribed as soon as it is added.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Asks how many schemes match the size; the view shows its loading state until the answer.
     */
    @Override
    public void getZHGWucha(int height, int width) {
        // A view must be attached here: it is used before the request starts and again in both
        // callbacks.
        view.showProgressDialog();
        subscription.add(SetParamsServiceFactory.getZHGWucha(height, width, view)
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<SchemeCountWucha>() {
                    @Override
                    public void _next(SchemeCountWucha schemeCountWucha) {
                        // The dialog is hidden before the result is handed over, on both paths, so
                        // the view never stays in its loading state after an answer arrives.
                        view.hideProgressDialog();
                        view.onGetZHGWucha(schemeCountWucha);
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.hideProgressDialog();
                        view.error(e);
                    }
                }));
    }
}
