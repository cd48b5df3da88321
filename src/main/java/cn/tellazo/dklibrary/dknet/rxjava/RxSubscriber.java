package cn.tellazo.dklibrary.dknet.rxjava;

import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_ReLogin;
import cn.tellazo.dklibrary.throwable.ApiException;

import rx.Subscriber;

/**
 * Subscriber that hands results to _next and errors to _error. A server answer with code 401
 * (the token is no longer valid, e.g. the account signed in on another phone) also posts
 * E_ReLogin, so the app drops the stored user and asks for a new sign-in.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private static final int TOKEN_INVALID = 401;

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException && ((ApiException) e).responseCode == TOKEN_INVALID) {
            AppBus.getInstance().post(new E_ReLogin());
        }
        _error(e);
    }

    @Override
    public void onNext(T t) {
        _next(t);
    }

    public abstract void _next(T t);

    public abstract void _error(Throwable e);
}
