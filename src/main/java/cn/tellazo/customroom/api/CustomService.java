/*
 * Declares the Retrofit HTTP endpoints for customised rooms. Catalogue lookups return cabinet,
 * door, floor and wall colours, door styles, decorations, item classes, modules and combinations.
 * Most scheme families (BZ, QW, RQS, ZHG, XGG, ZHGSJSC, ZHGYYST, YM, YMJ) expose create or step1,
 * store, complete and update endpoints. Every method returns an RxJava 1 Observable of
 * BaseResponseBody, and its type argument tells the converter what shape to parse the reply into.
 * Form methods send named fields, body methods serialise a whole object or map, and three YMJ
 * calls pass a token header explicitly.
 */
package cn.tellazo.customroom.api;

import cn.tellazo.customroom.pojo.remote.CabinetColor;
import cn.tellazo.customroom.pojo.remote.ColorCategoryList;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.pojo.remote.FloorDetail;
import cn.tellazo.customroom.pojo.remote.ItemClassify;
import cn.tellazo.customroom.pojo.remote.RecommendCase;
import cn.tellazo.customroom.pojo.remote.RecommendWorkPost;
import cn.tellazo.customroom.pojo.remote.RuQiangShiPost;
import cn.tellazo.customroom.pojo.remote.RuQiangShiSavePost;
import cn.tellazo.customroom.pojo.remote.SchemeBeanTemp;
import cn.tellazo.customroom.pojo.remote.SchemeSaveResult;
import cn.tellazo.customroom.pojo.remote.SchemeUpdatePost;
import cn.tellazo.customroom.pojo.remote.ShareSaveResult;
import cn.tellazo.customroom.pojo.remote.WallDetail;
import cn.tellazo.customroom.pojo.remote.YMPost;
import cn.tellazo.customroom.pojo.remote.YMSavePost;
import cn.tellazo.customroom.pojo.remote.YMUpdatePost;
import cn.tellazo.customroom.pojo.remote.ZHDoorList;
import cn.tellazo.customroom.pojo.remote.bz.BZSavePost;
import cn.tellazo.customroom.pojo.remote.bz.BZUpdatePost;
import cn.tellazo.customroom.pojo.remote.category.ColorWithTypeList;
import cn.tellazo.customroom.pojo.remote.custom_room.CaseDetailBean;
import cn.tellazo.customroom.pojo.remote.custom_room.CustomRoomCase;
import cn.tellazo.customroom.pojo.remote.custom_room.CustomRoomCase2;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeEditBean;
import cn.tellazo.customroom.pojo.remote.custom_room.YMJSchemeRoomCase;
import cn.tellazo.customroom.pojo.remote.open_stander.OpenStanderResultCase;
import cn.tellazo.customroom.pojo.remote.ymj.YMJAreaDataBean;
import cn.tellazo.customroom.pojo.remote.ymj.YMJSchemeListBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorInitBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetDoorColorInitBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CombineBean;
import cn.tellazo.customroom.widget.popup.modules.pop.Decoration;
import cn.tellazo.customroom.widget.popup.modules.pop.DecorationList;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorStyleBean;
import cn.tellazo.customroom.widget.popup.modules.pop.FloorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;
import cn.tellazo.customroom.widget.popup.modules.pop.ModuleBean;
import cn.tellazo.customroom.widget.popup.modules.pop.WallColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ZHDoorStyleBean;
import cn.tellazo.dklibrary.commonbean.CaculateMoneyResult;
import cn.tellazo.dklibrary.commonbean.YMJCaculateMoneyResult;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit.create builds the implementation, and each relative path is resolved against the base
 * URL of that Retrofit instance. With Retrofit's RxJava adapter, a request goes out only when the
 * Observable is subscribed to, once per subscription. Several paths are bound more than once with
 * different result types: customized/doorStyle four times, customized/getColorPicsByColorNo and
 * scheme/getInfo twice each, and works/getSchemeDetailByWorks with an int or a String id.
 * SchemeYMJ/complete is bound both as completeYMJ, with a token header and a String result, and as
 * caculateYMJ, with a price result.
 */
