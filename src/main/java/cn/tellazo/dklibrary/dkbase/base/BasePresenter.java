package cn.tellazo.dklibrary.dkbase.base;

import android.support.annotation.NonNull;

/**
 * The presenter side of a contract: it works for one view between attachView and detachView.
 */
public interface BasePresenter<V> {

    void attachView(@NonNull V view);

    void detachView();
}
