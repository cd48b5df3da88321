/*
 * Declares the user-module HTTP endpoints as a Retrofit interface returning RxJava 1 Observables
 * of BaseResponseBody, with paths relative to the client's base URL. POSTs marked @FormUrlEncoded
 * send their @Field values as a form body, GETs put their @Query parameters in the URL, and POSTs
 * with neither send no fields. Calls that only report success use the raw BaseResponseBody, while
 * the others name their data type, such as TokenResult for the login and registration calls.
 */
package cn.tellazo.user.api;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.pojo.home.BuindingInfo;
import cn.tellazo.dklibrary.pojo.home.HotCity;
import cn.tellazo.dklibrary.pojo.user.UserStatusBean;
import cn.tellazo.user.pojo.MyBenefitCase;
import cn.tellazo.user.pojo.MyBenefitDetailCase;
import cn.tellazo.user.pojo.MyGiftInfo;
import cn.tellazo.user.pojo.MyWithdrawDetailCase;
import cn.tellazo.user.pojo.MyWithdrawRecordCase;
import cn.tellazo.user.pojo.SoftVipPrice;
import cn.tellazo.user.pojo.TokenResult;
import cn.tellazo.user.pojo.WithdrawCase;
import cn.tellazo.user.pojo.collect.ArticleListBean;
import cn.tellazo.user.pojo.collect.MyCollectResponseCase;
import cn.tellazo.user.pojo.collect.ProductsBean;
import cn.tellazo.user.pojo.collect.WorkListBean;
import cn.tellazo.user.pojo.collect2.DecorateCollection;
import cn.tellazo.user.pojo.helper_center.AllHelperCase;
import cn.tellazo.user.pojo.helper_center.ClassifyPosts;
import cn.tellazo.user.pojo.helper_center.HelpDetail;
import cn.tellazo.user.pojo.helper_center.UserCount;
import cn.tellazo.user.pojo.ticket.MyTicket;
import cn.tellazo.user.pojo.ticket.MyTicketResponseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserService {
    /**
     * sendSms and validateCode take the same sms_type and mobile pair, and validateCode adds the
     * code the user received.
     */
    @FormUrlEncoded
    @POST("sms/sendSms")
    Observable<BaseResponseBody> sendSms(@Field("sms_type") String sms_type, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("sms/validateCode")
    Observable<BaseResponseBody> validateCode(@Field("sms_type") String sms_type, @Field("mobile") String mobile, @Field("code") String code);

    /**
     * register, appLogin, loginPhone, getUserInfo, registerPhone and thirdLogin all answer with
     * TokenResult, the user_info and token pair that IUserManagerImpl.registerPhone saves.
     */
    @FormUrlEncoded
    @POST("index/register")
    Observable<BaseResponseBody<TokenResult>> register(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("index/login")
    Observable<BaseResponseBody<TokenResult>> appLogin(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("index/login_code")
    Observable<BaseResponseBody<TokenResult>> loginPhone(@Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("index/bind")
    Observable<BaseResponseBody> bind(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    /**
     * Has no form annotation and no parameters, so this POST carries no fields; getUserInfo, the
     * two city lists, quitEnterprise and userCount have the same shape.
     */
    @POST("index/logout")
    Observable<BaseResponseBody> logOut();

    @FormUrlEncoded
    @POST("index/resetPassword")
    Observable<BaseResponseBody> resetPassword(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/changeUsername")
    Observable<BaseResponseBody> changeUsername(@Field("username") String username);

    @FormUrlEncoded
    @POST("user/changeAvatar")
    Observable<BaseResponseBody> changeAvatar(@Field("avatar") String avatar);

    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<BaseResponseBody> changePassword(@Field("password") String password);

    @POST("user/getUserInfo")
    Observable<BaseResponseBody<TokenResult>> getUserInfo();

    @FormUrlEncoded
    @POST("user/feedback")
    Observable<BaseResponseBody> feedback(@Field("content") String content);

    /**
     * access_token is the token that IUserManagerImpl.registerPhone receives from its caller.
     */
    @FormUrlEncoded
    @POST("index/register_sim")
    Observable<BaseResponseBody<TokenResult>> registerPhone(@Field("access_token") String access_token);

    @POST("userArea/getCity2")
    Observable<BaseResponseBody<HotCity>> getCityList();

    @POST("MyHomeBuildings/getHotCitys")
    Observable<BaseResponseBody<HotCity>> getHotCityList();

    /**
     * The coordinates travel as strings, so the caller has to format them.
     */
    @FormUrlEncoded
    @POST("MyHomeBuildings/getHotBuildings")
    Observable<BaseResponseBody<BuindingInfo>> getBuindingData(@Field("city_name") String city_name,
                                                               @Field("longitude") String longitude,
                                                               @Field("latitude") String latitude
                                                               );

    /**
     * money is sent as an int field, with the account name, bank and card number as plain form
     * fields beside it.
     */
    @FormUrlEncoded
    @POST("user/withdraw")
    Observable<BaseResponseBody<WithdrawCase>> withdraw(@Field("money") int money,
                                                        @Field("account_name") String account_name,
                                                        @Field("bank") String bank,
                                                        @Field("card_num") String card_num

                                                        );

    @GET("User/getUserStatusData")
    Observable<BaseResponseBody<UserStatusBean>> checkSoftPermissions(@Query("token") String token);

    @FormUrlEncoded
    @POST("user/myCoupon")
    Observable<BaseResponseBody<MyTicketResponseCase<MyTicket>>> getMyTicketList(@Field("type") Integer type,
                                                                                 @Field("page_index") int page_index,
                                                                                 @Field("page_size") int page_size
                                                                                 );

    /**
     * Also boxed, so a null page_index is left out of the form.
     */
    @FormUrlEncoded
    @POST("user/getMyWithdrawRecord")
    Observable<BaseResponseBody<MyWithdrawRecordCase>> getMyWithdrawRecord(@Field("page_index") Integer page_index);

    @FormUrlEncoded
    @POST("user/getMyWithdrawDetail")
    Observable<BaseResponseBody<MyWithdrawDetailCase>> getMyWithdrawDetail(@Field("withdraw_id") int withdraw_id);
    /**
     * The help-center reads are GETs whose id is sent as a URL query parameter.
     */
    @GET("help_center/getClassifyPosts")
    Observable<BaseResponseBody<ClassifyPosts>> getClassifyPosts(@Query("id") int id);

    @GET("help_center/getPostDetail")
    Observable<BaseResponseBody<HelpDetail>> getHelpDetail(@Query("id") int id);

    @GET("help_center/getHelperClassify")
    Observable<BaseResponseBody<AllHelperCase>> getHelperClassify();

    /**
     * Registers the push id together with the device_type string the caller supplies.
     */
    @FormUrlEncoded
    @POST("user/set_push_id")
    Observable<BaseResponseBody> setPushId(@Field("push_id") String push_id,
                                           @Field("device_type") String device_type
    );


    /**
     * The form field names, not the argument order, decide what the server reads, so putting
     * page_size first here changes nothing.
     */
    @FormUrlEncoded
    @POST("forum/getMyArticleCollections")
    Observable<BaseResponseBody<MyCollectResponseCase<ArticleListBean>>> getMyArticleCollections(@Field("page_size") Integer page_size,
                                                                                                           @Field("page_index") Integer page_index
    );

    @FormUrlEncoded
    @POST("works/getMyWorksCollections")
    Observable<BaseResponseBody<MyCollectResponseCase<WorkListBean>>> getMyWorksCollections(@Field("page_size") Integer page_size, @Field("page_index") Integer page_index);


    /**
     * The arguments go page_index then page_index2, and the second value is sent as page_size.
     */
    @FormUrlEncoded
    @POST("user/getMyDecorateCollections")
    Observable<BaseResponseBody<MyCollectResponseCase<DecorateCollection>>> getDecorates(@Field("page_index") Integer page_index, @Field("page_size") Integer page_index2);


    @FormUrlEncoded
    @POST("user/getMyProductCollections")
    Observable<BaseResponseBody<MyCollectResponseCase<ProductsBean>>> getMyProductCollections(@Field("page_size") Integer page_size,
                                                                                              @Field("page_index") Integer page_index
    );



    /**
     * Removes a single item identified by item_id plus its item_type string, unlike the product
     * batch call below.
     */
    @FormUrlEncoded
    @POST("user/cancelCollect")
    Observable<BaseResponseBody> cancelCollect(@Field("item_id") int item_id, @Field("item_type") String item_type);


    @FormUrlEncoded
    @POST("scheme/deleteMyScheme")
    Observable<BaseResponseBody> deleteMyScheme(@Field("scheme_id") String scheme_id);


    /**
     * The three image fields are strings rather than file parts, since this interface declares no
     * multipart upload.
     */
    @FormUrlEncoded
    @POST("user/toBeDesigner")
    Observable<BaseResponseBody> toBeDesigner(@Field("name") String name,
                                              @Field("identity_num") String identity_num,
                                              @Field("identity_front_src") String identity_front_src,
                                              @Field("identity_back_src") String identity_back_src,
                                              @Field("certificate_src") String certificate_src,
                                              @Field("desc") String desc
                                              );



    /**
     * getSoftVipPrice asks for a price for buy_count as a GET query, and payForSoftVip posts the
     * same buy_count with code, pay_type and trade_type.
     */
    @GET("User/softUsePrice")
    Observable<BaseResponseBody<SoftVipPrice>> getSoftVipPrice(@Query("buy_count") int buy_count);

    @FormUrlEncoded
    @POST("User/softUsePay")
    Observable<BaseResponseBody> payForSoftVip(@Field("buy_count") int buy_count,
                                               @Field("code") String code,
                                               @Field("pay_type") String pay_type,
                                               @Field("trade_type") String trade_type
    );


    @POST("User/signOutEnterprise")
    Observable<BaseResponseBody> quitEnterprise();


    /**
     * Third-party sign-in posts the provider's ids, profile and access_token, and answers with a
     * TokenResult like the phone logins.
     */
    @FormUrlEncoded
    @POST("index/oauthLogin")
    Observable<BaseResponseBody<TokenResult>> thirdLogin(@Field("oauth_type") String oauth_type,
                                               @Field("oauth_id") String oauth_id,
                                               @Field("union_id") String union_id,
                                               @Field("nick_name") String nick_name,
                                               @Field("avatar") String avatar,
                                               @Field("access_token") String access_token
    );

    /**
     * useCode and checkCode declare Object as their data, so its shape stays untyped.
     */
    @FormUrlEncoded
    @POST("UserInviteCode/useCode")
    Observable<BaseResponseBody<Object>> useCode(@Field("invite_code") String invite_code);


    @FormUrlEncoded
    @POST("UserInviteCode/checkCode")
    Observable<BaseResponseBody<Object>> checkCode(@Field("invite_code") String invite_code);


    @POST("user/count")
    Observable<BaseResponseBody<UserCount>> userCount();

    /**
     * All the product ids travel together in one form field as a single string.
     */
    @FormUrlEncoded
    @POST("user/batchCancelMyProductCollections")
    Observable<BaseResponseBody> batchCancelMyProductCollections(@Field("product_ids") String product_ids);


    /**
     * Closing the account needs an SMS code in sms_code.
     */
    @FormUrlEncoded
    @POST("User/LogOff")
    Observable<BaseResponseBody<Object>> logOff(@Field("sms_code") String sms_code);

    /**
     * getMyBenefit is a GET with no parameters, while getMyBenefitDetail posts a type string.
     */
    @GET("user/getMyBenefit")
    Observable<BaseResponseBody<MyBenefitCase>> getMyBenefit();
    @FormUrlEncoded
    @POST("user/getMyBenefitDetail")
    Observable<BaseResponseBody<MyBenefitDetailCase>> getMyBenefitDetail(@Field("type") String type);

    /**
     * The gift list pages with boxed Integer fields, so a null page value is omitted from the
     * form.
     */
    @FormUrlEncoded
    @POST("user/getMyGift")
    Observable<BaseResponseBody<MyGiftInfo>> getMyGiftList(@Field("page_index") Integer page_index,
                                                           @Field("page_size") Integer page_size
                                                          );
}
