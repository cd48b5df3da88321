/*
 * Each public method builds the matching StoreService call and passes it through onIo, so callers
 * get one Observable that runs the request on the io scheduler, delivers results on the main
 * thread and fails with the error ExceptionHandle maps. Nothing is kept between calls, and the
 * service is created afresh each time.
 */
package cn.tellazo.dklibrary.api.store;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.pojo.store.CaseShow;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.dklibrary.pojo.store.remote.CaseShowDetails;
import cn.tellazo.dklibrary.pojo.store.remote.comment.CommentListeCase;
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
        return onIo(service().getMySchemes(schemeType, pageIndex, pageSize));
    }

    public static Observable<BaseResponseBody<CaseShow>> getWorksList(String sort, String schemeType, String materialName, int pageIndex, int pageSize) {
        return onIo(service().getWorksList(sort, schemeType, materialName, pageIndex, pageSize));
    }

    public static Observable<BaseResponseBody<CaseShowDetails>> getWorksDetail(String worksId) {
        return onIo(service().getWorksDetail(worksId));
    }

    public static Observable<BaseResponseBody<CommentListeCase>> getWorksComments(String worksId) {
        return onIo(service().getWorksComments(worksId));
    }

    public static Observable<BaseResponseBody<String>> setWorksPraise(String worksId) {
        return onIo(service().setWorksPraise(worksId));
    }

    public static Observable<BaseResponseBody<String>> setWorksCollect(String worksId) {
        return onIo(service().setWorksCollect(worksId));
    }

    public static Observable<BaseResponseBody<Object>> replyArticle(String content, String worksId) {
        return onIo(service().replyArticle(content, worksId));
    }

    /**
     * Asks BaseApi's Retrofit instance for a new StoreService proxy on every call; no proxy is
     * cached here.
     */
    private static StoreService service() {
        return BaseApi.getRetrofitInstance().create(StoreService.class);
    }

    /**
     * subscribeOn puts the request on io and observeOn moves results to the main thread.
     * onErrorResumeNext then swaps any error for the throwable that
     * ExceptionHandle.handleException returns. Because it comes after observeOn, that mapping also
     * runs on the main thread.
     */
    private static <T> Observable<T> onIo(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }
}
