package cn.tellazo.dklibrary.dkbase.base;

import rx.Observable;

/**
 * The view side of a contract. Requests made for it are bound to its lifecycle.
 */
public interface BaseView extends SupportBaseView {

    <T> Observable.Transformer<T, T> bindToLifecycle();
}
