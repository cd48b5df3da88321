package cn.tellazo.dklibrary.dknet.rxjava;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.throwable.ApiException;

import rx.functions.Func1;

/**
 * Like HttpResultFunc, but on success the whole envelope goes on (for callers that read its
 * message or an untyped data).
 */
public class HttpResultFunc2<T extends BaseResponseBody> implements Func1<T, T> {

    @Override
    public T call(T body) {
        if (body.code != HttpResultFunc.SUCCESS) {
            throw new ApiException(body.code, body.message);
        }
        return body;
    }
}
