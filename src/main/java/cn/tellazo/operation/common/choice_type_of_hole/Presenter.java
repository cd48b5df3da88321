/*
 * Requests an image list for a code and state and pushes the list to the attached view. attachView
 * must come before getImageList, because the request uses the view both for lifecycle binding and
 * for delivering results. detachView clears the view and unsubscribes the composite subscription.
 */
package cn.tellazo.operation.common.choice_type_of_hole;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.operation.api.SetParamsServiceFactory;
import cn.tellazo.operation.pojo.ImageListBean;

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
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void getImageList(String code, String state) {
        SetParamsServiceFactory.getImageList(code, state)
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<ImageListBean>() {
                    @Override
                    public void _next(ImageListBean imageListBean) {
                        view.showBannerInfo(imageListBean.getList());
                    }

                    @Override
                    public void _error(Throwable e) {

                    }
                });


    }
}
