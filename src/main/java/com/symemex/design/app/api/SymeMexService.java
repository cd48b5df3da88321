/*
 * Declares the remote endpoints the app calls as Retrofit interface methods, each returning an rx
 * Observable of BaseResponseBody, typed with a payload class where one is parsed and left raw
 * where it is not. GET methods put their arguments in the query string, @FormUrlEncoded POST
 * methods send them as form fields, and saveColorCategoryList uploads a single multipart part.
 * Nothing here holds state; SymeMexServiceFactory builds a proxy from BaseApi's Retrofit instance
 * and calls these methods. Overloads that share a path differ only in how many parameters reach
 * the server.
 */
package com.symemex.design.app.api;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;

import com.symemex.design.bean.ColorCategoryList;
import com.symemex.design.bean.ColorList;
import com.symemex.design.bean.CouponList;
import com.symemex.design.bean.CouponStatistics;
import com.symemex.design.bean.EnterpriseInfo;
import com.symemex.design.bean.HistoryList;
import com.symemex.design.bean.HomeData;
import com.symemex.design.bean.MessageList;
import com.symemex.design.bean.SchemeCategoryList;
import com.symemex.design.bean.ShowSchemeList;
import com.symemex.design.bean.UserList;
import com.symemex.design.bean.promote.CommissionInfoData;
import com.symemex.design.bean.promote.CommissionRecords;
import com.symemex.design.bean.promote.PromoteInfo;
import com.symemex.design.bean.promote.WithdrawalRecords;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths have no leading slash, so Retrofit resolves each one relative to the base URL of whichever
 * Retrofit instance creates the proxy.
 */
public interface SymeMexService {
    @GET("Index/getHomeData")
    Observable<BaseResponseBody<HomeData>> getHomeData();

    @GET("customized/getEnterpriseInfo")
    Observable<BaseResponseBody<EnterpriseInfo>> getEnterpriseInfo();

