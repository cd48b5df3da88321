/*
 * Declares the home, building, design-case, activity, shop and event-log HTTP endpoints as a
 * Retrofit interface, so callers get an implementation from Retrofit rather than writing one. Each
 * method's annotation gives the relative path. GET methods send their arguments as query
 * parameters, while POST methods are form-url-encoded and send each argument as a named form
 * field. Every call returns an RxJava Observable of BaseResponseBody, typed with the payload the
 * response is parsed into, or left raw where no payload is read. getPopulars and
 * getShopHomePopulars hit the same ShopIndex/popular path but parse the body into different result
 * classes.
 */
package cn.tellazo.dklibrary.api.home;

import android.support.annotation.IntRange;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.pojo.BannerResult;
import cn.tellazo.dklibrary.pojo.home.ActivityDetailResult;
import cn.tellazo.dklibrary.pojo.home.BuildingType;
import cn.tellazo.dklibrary.pojo.home.CaseVideoInfo;
import cn.tellazo.dklibrary.pojo.home.GameResult;
import cn.tellazo.dklibrary.pojo.home.HouseCase;
import cn.tellazo.dklibrary.pojo.home.HouseHoldBuilding;
import cn.tellazo.dklibrary.pojo.home.PropertyInfo;
import cn.tellazo.dklibrary.pojo.home.remote.ActivityInfo;
import cn.tellazo.dklibrary.pojo.home.remote.EZoneListResult;
import cn.tellazo.dklibrary.pojo.home.remote.PopularResult;
import cn.tellazo.dklibrary.pojo.home.remote.ShopHotResult;
import cn.tellazo.dklibrary.pojo.home.remote.ShopRecommend;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 首页相关接口
 */
public interface HomeService {

    /**
     * banner位接口
     * @param deviceType type: 0 IOS 1Android
     * @param moduleType home APP活动case住进案例forum论坛（圈子）
     */
    @GET("banner/index")
    Observable<BaseResponseBody<BannerResult>> getBanners(@Query("device_type") String deviceType, @Query("module_type") String moduleType);

    /**
     * 获取我的房产下所有的楼盘
     */
    @FormUrlEncoded
    @POST("MyHomeBuildings/lists")
    Observable<BaseResponseBody<PropertyInfo>> getMyHomeBuildingList(@Field("keyword") String keyword, @Field("province") String province,
                                                                     @Field("city") String city, @Field("page_index") int page_index, @Field("page_size") int page_size);

    /**
     * 获取该户型的所有图
     */
    @FormUrlEncoded
    @POST("MyHomeBuildings/getBuildingsInfo")
    Observable<BaseResponseBody<BuildingType>> getBuildingTypes(@Field("buildings_id") int buildingsId);

    /**
     * 根据用户选择的楼盘户型id查询房户信息
     */
    @FormUrlEncoded
    @POST("MyHomeBuildings/alls")
    Observable<BaseResponseBody<HouseHoldBuilding>> getHouseBuildings(@Field("buildings_id") int buildingsId, @Field("page_index") int pageIndex, @Field("page_size") int pageSize, @Field("id") int keyword);

    /**
     * 请求已有的案例列表
     */
    @FormUrlEncoded
    @POST("MyHomeUserDecorateProgram/getProgramList")
    Observable<BaseResponseBody<EZoneListResult>> getEZoneList(@Field("page_index") Integer pageIndex, @Field("page_size") Integer pageSize);


    /**
     * 获取一个单元下的所有home_设计效果图
     */
    @FormUrlEncoded
    @POST("MyHomeBuildings/getUnitDecorates")
    Observable<BaseResponseBody<HouseCase>> getUnitDecorates(@Field("id") int unitId);


    /**
     * 获取与用户户型相似的案例
     */
    @FormUrlEncoded
    @POST("MyHomeBuildings/getHouseDecorates")
    Observable<BaseResponseBody<HouseCase>> getHouseDecorates(@Field("house_id") int houseId, @Field("config_id") int config_id, @Field("finished") int finished);


    /**
     * 获取用户迭代的设计
     */
    @FormUrlEncoded
    @POST("MyHomeBuildings/getDecoratesVideo")
    Observable<BaseResponseBody<CaseVideoInfo>> getRecommendDecorates(@Field("config_id") int configId, @Field("program_id") int programId);

    /**
     * 保存用户更改的毛坯户型图
     */
    @FormUrlEncoded
    @POST("MyHomeBuildings/saveUserBuildingData")
    Observable<BaseResponseBody> saveHouseConfig(@Field("building_data") int houseId);

    /**
     *  热门活动列表接口
     */
    @GET("Activity/getList")
    Observable<BaseResponseBody<GameResult>> getGameList(@Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    /**
     * 热门活动列表详情接口
     */
    @FormUrlEncoded
    @POST("Activity/getInfo")
    Observable<BaseResponseBody<ActivityDetailResult>> getGameDetail(@Field("activity_id") int id);

    /**
     * 报名接口
     */
    @FormUrlEncoded
    @POST("Activity/apply")
    Observable<BaseResponseBody<Object>> joinActivity(@Field("activity_id") int id, @Field("name") String name,
                                                      @Field("phone") String phone,
                                                      @Field("age") @IntRange(from = 0, to = 128) Integer age,
                                                      @Field("gender") String gender,
                                                      @Field("email") String email,
                                                      @Field("organize_type") String ogType,
                                                      @Field("school_name") String school,
                                                      @Field("company_name") String company,
                                                      @Field("company_position") String position,
                                                      @Field("remarks") String remark);

    /**
     * 获取我的活动
     */
    @FormUrlEncoded
    @POST("activity/getMyList")
    Observable<BaseResponseBody<GameResult>> getMyActivity(@Field("type") String type, @Field("page_index") int page);

    /**
     * 获取我的活动的信息
     */
    @FormUrlEncoded
    @POST("activity/getMyAppInfo")
    Observable<BaseResponseBody<ActivityInfo.AppInfoBean>> getMyActivityInfo(@Field("activity_id") int activityId);

    /**
     * 获取人气品牌（首页接口）
     */
    @GET("ShopIndex/popular")
    Observable<BaseResponseBody<PopularResult>> getPopulars();

    /**
     * 获取人气品牌（商城首页）
     */
    @GET("ShopIndex/popular")
    Observable<BaseResponseBody<ShopHotResult>> getShopHomePopulars();

    /**
     * 获取商城首页接口
     */
    @GET("ShopIndex/home")
    Observable<BaseResponseBody<ShopRecommend>> shopHome();

    /**
     * 异步 记录事件点击次数
     */
    @FormUrlEncoded
    @POST("user/eventLog")
    Observable<BaseResponseBody> countAyncEvent(@Field("data") String data);

    /**
     * Groups string constants in a nested interface, so each field is implicitly public, static
     * and final. The values home, case and forum match the words listed for the moduleType
     * parameter of getBanners; activity, app and store are used by no method shown here.
     */
    interface BANNER {
        String HOME = "home";
        String CASE = "case";
        String FORUM = "forum";
        String ACTIVITY = "activity";
        String APP = "app";
        String STORE = "store";
    }
}
