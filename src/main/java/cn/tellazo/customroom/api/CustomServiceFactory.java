/*
 * Wraps each remote call of the CustomService interface in a static method that returns an RxJava
 * 1 Observable ready for UI code. Each method builds the service from the instance
 * BaseApi.getRetrofitInstance() returns and calls one endpoint. It subscribes on the io scheduler,
 * delivers results on the Android main thread and unsubscribes on io. Overloads taking a BaseView
 * also compose that view's bindToLifecycle() transformer before the error step. Every chain ends
 * with onErrorResumeNext, so a failure reaches the subscriber as the throwable
 * ExceptionHandle.handleException returns rather than the raw one. The class keeps no state
 * between calls, and building a chain does not subscribe it; the caller must subscribe.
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
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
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
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.throwable.ExceptionHandle;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds static request builders only, grouped roughly as colour and style lookups, item and
 * decoration lists, scheme loading, storing, updating, price calculation, sharing and YMJ steps;
 * every method repeats the same thread and error chain, so a change to that pattern has to be made
 * in each method.
 */
public final class CustomServiceFactory {

    /**
     * Floor colour list with no lifecycle binding, so nothing in this chain ends it early; a
     * caller that leaves its screen must unsubscribe the returned Subscription itself. The error
     * mapping sits last so it also covers errors raised by the scheduling steps above it.
     */
    public static Observable<BaseResponseBody<ColorList<FloorColorBean>>> floorColor() {
        // A new service proxy is created from the Retrofit instance on every call; this class
        // caches nothing, so repeated calls each pay for create().
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .floorColor().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));

    }

    /**
     * Same floor colour request as the overload above, but view.bindToLifecycle() is composed
     * after the thread hops and before the error mapping, so any error that passes through the
     * binding is still converted by ExceptionHandle. A null view throws a NullPointerException
     * here, while the chain is built and before any subscription.
     */
    public static Observable<BaseResponseBody<ColorList<FloorColorBean>>> floorColor(BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .floorColor().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));

    }

    /**
     * Loads one floor's detail by its numeric id, which is forwarded unchanged; no range check is
     * made, so an id of zero or below goes to the server as given.
     */
    public static Observable<BaseResponseBody<FloorDetail>> floorDetail(int id) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .floorDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));

    }

    /**
     * View-bound form of floorDetail; the view must be non-null because bindToLifecycle() is
     * invoked when this method runs, not when the Observable is subscribed.
     */
    public static Observable<BaseResponseBody<FloorDetail>> floorDetail(int id, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .floorDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));

    }

    /**
     * Wall colour counterpart of floorColor(), returning a ColorList of WallColorBean with the
     * same io and main-thread scheduling and error mapping but no view binding.
     */
    public static Observable<BaseResponseBody<ColorList<WallColorBean>>> wallColor() {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .wallColor().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * View-bound wall colour list; the binding is applied before onErrorResumeNext, matching the
     * order used by every other bound method in this class.
     */
    public static Observable<BaseResponseBody<ColorList<WallColorBean>>> wallColor(BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .wallColor().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Wall detail by numeric id; unlike floorDetail there is no unbound overload, so callers must
     * supply a non-null BaseView.
     */
    public static Observable<BaseResponseBody<WallDetail>> wallDetail(int id, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .wallDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Cabinet colour list for the given type string, forwarded untouched; a null or empty type is
     * not checked here, so its handling is left to CustomService and the server.
     */
    public static Observable<BaseResponseBody<ColorList<CabinetColorBean>>> cabinetColor(String type) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .cabinetColor(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));

    }

    /**
     * Despite sharing the cabinetColor name, this overload calls cabinetColorByCategory and yields
     * a ColorWithTypeList of DoorColorBean rather than a ColorList of CabinetColorBean, so
     * switching overloads changes the payload type the subscriber must read. Each page_no value is
     * a separate request producing its own Observable.
     */
    public static Observable<BaseResponseBody<ColorWithTypeList<DoorColorBean>>> cabinetColor(String type, int categoryId, int page_no) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .cabinetColorByCategory(type, categoryId, page_no).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));

    }

    /**
     * Door colours for a cabinet type and colour string, one page per call; pages arrive as
     * independent responses, so merging several pages is up to the caller.
     */
    public static Observable<BaseResponseBody<ColorList<CabinetColorBean>>> cabinetDoorColor(String type, String color, int page) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .cabinetDoorColor(type, color, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));

    }

    /**
     * Door colour categories with no filter, returning a ColorCategoryList without lifecycle
     * binding.
     */
    public static Observable<BaseResponseBody<ColorCategoryList>> getDoorColorCategory() {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getDoorColorCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Type-filtered category lookup through getDoorColorCategoryNew; it returns the same
     * ColorCategoryList type as the unfiltered call, so a subscriber can handle either result with
     * the same code.
     */
    public static Observable<BaseResponseBody<ColorCategoryList>> getDoorColorCategoryNew(String type) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getDoorColorCategoryNew(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Unfiltered door style list as a ColorList of DoorStyleBean.
     */
    public static Observable<BaseResponseBody<ColorList<DoorStyleBean>>> getDoorStyle() {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getDoorStyle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Door styles for a type and a room id, both sent as strings; same payload type as the
     * unfiltered overload above.
     */
    public static Observable<BaseResponseBody<ColorList<DoorStyleBean>>> getDoorStyle(String type, String room_id) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getDoorStyle(type, room_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Returns ZHDoorStyleBean items in a ColorList, whereas getDoorStyleZH below returns
     * DoorStyleBean items in a ZHDoorList; the two names are easy to mix up but their payload
     * types differ.
     */
    public static Observable<BaseResponseBody<ColorList<ZHDoorStyleBean>>> getZHDoorStyle(String type, String room_id) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getZHDoorStyle(type, room_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Door styles for a type and room id wrapped in a ZHDoorList of DoorStyleBean, distinct from
     * both getDoorStyle and getZHDoorStyle in result shape.
     */
    public static Observable<BaseResponseBody<ZHDoorList<DoorStyleBean>>> getDoorStyleZH(String type, String room_id) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getDoorStyleZH(type, room_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Paged door colours for a type, room id and door style; the result is a ColorWithTypeList,
     * unlike the no-argument doorColor() whose result is a plain ColorList.
     */
    public static Observable<BaseResponseBody<ColorWithTypeList<DoorColorBean>>> doorColor(String type, String room_id, String doorStyle, int page) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .doorColor(type, room_id, doorStyle, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Unfiltered door colour list as a ColorList of DoorColorBean, with no paging and no view
     * binding.
     */
    public static Observable<BaseResponseBody<ColorList<DoorColorBean>>> doorColor() {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .doorColor().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Looks up cabinet colour pictures for one colour number and returns a CabinetColorInitBean;
     * bound to the view, which must be non-null.
     */
    public static Observable<BaseResponseBody<CabinetColorInitBean>> getColorPicsByColorNo(String colorNo, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getColorPicsByColorNo(colorNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The view sits between the two strings in this signature while the service receives colorNo
     * then type, so the argument order here differs from the endpoint's.
     */
    public static Observable<BaseResponseBody<CabinetDoorColorInitBean>> getDoorColorByColorNo(String colorNo, BaseView view, String type) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getDoorColorByColorNo(colorNo, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Goods list for a category id given as a string, without view binding.
     */
    public static Observable<BaseResponseBody<ColorList<GoodsBean>>> getItem(String categoryId) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getItem(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * View-bound goods list; the request and result type match the unbound overload exactly.
     */
    public static Observable<BaseResponseBody<ColorList<GoodsBean>>> getItem(String categoryId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getItem(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Classification of items for a category, returning one ItemClassify object rather than a
     * list.
     */
    public static Observable<BaseResponseBody<ItemClassify>> getItemClassify(String categoryId) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getItemClassify(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * View-bound classification lookup, otherwise identical to the overload above.
     */
    public static Observable<BaseResponseBody<ItemClassify>> getItemClassify(String categoryId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getItemClassify(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Goods list from the getZhgItems endpoint; it shares the ColorList of GoodsBean result type
     * with getItem, so one adapter can display either.
     */
    public static Observable<BaseResponseBody<ColorList<GoodsBean>>> getZhgItems(String categoryId) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getZhgItems(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * All item classifications for a category as a ColorList of ItemClassifys, in contrast to
     * getItemClassify's single ItemClassify.
     */
    public static Observable<BaseResponseBody<ColorList<ItemClassifys>>> getAllItems(String categoryId) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getAllItems(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * View-bound variant of getAllItems; the view must be non-null when this method is called.
     */
    public static Observable<BaseResponseBody<ColorList<ItemClassifys>>> getAllItems(String categoryId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getAllItems(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Every decoration as a ColorList of Decoration, without lifecycle binding.
     */
    public static Observable<BaseResponseBody<ColorList<Decoration>>> getAllDecorations() {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getAllDecorations().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Decorations from a separate endpoint whose result is a DecorationList rather than a
     * ColorList, so its payload is read differently from getAllDecorations.
     */
    public static Observable<BaseResponseBody<DecorationList>> getDecorationList() {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getDecorationList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * View-bound getAllDecorations, same endpoint and payload as the unbound overload.
     */
    public static Observable<BaseResponseBody<ColorList<Decoration>>> getAllDecorations(BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getAllDecorations().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Component modules for a numeric category id and a string module id, returned as a ColorList
     * of ModuleBean.
     */
    public static Observable<BaseResponseBody<ColorList<ModuleBean>>> getComponentsModule(int categoryId, String moduleId) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getComponentsModule(categoryId, moduleId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The public name says Match but the service method called is getMatchingComponentsModule; it
     * adds a case category id to the module lookup and returns the same ModuleBean list type.
     */
    public static Observable<BaseResponseBody<ColorList<ModuleBean>>> getMatchComponentsModule(int categoryId, int caseCategoryId, String moduleId) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getMatchingComponentsModule(categoryId, caseCategoryId, moduleId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Scheme edit data for a scheme id; this bound overload calls the one-argument getSchemeInfo
     * on the service.
     */
    public static Observable<BaseResponseBody<SchemeEditBean>> getSchemeInfo(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getSchemeInfo(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Calls the two-argument getSchemeInfo with the literal "other" as its second value, so the
     * server gets the extra marker that the bound getSchemeInfo overload does not send.
     */
    public static Observable<BaseResponseBody<SchemeEditBean>> getSchemeInfoOther(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getSchemeInfo(schemeId, "other").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Unbound overload of getSchemeInfo, yet it sends "other" like getSchemeInfoOther rather than
     * the one-argument request of its bound namesake, so the two getSchemeInfo overloads do not
     * hit the same request form.
     */
    public static Observable<BaseResponseBody<SchemeEditBean>> getSchemeInfo(String schemeId) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getSchemeInfo(schemeId, "other").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Loads common scheme data by id; the payload is a SchemeEditBean, the same type the
     * getSchemeInfo calls return.
     */
    public static Observable<BaseResponseBody<SchemeEditBean>> getCommonInfo(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getCommonInfo(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Scheme detail taken through the works endpoint, returned as a CaseDetailBean, the same type
     * getRecommendCaseDetail yields.
     */
    public static Observable<BaseResponseBody<CaseDetailBean>> getSchemeDetailByWorks(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getSchemeDetailByWorks(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * First RQS scheme step, posting a RuQiangShiPost and receiving a CustomRoomCase; the post
     * object is passed by reference to the service call.
     */
    public static Observable<BaseResponseBody<CustomRoomCase>> getSchemeRQS_step1(RuQiangShiPost ruQiangShiPost, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getSchemeRQS_step1(ruQiangShiPost).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * YM scheme request posting a YMPost; its result type is CustomRoomCase2, not the
     * CustomRoomCase of the RQS and QW steps.
     */
    public static Observable<BaseResponseBody<CustomRoomCase2>> getSchemeYM(YMPost ymPost, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getSchemeYM(ymPost).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * First QW scheme step driven by a string-to-string map of parameters; keys and values are
     * forwarded without checks.
     */
    public static Observable<BaseResponseBody<CustomRoomCase>> getSchemeQW_step1(Map<String, String> map, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getSchemeQW_step1(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * ZHG scheme request from a parameter map, returning CustomRoomCase like the QW step.
     */
    public static Observable<BaseResponseBody<CustomRoomCase>> getZHG(Map<String, String> map, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getZHG(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * XGG scheme request from a parameter map; like getSchemeYM it yields CustomRoomCase2.
     */
    public static Observable<BaseResponseBody<CustomRoomCase2>> getXGG(Map<String, String> body, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getXGG(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * BZ scheme information from a parameter map, returned as an OpenStanderResultCase rather than
     * a room case type.
     */
    public static Observable<BaseResponseBody<OpenStanderResultCase>> getSchemeBZInfo(Map<String, String> body, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getSchemeBZInfo(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * ZHGYYST scheme request from a parameter map, returning a CustomRoomCase.
     */
    public static Observable<BaseResponseBody<CustomRoomCase>> getSchemeZHGYYST(Map<String, String> map, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getSchemeZHGYYST(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The SchemesBean is wrapped in a new SchemeBeanTemp on the calling thread while the chain is
     * built, before subscribeOn applies; any exception from that constructor is thrown directly
     * here and never passes through ExceptionHandle.
     */
    public static Observable<BaseResponseBody<SchemeSaveResult>> storeTemp(SchemesBean schemesBean, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .storeTemp(new SchemeBeanTemp(schemesBean)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * ZHGSJSC scheme request from a parameter map, returning a CustomRoomCase.
     */
    public static Observable<BaseResponseBody<CustomRoomCase>> getSchemeZHGSJSC(Map<String, String> map, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getSchemeZHGSJSC(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Stores an RQS scheme from a RuQiangShiSavePost and returns a SchemeSaveResult, the result
     * type shared by every store method here.
     */
    public static Observable<BaseResponseBody<SchemeSaveResult>> storeRQS(RuQiangShiSavePost ruQiangShiSavePost, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .storeRQS(ruQiangShiSavePost).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Stores a QW scheme from a string-to-object map, so values of any type go into the request
     * without local checks.
     */
    public static Observable<BaseResponseBody<SchemeSaveResult>> storeQW(Map<String, Object> map, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .storeQW(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Stores a BZ scheme; the parameter is a BZSavePost even though it is named
     * ruQiangShiSavePost.
     */
    public static Observable<BaseResponseBody<SchemeSaveResult>> storeBZ(BZSavePost ruQiangShiSavePost, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .storeBZ(ruQiangShiSavePost).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Stores a ZHG scheme using the same RuQiangShiSavePost type as storeRQS, with a different
     * endpoint.
     */
    public static Observable<BaseResponseBody<SchemeSaveResult>> storeZHG(RuQiangShiSavePost ruQiangShiSavePost, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .storeZHG(ruQiangShiSavePost).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Stores an XGG scheme from a RuQiangShiSavePost and returns a SchemeSaveResult.
     */
    public static Observable<BaseResponseBody<SchemeSaveResult>> storeXGG(RuQiangShiSavePost ruQiangShiSavePost, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .storeXGG(ruQiangShiSavePost).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Stores a ZHGSJSC scheme, again reusing RuQiangShiSavePost as the request body type.
     */
    public static Observable<BaseResponseBody<SchemeSaveResult>> storeZHGSJSC(RuQiangShiSavePost ruQiangShiSavePost, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .storeZHGSJSC(ruQiangShiSavePost).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Store call for ZHGYYST schemes; note the separate schemeZHGYYST method below is the update
     * form that takes a SchemeUpdatePost.
     */
    public static Observable<BaseResponseBody<SchemeSaveResult>> schemeZHGYYST_Store(RuQiangShiSavePost ruQiangShiSavePost, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .schemeZHGYYST_Store(ruQiangShiSavePost).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Stores a YM scheme from its own YMSavePost type rather than RuQiangShiSavePost.
     */
    public static Observable<BaseResponseBody<SchemeSaveResult>> storeYM(YMSavePost ymSavePost, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .storeYM(ymSavePost).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Updates an RQS scheme; the result is a raw BaseResponseBody with no type argument, so
     * subscribers work with an unparameterized body.
     */
    public static Observable<BaseResponseBody> updateRQS(SchemeUpdatePost schemesBean, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .updateRQS(schemesBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Updates a ZHG scheme through SchemeUpdatePost, with the same raw result type as updateRQS.
     */
    public static Observable<BaseResponseBody> updateZHG(SchemeUpdatePost schemesBean, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .updateZHG(schemesBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Updates an XGG scheme through SchemeUpdatePost.
     */
    public static Observable<BaseResponseBody> updateXGG(SchemeUpdatePost schemesBean, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .updateXGG(schemesBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Updates a ZHGSJSC scheme through SchemeUpdatePost, returning a raw BaseResponseBody.
     */
    public static Observable<BaseResponseBody> updateZHGSJSC(SchemeUpdatePost schemesBean, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .updateZHGSJSC(schemesBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Updates a YM scheme; it takes a YMUpdatePost instead of SchemeUpdatePost, mirroring
     * storeYM's separate post type.
     */
    public static Observable<BaseResponseBody> updateYM(YMUpdatePost schemesBean, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .updateYM(schemesBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Updates a BZ scheme from a BZUpdatePost.
     */
    public static Observable<BaseResponseBody> updateBZ(BZUpdatePost schemesBean, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .updateBZ(schemesBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Updates a QW scheme from a string-to-object map, matching the map-based storeQW.
     */
    public static Observable<BaseResponseBody> updateQW(Map<String, Object> schemesBean, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .updateQW(schemesBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Update form for ZHGYYST schemes despite lacking an update prefix; it takes a
     * SchemeUpdatePost and returns a raw BaseResponseBody.
     */
    public static Observable<BaseResponseBody> schemeZHGYYST(SchemeUpdatePost schemesBean, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .schemeZHGYYST(schemesBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Price calculation for an RQS scheme by its id string, returning a CaculateMoneyResult.
     */
    public static Observable<BaseResponseBody<CaculateMoneyResult>> caculateRQS(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .caculateRQS(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Price calculation for a ZHG scheme, same result type as caculateRQS.
     */
    public static Observable<BaseResponseBody<CaculateMoneyResult>> caculateZHG(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .caculateZHG(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }


    /**
     * Price calculation for a YM scheme by id, bound to the view.
     */
    public static Observable<BaseResponseBody<CaculateMoneyResult>> caculateYM(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .caculateYM(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Price calculation for a QW scheme, returning a CaculateMoneyResult.
     */
    public static Observable<BaseResponseBody<CaculateMoneyResult>> caculateQW(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .caculateQW(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Price calculation for a BZ scheme by id.
     */
    public static Observable<BaseResponseBody<CaculateMoneyResult>> caculateBZ(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .caculateBZ(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Price calculation through the caculateTV endpoint, returning a CaculateMoneyResult.
     */
    public static Observable<BaseResponseBody<CaculateMoneyResult>> caculateTV(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .caculateTV(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Price calculation through the caculateSZ endpoint, same result type and chain as the other
     * price calls.
     */
    public static Observable<BaseResponseBody<CaculateMoneyResult>> caculateSZ(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .caculateSZ(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Price calculation for hung cupboard schemes, returning a CaculateMoneyResult.
     */
    public static Observable<BaseResponseBody<CaculateMoneyResult>> caculateHungCupBoard(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .caculateHungCupBoard(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The one price call here whose payload is YMJCaculateMoneyResult instead of
     * CaculateMoneyResult, so its subscriber reads a different result class.
     */
    public static Observable<BaseResponseBody<YMJCaculateMoneyResult>> caculateYMJ(String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .caculateYMJ(schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Recommended cases for the criteria in a RecommendWorkPost, returned as a RecommendCase.
     */
    public static Observable<BaseResponseBody<RecommendCase>> getRecommendCase(RecommendWorkPost recommendWorkPost, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getRecommendCase(recommendWorkPost).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Detail of one recommended case by numeric id, returned as a CaseDetailBean.
     */
    public static Observable<BaseResponseBody<CaseDetailBean>> getRecommendCaseDetail(int caseId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getRecommendCaseDetail(caseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Component combinations from a string-to-string parameter map, returned as a ColorList of
     * CombineBean.
     */
    public static Observable<BaseResponseBody<ColorList<CombineBean>>> getComponentsCombine(Map<String, String> map, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getComponentsCombine(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Saves a share record for a scheme, user and type, forwarded in that order; userId is a long,
     * so it is not narrowed to int on the way to the service.
     */
    public static Observable<BaseResponseBody<ShareSaveResult>> saveShare(String schemeId, long userId, int type, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .saveShare(schemeId, userId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Creates one YMJ scheme for a location string from a YMJAreaDataBean and returns a
     * YMJSchemeRoomCase.
     */
    public static Observable<BaseResponseBody<YMJSchemeRoomCase>> createSingleYMJScheme(String location, YMJAreaDataBean bean, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .createSingleYMJScheme(location, bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * YMJ cabinet list for a location and scheme id, returned as a YMJSchemeListBean.
     */
    public static Observable<BaseResponseBody<YMJSchemeListBean>> getYMJCabinets(String location, String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getYMJCabinets(location, schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Marks a YMJ scheme complete for a location; the response payload is typed as a String.
     */
    public static Observable<BaseResponseBody<String>> completeYMJ(String location, String schemeId, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .completeYMJ(location, schemeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Sends a product count for a location and scheme; the payload is typed as a plain Object, so
     * subscribers must cast anything they read from it.
     */
    public static Observable<BaseResponseBody<Object>> updateProduct(String location, String schemeId, int count, BaseView view) {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .updateProduct(location, schemeId, count).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Cabinet colour list with no arguments and no view binding, returned as a CabinetColor object
     * rather than the ColorList used by cabinetColor.
     */
    public static Observable<BaseResponseBody<CabinetColor>> getCabinetColorList() {
        return BaseApi.getRetrofitInstance().create(CustomService.class)
                .getCabinetColorList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }


}
