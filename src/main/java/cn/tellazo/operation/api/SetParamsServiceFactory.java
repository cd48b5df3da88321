/*
 * Wraps each SetParamsService call in one RxJava chain: the request runs on the IO scheduler,
 * results are delivered on the Android main thread, and any error is converted by ExceptionHandle
 * before it reaches the subscriber. Overloads that take a BaseView also tie the stream to that
 * view's lifecycle, and the ones without it do not. Callers only subscribe to the returned
 * Observable.
 */
package cn.tellazo.operation.api;

import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.throwable.ExceptionHandle;
import cn.tellazo.operation.pojo.ImageListBean;
import cn.tellazo.operation.pojo.SchemeCountWucha;
import cn.tellazo.operation.pojo.SchemeCountWucha2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds only static methods; every call asks BaseApi for the shared Retrofit instance and creates
 * a fresh service proxy.
 */
public final class SetParamsServiceFactory {

    public static Observable<BaseResponseBody<SchemeCountWucha>> getZHGWucha(int height, int width, BaseView baseView) {
        // Order matters: subscribeOn puts the request on IO, and observeOn moves what follows onto
        // the main thread. bindToLifecycle ends the stream when the view's lifecycle ends, and
        // onErrorResumeNext comes last so errors from every earlier step, including the network
        // call, are mapped by ExceptionHandle.
        return BaseApi.getRetrofitInstance()
                .create(SetParamsService.class)
                .getZHGWucha(height, width)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(baseView.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }


    /**
     * Same chain as getZHGWucha, carrying the partition type, width and tv_size form fields.
     */
    public static Observable<BaseResponseBody<SchemeCountWucha2>> getSchemeZHGYYST(int s_type, int width, int tv_size, BaseView baseView) {
        return BaseApi.getRetrofitInstance()
                .create(SetParamsService.class)
                .getSchemeZHGYYST(s_type, width, tv_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(baseView.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    public static Observable<BaseResponseBody<SchemeCountWucha2>> getSchemeZHGSJSC(int scheme_s_type,int width, BaseView baseView) {
        return BaseApi.getRetrofitInstance()
                .create(SetParamsService.class)
                .getSchemeZHGSJSC(scheme_s_type,width)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(baseView.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Overload with no BaseView, so there is no lifecycle binding: the stream lives until it
     * completes, fails or the caller unsubscribes.
     */
    public static Observable<BaseResponseBody<SchemeCountWucha2>> getSchemeZHGSJSC(int scheme_s_type, int width) {
        return BaseApi.getRetrofitInstance()
                .create(SetParamsService.class)
                .getSchemeZHGSJSC(scheme_s_type,width)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * 获取展示图片列表
     */
    public static Observable<BaseResponseBody<ImageListBean>> getImageList(String scheme_type, String scheme_b_type) {
        // Like the overload above, this has no lifecycle binding; a null scheme_b_type is simply
        // omitted from the query.
        return BaseApi.getRetrofitInstance()
                .create(SetParamsService.class)
                .getImageList(scheme_type, scheme_b_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }
}
