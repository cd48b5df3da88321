package cn.tellazo.dklibrary.api.store;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.dklibrary.throwable.ExceptionHandle;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static wrappers around StoreService with the chain of the other service factories: request on
 * io, results on the main thread, errors mapped by ExceptionHandle.
 */
public final class StoreServiceFactory {

    public static Observable<BaseResponseBody<MySchemesCase>> getMySchemes(String schemeType, int pageIndex, int pageSize) {
        return BaseApi.getRetrofitInstance().create(StoreService.class)
                .getMySchemes(schemeType, pageIndex, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }
}
