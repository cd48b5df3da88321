/*
 * Fetches scheme counts for the TV stand parameters and passes them to the attached view.
 * attachView must come before getSchemeZHGYYST, which dereferences view at once. detachView clears
 * the view and ends all pending requests held in the shared composite subscription.
 */
package cn.tellazo.operation.tv_stand;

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
        // Once unsubscribed, an RxJava composite unsubscribes anything added later at once, so
        // requests made after detach never deliver.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Asks how many schemes match the width; the view shows its loading state until the answer.
     */
    @Override
    public void getSchemeZHGYYST(int s_type, int width, int tv_size) {
        view.showProgressDialog();
        // The view is also handed to the service factory; the map step turns the response into the
        // SchemeCountWucha2 payload.
        subscription.add(SetParamsServiceFactory.getSchemeZHGYYST(s_type, width, tv_size, view)
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<SchemeCountWucha2>() {
                    @Override
                    public void _next(SchemeCountWucha2 schemeCount) {
                        // The dialog is hidden on both the success and error paths before the view
                        // is told, so it does not stay up after either outcome.
                        view.hideProgressDialog();
                        view.onSchemeZHGYYST(schemeCount.getCount());
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.hideProgressDialog();
                        view.error(e);
                    }
                }));
    }
}
