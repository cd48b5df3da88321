/*
 * Fetches scheme counts for the writing table width and passes them to the attached view.
 * attachView must come before getSchemeZHGSJSC, which dereferences view at once. detachView clears
 * the view and ends all pending requests held in the shared composite subscription.
 */
package cn.tellazo.operation.writing_table;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.operation.api.SetParamsServiceFactory;
import cn.tellazo.operation.pojo.SchemeCountWucha2;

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
        // Once unsubscribed, the composite also unsubscribes any request added afterwards, so
        // later calls never deliver.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Asks how many schemes match the width; the view shows its loading state until the answer.
     */
    @Override
    public void getSchemeZHGSJSC(int scheme_s_type, int width) {
        view.showProgressDialog();
        // The view is also handed to the service factory; the map step turns the response into the
        // SchemeCountWucha2 payload.
        subscription.add(SetParamsServiceFactory.getSchemeZHGSJSC(scheme_s_type, width, view)
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<SchemeCountWucha2>() {
                    @Override
                    public void _next(SchemeCountWucha2 schemeCount) {
                        // The dialog is hidden on both paths before the view hears of the outcome,
                        // so it never outlasts a result or an error.
                        view.hideProgressDialog();
                        view.onSchemeZHGSJSC(schemeCount.getCount());
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.hideProgressDialog();
                        view.error(e);
                    }
                }));
    }
}
