package cn.tellazo.dklibrary.api.store;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.pojo.store.CaseShow;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.dklibrary.pojo.store.remote.CaseShowDetails;
import cn.tellazo.dklibrary.pojo.store.remote.comment.CommentListeCase;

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

    /**
     * 案例展示列表; sort, scheme_type and material_name filter it (null sends nothing). Pages start at 1.
     */
    @FormUrlEncoded
    @POST("works/getWorksList")
    Observable<BaseResponseBody<CaseShow>> getWorksList(@Field("sort") String sort,
                                                       @Field("scheme_type") String scheme_type,
                                                       @Field("material_name") String material_name,
                                                       @Field("page_index") int page_index,
                                                       @Field("page_size") int page_size);

    /**
     * 案例详情
     */
    @FormUrlEncoded
    @POST("works/getWorksDetail")
    Observable<BaseResponseBody<CaseShowDetails>> getWorksDetail(@Field("works_id") String works_id);

    /**
     * 案例评论列表
     */
    @FormUrlEncoded
    @POST("works/getWorksComments")
    Observable<BaseResponseBody<CommentListeCase>> getWorksComments(@Field("works_id") String works_id);

    /**
     * 点赞 / 取消点赞; data is "yes" when the case is now praised.
     */
    @FormUrlEncoded
    @POST("works/praise")
    Observable<BaseResponseBody<String>> setWorksPraise(@Field("works_id") String works_id);

    /**
     * 收藏 / 取消收藏; data is "yes" when the case is now collected.
     */
    @FormUrlEncoded
    @POST("works/collect")
    Observable<BaseResponseBody<String>> setWorksCollect(@Field("works_id") String works_id);

    /**
     * 评论案例
     */
    @FormUrlEncoded
    @POST("works/comment")
    Observable<BaseResponseBody<Object>> replyArticle(@Field("content") String content, @Field("works_id") String works_id);
}
