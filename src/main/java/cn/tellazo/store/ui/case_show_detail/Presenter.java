/*
 * Each request method builds a service call, unwraps it with an HttpResultFunc (or HttpResultFunc2
 * for the reply), and passes it to send. send binds the call to the view's lifecycle and hands the
 * result to one view callback. Praise and collect turn the returned state string into a boolean
 * before reporting it.
 */
package cn.tellazo.store.ui.case_show_detail;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.api.store.StoreServiceFactory;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads a case, its comments, and sends praise, collect and comment requests of the case detail
 * screen. Failures are shown as a toast.
 */
public class Presenter implements Contract.Presenter {
    /**
     * Set by attachView and cleared by detachView; a request method may only be started while it
     * is set.
     */
    private Contract.View view;

    @Override
    public void attachView(@NonNull Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getWorksDetail(String workId) {
        send(StoreServiceFactory.getWorksDetail(workId).map(new HttpResultFunc<>()), data -> view.onWorksDetail(data));
    }

    @Override
    public void getWorksComments(String workId) {
        send(StoreServiceFactory.getWorksComments(workId).map(new HttpResultFunc<>()), data -> view.onWorksComments(data));
    }

    @Override
    public void setWorksPraise(String workId) {
        // The literal is the receiver, so a null state gives false rather than a
        // NullPointerException; "yes" or "YES" gives true, and any other value gives false.
        send(StoreServiceFactory.setWorksPraise(workId).map(new HttpResultFunc<>()), state -> view.onWorksPraise("yes".equalsIgnoreCase(state)));
    }

    @Override
    public void setWorksCollect(String workId) {
        send(StoreServiceFactory.setWorksCollect(workId).map(new HttpResultFunc<>()), state -> view.onWorksCollect("yes".equalsIgnoreCase(state)));
    }

    @Override
    public void replyArticle(String content, String workId) {
        send(StoreServiceFactory.replyArticle(content, workId).map(new HttpResultFunc2<BaseResponseBody<Object>>()), body -> view.onReplyArticle(body));
    }

    /**
     * Subscribes for the attached view; the result reaches it only while it is still attached.
     */
    private <T> void send(Observable<T> request, Action1<T> onResult) {
        // view.bindToLifecycle() runs as soon as send is called, so a request method invoked after
        // detachView throws a NullPointerException before anything is subscribed.
        request.compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<T>() {
                    @Override
                    public void _next(T t) {
                        // A result that arrives after detachView is dropped, while an error still
                        // shows a toast whatever the view state.
                        if (view != null) {
                            onResult.call(t);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        DkToastUtil.throwableToast(e);
                    }
                });
    }
}