public interface CustomService {

    /**
     * Sends scheme_type as a URL-encoded form field. Retrofit leaves a field out when its value is
     * null, so a null schemeType posts an empty form. Cabinet colours come back inside ColorList.
     */
    @FormUrlEncoded
    @POST("customized/getCabinetColor")
    Observable<BaseResponseBody<ColorList<CabinetColorBean>>>cabinetColor(@Field("scheme_type") String schemeType);

    /**
     * The int ids are written as decimal text, so 0 is sent as "0" rather than being left out.
     * Unlike cabinetColor, the reply is parsed into a ColorWithTypeList of DoorColorBean.
     */
    @FormUrlEncoded
    @POST("customized/getCabinetColorNew")
    Observable<BaseResponseBody<ColorWithTypeList<DoorColorBean>>> cabinetColorByCategory(@Field("scheme_type") String schemeType,
                                                                                          @Field("category_id") int category_id,
                                                                                          @Field("enterprise_id") int enterprise_id);

    /**
     * The value passed as color_id goes out under the form key color_no, because only the
     * annotation names the key. category_id is an int here, so it is always sent, whereas a null
     * String field would be dropped.
     */
    @FormUrlEncoded
    @POST("customized/getCabinetDoorColor")
    Observable<BaseResponseBody<ColorList<CabinetColorBean>>>cabinetDoorColor(@Field("scheme_type") String schemeType,
                                                                              @Field("color_no") String color_id,
                                                                              @Field("category_id") int category_id);

    @POST("customized/doorColor")
    Observable<BaseResponseBody<ColorList<DoorColorBean>>>doorColor();

    /**
     * category_id and door_style are Strings here, so either may be null and then drops out of the
     * form, while enterprise_id is always sent as a number. The reply uses the typed
     * ColorWithTypeList, like cabinetColorByCategory.
     */
    @FormUrlEncoded
    @POST("customized/doorColorNew")
    Observable<BaseResponseBody<ColorWithTypeList<DoorColorBean>>>doorColor(@Field("scheme_type") String schemeType,
                                                                             @Field("category_id") String category_id,
                                                                             @Field("door_style") String door_style,
                                                                             @Field("enterprise_id") int enterprise_id);

    /**
     * A bare POST with an empty body, like the no-argument doorColor. Floor colours come back in
     * the same ColorList wrapper used for cabinet and door colours, so only the item type differs.
     */
    @POST("customized/floorColor")
    Observable<BaseResponseBody<ColorList<FloorColorBean>>>floorColor();

    /**
     * Same empty-body pattern as floorColor; only the path and the WallColorBean item type differ.
     */
    @POST("customized/wallColor")
    Observable<BaseResponseBody<ColorList<WallColorBean>>>wallColor();

    /**
     * A GET with no query string. Although getAllDecorations is also a GET, this one parses a
     * DecorationList rather than a ColorList of Decoration, so the two replies map to different
     * types.
     */
    @GET("customized/decorationList")
    Observable<BaseResponseBody<DecorationList>>getDecorationList();

    /**
     * floor_id is sent as a form field holding its decimal value, and the reply is a single
     * FloorDetail rather than a list.
     */
    @FormUrlEncoded
    @POST("customized/getFloorDetail")
    Observable<BaseResponseBody<FloorDetail>>floorDetail(@Field("floor_id") int floor_id);

    /**
     * Mirrors floorDetail for walls: the int wall_id becomes the form field wall_id, and one
     * WallDetail is parsed.
     */
    @FormUrlEncoded
    @POST("customized/getWallDetail")
    Observable<BaseResponseBody<WallDetail>>wallDetail(@Field("wall_id") int wall_id);
    /**
     * 获取所有装饰物
     */
    @GET("customized/getAllDecorations")
    Observable<BaseResponseBody<ColorList<Decoration>>> getAllDecorations();

