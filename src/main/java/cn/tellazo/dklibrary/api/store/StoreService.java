package cn.tellazo.dklibrary.api.store;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 商城相关接口
 */
public interface StoreService {

    /**
     * 我的方案列表; scheme_type "all" lists every type. Pages start at 1.
     */
    @FormUrlEncoded
    @POST("scheme/getMySchemes")
    Observable<BaseResponseBody<MySchemesCase>> getMySchemes(@Field("scheme_type") String scheme_type,
                                                             @Field("page_index") int page_index,
                                                             @Field("page_size") int page_size);
}
