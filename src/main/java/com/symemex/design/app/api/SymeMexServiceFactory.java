/*
 * Gives the app one static entry point per SymeMexService endpoint. Each method asks BaseApi for
 * the Retrofit instance, creates a fresh service proxy, calls the matching interface method, and
 * attaches the scheduler and error chain described on the class. The class keeps no fields, so
 * calls are independent and may be made from any thread. A few wrappers reshape arguments before
 * the call: paySaveCouponList chooses an overload, withdrawal fixes account_type, and getUserList
 * drops its first argument.
 */
package com.symemex.design.app.api;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.throwable.ExceptionHandle;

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

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static wrappers around SymeMexService that all apply the same chain. The request runs on the
 * io scheduler, and results and errors reach the subscriber on the Android main thread. Any error
 * is replaced by whatever ExceptionHandle.handleException returns. Nothing is sent until the
 * returned Observable is subscribed, and each subscription sends the request again.
 */
public class SymeMexServiceFactory {


    /**
     * In the chain, observeOn sits before onErrorResumeNext, so ExceptionHandle.handleException
     * runs on the main thread after the error has hopped there. unsubscribeOn(io) moves the
     * cancellation of an in-flight call off the main thread.
     */
    public static Observable<BaseResponseBody<HomeData>> getHomeData() {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Same chain as getHomeData with no arguments; the path used here is lowercase "customized",
     * and Retrofit sends it exactly as written.
     */
    public static Observable<BaseResponseBody<EnterpriseInfo>> getEnterpriseInfo() {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getEnterpriseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    // The first argument is not sent with the request.
    public static Observable<BaseResponseBody<UserList>> getUserList(String input, int pageIndex, int pageSize) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getUserList(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Reaches the three-parameter interface overload, so an existing remark or test end time is
     * not part of this request.
     */
    public static Observable<BaseResponseBody> saveUserInfo(int id, String mobile, String user_name) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .saveUserInfo(id, mobile, user_name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    public static Observable<BaseResponseBody> saveUserInfo(int id, String mobile, String user_name, String remark, Long test_end_time) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .saveUserInfo(id, mobile, user_name, remark, test_end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Deletion is issued as a GET with id in the query string, so repeating the subscription sends
     * the delete again.
     */
    public static Observable<BaseResponseBody> userDelete(int id) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .userDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }


    /**
     * A null mobile is left out of the query rather than sent as an empty value.
     */
    public static Observable<BaseResponseBody<CouponList>> getSaveCouponList(String mobile) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getSaveCouponList(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Chooses the interface overload before building the shared chain, so both paths get identical
     * threading and error mapping.
     */
    public static Observable<BaseResponseBody> paySaveCouponList(int id, String code, String mobile, String pay_type, String trade_type, int scheme_id) {
        Observable<BaseResponseBody> observable;

        // A scheme_id of 0 leaves the scheme_id field out of the request.
        if (scheme_id == 0) {
            // Example: scheme_id 0 sends only id, code, mobile, pay_type and trade_type.
            observable = BaseApi
                    .getRetrofitInstance()
                    .create(SymeMexService.class)
                    .paySaveCouponList(id, code, mobile, pay_type, trade_type);
        } else {
            // Example: scheme_id 7 sends the same five fields plus scheme_id=7.
            observable = BaseApi
                    .getRetrofitInstance()
                    .create(SymeMexService.class)
                    .paySaveCouponList(id, code, mobile, pay_type, trade_type, scheme_id);
        }

        // The chain is attached once to whichever Observable the branch produced, so a change to
        // threading or error handling needs to be made only here for this method.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * pageIndex and pageSize are passed through unchanged; whether pages start at 0 or 1 is
     * decided by the server.
     */
    public static Observable<BaseResponseBody<HistoryList>> getSaveCouponUseHistory(int pageIndex, int pageSize) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getSaveCouponUseHistory(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Same paging pass-through as getSaveCouponUseHistory, against the recharge history endpoint,
     * and it parses into the same HistoryList type.
     */
    public static Observable<BaseResponseBody<HistoryList>> getSaveCouponRechargeHistory(int pageIndex, int pageSize) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getSaveCouponRechargeHistory(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Takes no arguments and maps the response onto CouponStatistics.
     */
    public static Observable<BaseResponseBody<CouponStatistics>> getSaveCouponStatistics() {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getSaveCouponStatistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The paging values reach the server as POST form fields, because that is how the interface
     * method declares them.
     */
    public static Observable<BaseResponseBody<MessageList>> getMessageList(int pageIndex, int pageSize) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getMessageList(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The single string is posted unchanged as the message_ids form field.
     */
    public static Observable<BaseResponseBody> readMessage(String message_id) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .readMessage(message_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * category_id is a String here while the color calls use int ids; it is posted as a form field
     * along with the paging values.
     */
    public static Observable<BaseResponseBody<ShowSchemeList>> getInspiringCaseList(String category_id, int pageIndex, int pageSize) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getInspiringCaseList(category_id, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Fetches the category list whose ids feed category_id in getInspiringCaseList.
     */
    public static Observable<BaseResponseBody<SchemeCategoryList>> getCategory() {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Posts scheme_id as a form field; each subscription posts again, so a resubscribed Observable
     * counts twice.
     */
    public static Observable<BaseResponseBody> addBrowseCount(String scheme_id) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .addBrowseCount(scheme_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Paging values go in the GET query, unlike getMessageList.
     */
    public static Observable<BaseResponseBody<ColorList>> getColorList(int pageIndex, int pageSize) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getColorList(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * No arguments; the response is parsed as ColorCategoryList.
     */
    public static Observable<BaseResponseBody<ColorCategoryList>> getColorCategoryList() {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getColorCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The caller builds the RequestBody, including its media type, and it is uploaded as the
     * category_data part without change.
     */
    public static Observable<BaseResponseBody> saveColorCategoryList(RequestBody requestBody) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .saveColorCategoryList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * category_id is posted as a form field; an int 0 is still sent as "0".
     */
    public static Observable<BaseResponseBody> deleteColorCategory(int category_id) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .deleteColorCategory(category_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Like the interface method, yields an untyped BaseResponseBody for the caller to unpack.
     */
    public static Observable<BaseResponseBody> getColorDetail(int color_id) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getColorDetail(color_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    public static Observable<BaseResponseBody> colorEdit(Map<String, Object> color_data) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .colorEdit(color_data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Posts color_id as a single form field.
     */
    public static Observable<BaseResponseBody> deleteColor(int color_id) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .deleteColor(color_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Issued as a bodiless POST, so nothing but the path identifies what is asked for.
     */
    public static Observable<BaseResponseBody<PromoteInfo>> getPromoteInfo() {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getPromoteInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The long id is written in full in the query, so 5000000000L goes out as
     * commission_id=5000000000.
     */
    public static Observable<BaseResponseBody<CommissionInfoData>> getCommissionInfo(long commission_id) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getCommissionInfo(commission_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Posts id together with the paging values as form fields and parses the reply as
     * CommissionRecords.
     */
    public static Observable<BaseResponseBody<CommissionRecords>> getPromoteList(int id, int pageIndex, int pageSize) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getPromoteList(id, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Parses into the same CommissionRecords type as getPromoteList, but pages through the GET
     * query instead of a form body.
     */
    public static Observable<BaseResponseBody<CommissionRecords>> getCommissionHistory(int pageIndex, int pageSize) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getCommissionHistory(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The public name differs from the interface method it calls, getWithdrawalHistoryHistory; a
     * rename must change both sides.
     */
    public static Observable<BaseResponseBody<WithdrawalRecords>> getWithdrawalHistory(int pageIndex, int pageSize) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .getWithdrawalHistoryHistory(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * account_type is not taken from the caller: every withdrawal sends the fixed literal shown,
     * and the amount is written with Float.toString, so 0.1f goes out as 0.1.
     */
    public static Observable<BaseResponseBody> withdrawal(String account_number, String account_user_name, float withdrawal_amount) {
        return BaseApi
                .getRetrofitInstance()
                .create(SymeMexService.class)
                .withdrawal(account_number, account_user_name, withdrawal_amount, "alipay")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }
}