    /**
     * 根据橱柜类型获取所有分类
     * @param cabinet_type 橱柜类型
     */
    @FormUrlEncoded
    @POST("customized/getAllItems")
    Observable<BaseResponseBody<ColorList<ItemClassifys>>> getAllItems(@Field("cabinet_type") String cabinet_type);

    /**
     * 模块接口
     * @param height 橱柜高度
     * @param scheme_type 橱柜类型
     */
    @FormUrlEncoded
    @POST("customized/getComponentsModule")
    Observable<BaseResponseBody<ColorList<ModuleBean>>> getComponentsModule(@Field("height") int height,
                                                                            @Field("scheme_type") String scheme_type);

    /**
     * The Java parameters width and height are sent as scheme_width and scheme_height, not as the
     * height key that getComponentsModule uses, yet the reply is parsed into the same ColorList of
     * ModuleBean. A call with 2400 and 800 posts scheme_width=2400, scheme_height=800 and
     * scheme_type.
     */
    @FormUrlEncoded
    @POST("customized/AI_YG")
    Observable<BaseResponseBody<ColorList<ModuleBean>>> getMatchingComponentsModule(@Field("scheme_width") int width,
                                                                                    @Field("scheme_height") int height,
                                                                                    @Field("scheme_type") String scheme_type);

    /**
     * 组合接口
     */
    @FormUrlEncoded
    @POST("customized/getComponentsCombine")
    Observable<BaseResponseBody<ColorList<CombineBean>>> getComponentsCombine(@FieldMap Map<String, String> queryFields);

    /**
     * 单品接口
     * @param classify_id 分类id
     */
    @FormUrlEncoded
    @POST("customized/item")
    Observable<BaseResponseBody<ColorList<GoodsBean>>> getItem(@Field("classify_id") String classify_id);

    /**
     * 组合柜单品
     * @param type 类型
     */
    @FormUrlEncoded
    @POST("customized/item_zhg")
    Observable<BaseResponseBody<ColorList<GoodsBean>>> getZhgItems(@Field("type") String type);

    /**
     * 门板接口
     */
    @POST("customized/doorStyle")
    Observable<BaseResponseBody<ColorList<DoorStyleBean>>> getDoorStyle();

    /**
     * 门板接口
     */
    @FormUrlEncoded
    @POST("customized/doorStyle")
    Observable<BaseResponseBody<ColorList<DoorStyleBean>>> getDoorStyle(@Field("scheme_type") String scheme_type,
                                                                        @Field("door_style") String case_id);

    /**
     * Same path and form fields as the two-argument getDoorStyle, but the converter is asked for a
     * ZHDoorList of DoorStyleBean, so the response is read through a different wrapper. Its Java
     * name differs from getZHDoorStyle only in word order, so check which one a call site means.
     */
    @FormUrlEncoded
    @POST("customized/doorStyle")
    Observable<BaseResponseBody<ZHDoorList<DoorStyleBean>>> getDoorStyleZH(@Field("scheme_type") String scheme_type,
                                                                           @Field("door_style") String door_style);

    /**
     * A fourth binding of customized/doorStyle, whose items are parsed as ZHDoorStyleBean inside a
     * ColorList. Choosing between this and getDoorStyleZH changes only how the JSON is mapped, not
     * what is sent.
     */
    @FormUrlEncoded
    @POST("customized/doorStyle")
    Observable<BaseResponseBody<ColorList<ZHDoorStyleBean>>> getZHDoorStyle(@Field("scheme_type") String scheme_type,
                                                                            @Field("door_style") String door_style);

    /**
     * 门板样式
     */
    @GET("customized/category")
    Observable<BaseResponseBody<ColorCategoryList>> getDoorColorCategory();