    @GET("EnterpriseUser/userList")
    Observable<BaseResponseBody<UserList>> getUserList(@Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    /**
     * Shares its path with the next overload but sends only id, mobile and user_name, so remark
     * and test_end_time never appear in this request.
     */
    @GET("EnterpriseUser/userSave")
    Observable<BaseResponseBody> saveUserInfo(@Query("id") int id, @Query("mobile") String mobile, @Query("user_name") String user_name);

    @GET("EnterpriseUser/userSave")
    Observable<BaseResponseBody> saveUserInfo(@Query("id") int id, @Query("mobile") String mobile, @Query("user_name") String user_name, @Query("remark") String remark, @Query("test_end_time") Long test_end_time);

    @GET("EnterpriseUser/userDelete")
    Observable<BaseResponseBody> userDelete(@Query("id") int id);

    @GET("User/getSaveCouponList")
    Observable<BaseResponseBody<CouponList>> getSaveCouponList(@Query("mobile") String mobile);

    /**
     * Five-field form of the payment call; the factory uses it when scheme_id is 0, so the server
     * never sees a scheme_id field.
     */
    @FormUrlEncoded
    @POST("User/saveCouponPay")
    Observable<BaseResponseBody> paySaveCouponList(@Field("id") int id, @Field("code") String code, @Field("mobile") String mobile, @Field("pay_type") String pay_type, @Field("trade_type") String trade_type);

    /**
     * Same endpoint as the overload above plus scheme_id, which is sent for any non-zero value,
     * negatives included.
     */
    @FormUrlEncoded
    @POST("User/saveCouponPay")
    Observable<BaseResponseBody> paySaveCouponList(@Field("id") int id, @Field("code") String code, @Field("mobile") String mobile, @Field("pay_type") String pay_type, @Field("trade_type") String trade_type, @Field("scheme_id") int scheme_id);

    @GET("User/saveCouponUseHistory")
    Observable<BaseResponseBody<HistoryList>> getSaveCouponUseHistory(@Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    @GET("User/saveCouponRechargeHistory")
    Observable<BaseResponseBody<HistoryList>> getSaveCouponRechargeHistory(@Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    @GET("User/saveCouponStatistics")
    Observable<BaseResponseBody<CouponStatistics>> getSaveCouponStatistics();

    /**
     * Unlike the other paged lists, which use GET query parameters, this one sends page_index and
     * page_size as form fields in a POST body.
     */
    @FormUrlEncoded
    @POST("User/myMessageList")
    Observable<BaseResponseBody<MessageList>> getMessageList(@Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    /**
     * The form field is named message_ids but takes one String; how several ids are joined into it
     * is left to the caller.
     */
    @FormUrlEncoded
    @POST("User/myMessageRead")
    Observable<BaseResponseBody> readMessage(@Field("message_ids") String message_id);

    @FormUrlEncoded
    @POST("SchemeRecommend/getListNew")
    Observable<BaseResponseBody<ShowSchemeList>> getInspiringCaseList(@Field("category_id") String category_id, @Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    @GET("SchemeRecommend/getCategoryNew")
    Observable<BaseResponseBody<SchemeCategoryList>> getCategory();

    @FormUrlEncoded
    @POST("SchemeRecommend/clickCount")
    Observable<BaseResponseBody> addBrowseCount(@Field("scheme_id") String scheme_id);

    @GET("Customized/colorList")
    Observable<BaseResponseBody<ColorList>> getColorList(@Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    @GET("Customized/categoryList")
    Observable<BaseResponseBody<ColorCategoryList>> getColorCategoryList();

    /**
     * The whole category payload travels as one multipart part named category_data, with its
     * content type taken from the supplied RequestBody.
     */
    @Multipart
    @POST("Customized/categorySave")
    Observable<BaseResponseBody> saveColorCategoryList(@Part("category_data") RequestBody requestBody);

    @FormUrlEncoded
    @POST("Customized/categoryDelete")
    Observable<BaseResponseBody> deleteColorCategory(@Field("category_id") int category_id);

    /**
     * Returns the raw BaseResponseBody, so the caller must read the payload without a typed bean.
     */
    @GET("Customized/colorDetail")
    Observable<BaseResponseBody> getColorDetail(@Query("color_id") int color_id);

    /**
     * Each map entry becomes one form field named by its key, with the value converted to a
     * string; Retrofit throws if a key or a value is null.
     */
    @FormUrlEncoded
    @POST("Customized/colorSave")
    Observable<BaseResponseBody> colorEdit(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Customized/colorDelete")
    Observable<BaseResponseBody> deleteColor(@Field("color_id") int color_id);

    /**
     * A POST with no parameters and no form encoding, so no fields are sent.
     */
    @POST("User/myPromoteInfo")
    Observable<BaseResponseBody<PromoteInfo>> getPromoteInfo();

    @GET("User/getCommissionInfo")
    Observable<BaseResponseBody<CommissionInfoData>> getCommissionInfo(@Query("commission_id") long commission_id);

    @FormUrlEncoded
    @POST("EnterpriseUser/promoteList")
    Observable<BaseResponseBody<CommissionRecords>> getPromoteList(@Field("id") int id, @Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    @GET("User/commissionHistory")
    Observable<BaseResponseBody<CommissionRecords>> getCommissionHistory(@Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    @GET("User/withdrawalHistory")
    Observable<BaseResponseBody<WithdrawalRecords>> getWithdrawalHistoryHistory(@Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    /**
     * The float amount is converted to a string for the query, so 12.5f goes out as
     * withdrawal_amount=12.5.
     */
    @GET("User/withdrawal")
    Observable<BaseResponseBody> withdrawal(@Query("account_number") String account_number, @Query("account_user_name") String account_user_name, @Query("withdrawal_amount") float withdrawal_amount, @Query("account_type") String account_type);
}
