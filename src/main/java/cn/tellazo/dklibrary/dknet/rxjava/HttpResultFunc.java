package cn.tellazo.dklibrary.dknet.rxjava;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.throwable.ApiException;

import rx.functions.Func1;

/**
 * Unwraps the envelope: on the success code the data goes on, any other code becomes an
 * ApiException with the envelope's code and message. The data type may be given raw
 * (HttpResultFunc&lt;ColorList&gt; on a BaseResponseBody&lt;ColorList&lt;X&gt;&gt;).
 */
public class HttpResultFunc<T> implements Func1<BaseResponseBody<? extends T>, T> {

    static final int SUCCESS = 200;

    @Override
    public T call(BaseResponseBody<? extends T> body) {
        if (body.code != SUCCESS) {
            throw new ApiException(body.code, body.message);
        }
        return body.data;
    }
}