    @GET("customized/categoryNew")
    Observable<BaseResponseBody<ColorCategoryList>> getDoorColorCategoryNew(@Query("scheme_type") String scheme_type);

    /**
     * 分类接口
     */
    @FormUrlEncoded
    @POST("customized/itemClassify")
    Observable<BaseResponseBody<ItemClassify>> getItemClassify(@Field("cabinet_type") String cabinet_type);

    /**
     * 橱柜颜色接口
     */
    @POST("customized/getColors")
    Observable<BaseResponseBody<CabinetColor>> getCabinetColorList();

    /**
     * 推荐案例
     */
    @POST("customized/recommendWork")
    Observable<BaseResponseBody<RecommendCase>> getRecommendCase(@Body RecommendWorkPost body);

    /**
     * 推荐案例 详情
     *
     * @param works_id 案例 id
     */
    @FormUrlEncoded
    @POST("works/getSchemeDetailByWorks")
    Observable<BaseResponseBody<CaseDetailBean>> getRecommendCaseDetail(@Field("works_id") int works_id);

    /**
     * 推荐案例，根据案例id获取到 使用配置好的方案
     *
     * @param works_id 案例 id
     */
    @FormUrlEncoded
    @POST("works/getSchemeDetailByWorks")
    Observable<BaseResponseBody<CaseDetailBean>> getSchemeDetailByWorks(@Field("works_id") String works_id);

    /**
     * 根据颜色编号获取图片
     */
    @FormUrlEncoded
    @POST("customized/getColorPicsByColorNo")
    Observable<BaseResponseBody<CabinetColorInitBean>> getColorPicsByColorNo(@Field("color_no") String color_no);
    /**
     * 根据颜色编号和小分类获取图片
     */
    @FormUrlEncoded
    @POST("customized/getColorPicsByColorNo")
    Observable<BaseResponseBody<CabinetDoorColorInitBean>> getDoorColorByColorNo(@Field("color_no") String color_no,
                                                                                 @Field("scheme_type") String scheme_type);

    /**
     * 获取传统标柜的扩展信息
     */
    @FormUrlEncoded
    @POST("SchemeBZ/create")
    Observable<BaseResponseBody<OpenStanderResultCase>> getSchemeBZInfo(@FieldMap Map<String, String> queryFields);

    /**
     * 保存成果到服务器
     */
    @POST("SchemeBZ/store")
    Observable<BaseResponseBody<SchemeSaveResult>> storeBZ(@Body BZSavePost body);

    /**
     * 完成设计
     */
    @FormUrlEncoded
    @POST("SchemeBZ/complete")
    Observable<BaseResponseBody<CaculateMoneyResult>> caculateBZ(@Field("scheme_id") String case_id);

    /**
     * 更新传统标柜单品
     */
    @POST("SchemeBZ/update")
    Observable<BaseResponseBody> updateBZ(@Body BZUpdatePost body);

    /**
     * 获取QW方案
     */
    @FormUrlEncoded
    @POST("SchemeQW/step1")
    Observable<BaseResponseBody<CustomRoomCase>> getSchemeQW_step1(@FieldMap Map<String, String> queryFields);

    /**
     * 保存成果到服务器
     */
    @POST("SchemeQW/store")
    Observable<BaseResponseBody<SchemeSaveResult>> storeQW(@Body Map<String, Object> body);

    /**
     * 完成设计
     */
    @FormUrlEncoded
    @POST("SchemeQW/complete")
    Observable<BaseResponseBody<CaculateMoneyResult>> caculateQW(@Field("scheme_id") String case_id);

    /**
     * 更新QW单品
     */
    @POST("SchemeQW/update")
    Observable<BaseResponseBody> updateQW(@Body Map<String, Object> body);

    /**
     * 获取RQS方案
     */
    @POST("SchemeRQS/step1")
    Observable<BaseResponseBody<CustomRoomCase>> getSchemeRQS_step1(@Body RuQiangShiPost params);

