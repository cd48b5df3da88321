package cn.tellazo.dklibrary.dknet.rxjava;

import cn.tellazo.dklibrary.dkbase.base.BaseView;

import rx.Observable;

/**
 * Shows the view's progress dialog while the request runs: from subscription until it ends,
 * fails or is unsubscribed.
 */
public class DialogShowFunc<T> implements Observable.Transformer<T, T> {

    private final BaseView view;

    public DialogShowFunc(BaseView view) {
        this.view = view;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable
                .doOnSubscribe(view::showProgressDialog)
                .doOnTerminate(view::hideProgressDialog)
                .doOnUnsubscribe(view::hideProgressDialog);
    }
}
