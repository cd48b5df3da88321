/*
 * Declares the Retrofit endpoints for scheme parameters: one GET fetches banner images by scheme
 * type through query parameters, and three form-encoded POSTs send integer sizes to server math
 * endpoints and get back computed results. Each method returns an RxJava Observable wrapping the
 * shared BaseResponseBody envelope, so no request is made until something subscribes.
 */
package cn.tellazo.operation.api;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.operation.pojo.ImageListBean;
import cn.tellazo.operation.pojo.SchemeCountWucha;
import cn.tellazo.operation.pojo.SchemeCountWucha2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SetParamsService {
    /**
     * 获取展示图片轮播列表
     */
    @GET("SchemeRQS/image_list")
    Observable<BaseResponseBody<ImageListBean>> getImageList(@Query("scheme_type") String scheme_type
            , @Query("scheme_b_type") String scheme_b_type);

    /**
     * 整屏柜-收纳系统配置计算公式1
     *
     * @param height 整屏柜高度
     * @param width  整屏柜宽度
     */
    @POST("SchemeZHG/math")
    @FormUrlEncoded
    Observable<BaseResponseBody<SchemeCountWucha>> getZHGWucha(@Field("height") int height, @Field("width") int width);

    /**
     * 全屋定制-整体柜柜门输入宽度计算
     *
     * @param s_type     锅体分区
     * @param width      整体柜宽度
     */
    @POST("SchemeZHGYYST/math")
    @FormUrlEncoded
    Observable<BaseResponseBody<SchemeCountWucha2>> getSchemeZHGYYST(@Field("s_type") int s_type
            , @Field("width") int width
            , @Field("tv_size") int tv_size);

    /**
     * 全屋定制-整体柜柜门输入宽度计算
     *
     * @param scheme_s_type     锅体分区
     * @param width 整体柜宽度
     */
    @POST("SchemeZHGSJSC/math")
    @FormUrlEncoded
    Observable<BaseResponseBody<SchemeCountWucha2>> getSchemeZHGSJSC(@Field("scheme_s_type") int scheme_s_type
            ,@Field("width") int width);

}