    /**
     * 保存成果到服务器
     */
    @POST("SchemeRQS/store")
    Observable<BaseResponseBody<SchemeSaveResult>> storeRQS(@Body RuQiangShiSavePost body);

    /**
     * 完成设计
     */
    @FormUrlEncoded
    @POST("SchemeRQS/complete")
    Observable<BaseResponseBody<CaculateMoneyResult>> caculateRQS(@Field("scheme_id") String case_id);

    /**
     * 更新RQS单品
     */
    @POST("SchemeRQS/update")
    Observable<BaseResponseBody> updateRQS(@Body SchemeUpdatePost body);

    /**
     * 获取ZHG方案
     */
    @FormUrlEncoded
    @POST("SchemeZHG/create")
    Observable<BaseResponseBody<CustomRoomCase>> getZHG(@FieldMap Map<String, String> queryFields);

    /**
     * 保存成果到服务器
     */
    @POST("SchemeZHG/store")
    Observable<BaseResponseBody<SchemeSaveResult>> storeZHG(@Body RuQiangShiSavePost body);

    /**
     * 完成设计
     */
    @FormUrlEncoded
    @POST("SchemeZHG/complete")
    Observable<BaseResponseBody<CaculateMoneyResult>> caculateZHG(@Field("scheme_id") String case_id);

    /**
     * 更新ZHG单品
     */
    @POST("SchemeZHG/update")
    Observable<BaseResponseBody> updateZHG(@Body SchemeUpdatePost body);

    /**
     * 获取XGG方案
     */
    @FormUrlEncoded
    @POST("SchemeXGG/create")
    Observable<BaseResponseBody<CustomRoomCase2>> getXGG(@FieldMap Map<String, String> queryFields);

    /**
     * 保存成果到服务器
     */
    @POST("SchemeXGG/store")
    Observable<BaseResponseBody<SchemeSaveResult>> storeXGG(@Body RuQiangShiSavePost body);

    /**
     * 更新XGG单品
     */
    @POST("SchemeXGG/update")
    Observable<BaseResponseBody> updateXGG(@Body SchemeUpdatePost body);

    /**
     * 获取ZHGSJSC方案
     */
    @FormUrlEncoded
    @POST("SchemeZHGSJSC/create")
    Observable<BaseResponseBody<CustomRoomCase>> getSchemeZHGSJSC(@FieldMap Map<String, String> queryFields);

    /**
     * 保存成果到服务器
     */
    @POST("schemeZHGSJSC/store")
    Observable<BaseResponseBody<SchemeSaveResult>> storeZHGSJSC(@Body RuQiangShiSavePost body);

    /**
     * 完成设计
     */
    @FormUrlEncoded
    @POST("schemeZHGSJSC/complete")
    Observable<BaseResponseBody<CaculateMoneyResult>> caculateSZ(@Field("scheme_id") String case_id);

    /**
     * Posts the single scheme_id form field to SchemeDGG/complete and parses the same
     * CaculateMoneyResult as the other complete endpoints. The String is sent as given, and a null
     * value leaves the form empty.
     */
    @FormUrlEncoded
    @POST("SchemeDGG/complete")
    Observable<BaseResponseBody<CaculateMoneyResult>> caculateHungCupBoard(@Field("scheme_id") String case_id);

    /**
     * 更新ZHGSJSC单品
     */
    @POST("schemeZHGSJSC/update")
    Observable<BaseResponseBody> updateZHGSJSC(@Body SchemeUpdatePost body);

    /**
     * 获取ZHGYYST方案
     */
    @FormUrlEncoded
    @POST("SchemeZHGYYST/create")
    Observable<BaseResponseBody<CustomRoomCase>> getSchemeZHGYYST(@FieldMap Map<String, String> queryFields);

    /**
     * 保存成果到服务器
     */
    @POST("schemeZHGYYST/store")
    Observable<BaseResponseBody<SchemeSaveResult>> schemeZHGYYST_Store(@Body RuQiangShiSavePost body);

    /**
     * 完成设计
     */
    @FormUrlEncoded
    @POST("schemeZHGYYST/complete")
    Observable<BaseResponseBody<CaculateMoneyResult>>caculateTV(@Field("scheme_id") String case_id);

    /**
     * 更新ZHGYYST单品
     */
    @POST("schemeZHGYYST/update")
    Observable<BaseResponseBody> schemeZHGYYST(@Body SchemeUpdatePost body);

    /**
     * 获取YM方案
     */
    @POST("SchemeYM/create")
    Observable<BaseResponseBody<CustomRoomCase2>> getSchemeYM(@Body YMPost body);

    /**
     * 保存成果到服务器
     */
    @POST("SchemeYM/store")
    Observable<BaseResponseBody<SchemeSaveResult>> storeYM(@Body YMSavePost body);

    /**
     * 完成设计
     */
    @FormUrlEncoded
    @POST("SchemeYM/complete")
    Observable<BaseResponseBody<CaculateMoneyResult>> caculateYM(@Field("scheme_id") String case_id);

    /**
     * 更新YM单品
     */
    @POST("SchemeYM/update")
    Observable<BaseResponseBody> updateYM(@Body YMUpdatePost body);

    /**
     * 创建单一尺寸
     */
    @POST("schemeYMJ/step1")
    Observable<BaseResponseBody<YMJSchemeRoomCase>> createSingleYMJScheme(@Header("token") String token, @Body YMJAreaDataBean body);

    /**
     * 获取全屋橱柜
     */
    @FormUrlEncoded
    @POST("SchemeYMJ/getCabinets")
    Observable<BaseResponseBody<YMJSchemeListBean>> getYMJCabinets(@Header("token") String token, @Field("scheme_id") String case_id);

    /**
     * 完成设计
     */
    @FormUrlEncoded
    @POST("SchemeYMJ/complete")
    Observable<BaseResponseBody<String>> completeYMJ(@Header("token") String token, @Field("scheme_id") String case_id);

    /**
     * 完成设计后，计算价格
     */
    @FormUrlEncoded
    @POST("SchemeYMJ/complete")
    Observable<BaseResponseBody<YMJCaculateMoneyResult>> caculateYMJ(@Field("scheme_id") String case_id);

    /**
     * 获取尺寸
     */
    @FormUrlEncoded
    @POST("scheme/getInfo")
    Observable<BaseResponseBody<SchemeEditBean>>getSchemeInfo(@Field("scheme_id") String case_id,
                                                              @Field("type") String type);
    /**
     * 获取尺寸
     */
    @FormUrlEncoded
    @POST("scheme/getInfo")
    Observable<BaseResponseBody<SchemeEditBean>>getSchemeInfo(@Field("scheme_id") String case_id);
    /**
     * 临时保存更改尺寸
     */
    @POST("scheme/storeTemp")
    Observable<BaseResponseBody<SchemeSaveResult>>storeTemp(@Body SchemeBeanTemp body);
    /**
     * 获取方案通用信息
     */
    @FormUrlEncoded
    @POST("scheme/getCommonInfo")
    Observable<BaseResponseBody<SchemeEditBean>>getCommonInfo(@Field("scheme_id") String case_id);

    /**
     * 更新单品
     */
    @FormUrlEncoded
    @POST("Scheme/updateProduct")
    Observable<BaseResponseBody<Object>> updateProduct(@Field("decorate_product_id") String decorate_product_id,
                                                       @Field("scheme_id") String scheme_id,
                                                       @Field("count") int count);

    /**
     * 设置分享的照片
     */
    @FormUrlEncoded
    @POST("customized/saveShare")
    Observable<BaseResponseBody<ShareSaveResult>> saveShare(@Field("scheme_pic_two") String scheme_pic_two,
                                                            @Field("expired_time") long expired_time,
                                                            @Field("scheme_id") int scheme_id);
}
