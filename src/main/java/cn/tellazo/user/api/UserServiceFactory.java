/*
 * Builds an RxJava Observable for each user-account request from the UserService Retrofit
 * interface and returns it without subscribing, so the caller decides when it runs. Methods up to
 * getMyGiftList write the scheduler and error chain out in full; those from changeUsername on get
 * the same chain through service() and onIo. A method that takes a BaseView calls
 * view.bindToLifecycle() while building, so a null view fails at once with a NullPointerException.
 * No state is kept between calls: each method asks BaseApi for the Retrofit instance and creates
 * the service anew.
 */
package cn.tellazo.user.api;

import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.pojo.user.UserStatusBean;
import cn.tellazo.dklibrary.throwable.ExceptionHandle;
import cn.tellazo.user.pojo.MyBenefitCase;
import cn.tellazo.user.pojo.MyGiftInfo;
import cn.tellazo.user.pojo.SoftVipPrice;
import cn.tellazo.user.pojo.MyBenefitDetailCase;
import cn.tellazo.user.pojo.MyWithdrawDetailCase;
import cn.tellazo.user.pojo.MyWithdrawRecordCase;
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
import cn.tellazo.user.pojo.ticket.MyTicket;
import cn.tellazo.user.pojo.ticket.MyTicketResponseCase;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static wrappers around UserService with the chain of the other service factories: the request
 * runs on io, results arrive on the main thread, unsubscription goes to io, and errors are
 * replaced by ExceptionHandle.handleException. The overloads that take a BaseView also end with
 * that view's lifecycle. Arguments are passed to the service unchanged.
 */
public final class UserServiceFactory {

    /**
     * Returns an untyped BaseResponseBody; sms_type and mobile go to UserService.sendSms in this
     * order.
     */
    public static Observable<BaseResponseBody> sendSms(String sms_type, String mobile) {
        // onErrorResumeNext is last, so an error from any step above reaches it after observeOn
        // and is swapped on the main thread for whatever ExceptionHandle.handleException returns;
        // the subscriber only ever sees that mapped error.
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .sendSms(sms_type, mobile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Takes the same first two arguments as sendSms, passed in the same order, with code added.
     */
    public static Observable<BaseResponseBody> validateCode(String sms_type, String mobile, String code) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .validateCode(sms_type, mobile, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The typed body carries a TokenResult; nothing here stores it, so any token must be kept by
     * the subscriber.
     */
    public static Observable<BaseResponseBody<TokenResult>> register(String mobile, String code, String password) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .register(mobile, code, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The lifecycle binding is composed before onErrorResumeNext, so the error mapping also covers
     * the bound stream. view must not be null, because bindToLifecycle() is called while the chain
     * is built, before any subscription.
     */
    public static Observable<BaseResponseBody<TokenResult>> appLogin(String mobile, String password, BaseView view) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .appLogin(mobile, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Has no view, so no lifecycle applies; only the stream's own end or the caller's
     * unsubscription stops it.
     */
    public static Observable<BaseResponseBody<TokenResult>> loginPhone(String mobile, String code) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .loginPhone(mobile, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Same arguments in the same order as register and resetPassword, but the body comes back
     * untyped.
     */
    public static Observable<BaseResponseBody> bind(String mobile, String code, String password) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .bind(mobile, code, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Sends no request arguments; the view only supplies the lifecycle binding.
     */
    public static Observable<BaseResponseBody> logOut(BaseView view) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .logOut().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    public static Observable<BaseResponseBody> resetPassword(String mobile, String code, String password) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .resetPassword(mobile, code, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Unbound overload, identical to getUserInfo(BaseView) except that no lifecycle is applied, so
     * it keeps running past any screen unless the subscriber unsubscribes.
     */
    public static Observable<BaseResponseBody<TokenResult>> getUserInfo() {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    public static Observable<BaseResponseBody<TokenResult>> getUserInfo(BaseView view) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * access_token is the only argument; the body is a TokenResult like register's.
     */
    public static Observable<BaseResponseBody<TokenResult>> registerPhone(String access_token) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .registerPhone(access_token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * The token is passed in explicitly, and nothing in this class holds a token; the body is
     * typed as UserStatusBean.
     */
    public static Observable<BaseResponseBody<UserStatusBean>> checkSoftPermissions(String token) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .checkSoftPermissions(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * id is an int, so there is no null case; it goes to the service as given, with no range
     * check.
     */
    public static Observable<BaseResponseBody<ClassifyPosts>> getClassifyPosts(int id, BaseView view) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .getClassifyPosts(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    public static Observable<BaseResponseBody<AllHelperCase>> getHelperClassify() {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .getHelperClassify().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * push_id and device_type are forwarded without validation, so a null or empty push_id reaches
     * the service unchanged.
     */
    public static Observable<BaseResponseBody> setPushId(String push_id, String device_type, BaseView view) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .setPushId(push_id, device_type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    public static Observable<BaseResponseBody> deleteMyScheme(String scheme_id) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .deleteMyScheme(scheme_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * buy_count is not checked, so zero or a negative count goes to the service as given.
     */
    public static Observable<BaseResponseBody<SoftVipPrice>> getSoftVipPrice(int buy_count) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .getSoftVipPrice(buy_count).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Arguments keep the order buy_count, code, pay_type, trade_type; the body is untyped, so the
     * subscriber gets no typed data from it.
     */
    public static Observable<BaseResponseBody> payForSoftVip(int buy_count, String code, String pay_type, String trade_type) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .payForSoftVip(buy_count, code, pay_type, trade_type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    public static Observable<BaseResponseBody> quitEnterprise() {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .quitEnterprise().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Six strings are forwarded in this exact order, and swapping two still compiles, so callers
     * must match oauth_type, oauth_id, union_id, nick_name, avatar, access_token.
     */
    public static Observable<BaseResponseBody<TokenResult>> thirdLogin(String oauth_type, String oauth_id, String union_id, String nick_name, String avatar, String access_token, BaseView view) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .thirdLogin(oauth_type, oauth_id, union_id, nick_name, avatar, access_token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * useCode and checkCode take the same invite_code and both return BaseResponseBody<Object>;
     * they differ only in the service method called.
     */
    public static Observable<BaseResponseBody<Object>> useCode(String invite_code, BaseView view) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .useCode(invite_code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    public static Observable<BaseResponseBody<Object>> checkCode(String invite_code, BaseView view) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .checkCode(invite_code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * sms_code is passed unchanged, and the view must be non-null for the lifecycle binding.
     */
    public static Observable<BaseResponseBody<Object>> logOff(String sms_code, BaseView view) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .logOff(sms_code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    public static Observable<BaseResponseBody<MyBenefitCase>> getMyBenefit() {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .getMyBenefit().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * page_index and page_size are plain ints forwarded as given; no paging state is kept here, so
     * the caller tracks which page to ask for next.
     */
    public static Observable<BaseResponseBody<MyGiftInfo>> getMyGiftList(int page_index, int page_size, BaseView view) {
        return BaseApi.getRetrofitInstance().create(UserService.class)
                .getMyGiftList(page_index, page_size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * From here on the chain comes from onIo, which applies the same schedulers and error mapping
     * as the inline methods above.
     */
    public static Observable<BaseResponseBody> changeUsername(String username) {
        return onIo(service().changeUsername(username));
    }

    public static Observable<BaseResponseBody> changeAvatar(String avatar) {
        return onIo(service().changeAvatar(avatar));
    }

    public static Observable<BaseResponseBody> changePassword(String password) {
        return onIo(service().changePassword(password));
    }

    /**
     * The lifecycle binding is composed after onIo, so here it follows the error mapping, whereas
     * the inline methods compose it before onErrorResumeNext.
     */
    public static Observable<BaseResponseBody> feedback(String content, BaseView view) {
        return onIo(service().feedback(content)).compose(view.bindToLifecycle());
    }

    /**
     * identity_front_src, identity_back_src and certificate_src are forwarded as plain strings,
     * unchecked, in the order shown.
     */
    public static Observable<BaseResponseBody> toBeDesigner(String name, String identity_num, String identity_front_src,
                                                            String identity_back_src, String certificate_src, String desc) {
        return onIo(service().toBeDesigner(name, identity_num, identity_front_src, identity_back_src, certificate_src, desc));
    }

    /**
     * money is an int passed without a range check, so zero or a negative value reaches the
     * service; the body is typed as WithdrawCase.
     */
    public static Observable<BaseResponseBody<WithdrawCase>> withdraw(int money, String account_name, String bank, String card_num, BaseView view) {
        return onIo(service().withdraw(money, account_name, bank, card_num)).compose(view.bindToLifecycle());
    }

    /**
     * page_index is an Integer and is passed on without a null check.
     */
    public static Observable<BaseResponseBody<MyWithdrawRecordCase>> getMyWithdrawRecord(Integer page_index, BaseView view) {
        return onIo(service().getMyWithdrawRecord(page_index)).compose(view.bindToLifecycle());
    }

    public static Observable<BaseResponseBody<MyWithdrawDetailCase>> getMyWithdrawDetail(int withdraw_id, BaseView view) {
        return onIo(service().getMyWithdrawDetail(withdraw_id)).compose(view.bindToLifecycle());
    }

    public static Observable<BaseResponseBody<HelpDetail>> getHelpDetail(int id, BaseView view) {
        return onIo(service().getHelpDetail(id)).compose(view.bindToLifecycle());
    }

    public static Observable<BaseResponseBody<MyBenefitDetailCase>> getMyBenefitDetail(String type, BaseView view) {
        return onIo(service().getMyBenefitDetail(type)).compose(view.bindToLifecycle());
    }

    /**
     * type is an Integer and may be null; page_index and page_size are ints, and all three go to
     * the service in this order.
     */
    public static Observable<BaseResponseBody<MyTicketResponseCase<MyTicket>>> getMyTicketList(Integer type, int page_index, int page_size) {
        return onIo(service().getMyTicketList(type, page_index, page_size));
    }

    /**
     * page_size comes before page_index here, unlike in getMyGiftList and getMyTicketList, and the
     * service call keeps that order.
     */
    public static Observable<BaseResponseBody<MyCollectResponseCase<ProductsBean>>> getMyProductCollections(Integer page_size, Integer page_index) {
        return onIo(service().getMyProductCollections(page_size, page_index));
    }

    /**
     * Same page_size, page_index order as getMyProductCollections.
     */
    public static Observable<BaseResponseBody<MyCollectResponseCase<WorkListBean>>> getMyWorksCollections(Integer page_size, Integer page_index) {
        return onIo(service().getMyWorksCollections(page_size, page_index));
    }

    public static Observable<BaseResponseBody<MyCollectResponseCase<ArticleListBean>>> getMyArticleCollections(Integer page_size, Integer page_index) {
        return onIo(service().getMyArticleCollections(page_size, page_index));
    }

    /**
     * Both parameters are forwarded in their given order, page_index then page_index2.
     */
    public static Observable<BaseResponseBody<MyCollectResponseCase<DecorateCollection>>> getDecorates(Integer page_index, Integer page_index2) {
        return onIo(service().getDecorates(page_index, page_index2));
    }

    /**
     * item_id and item_type go unchanged to the service; the body is untyped.
     */
    public static Observable<BaseResponseBody> cancelCollect(int item_id, String item_type) {
        return onIo(service().cancelCollect(item_id, item_type));
    }

    /**
     * product_ids is a single String forwarded as is; this method does no joining or splitting.
     */
    public static Observable<BaseResponseBody> batchCancelMyProductCollections(String product_ids) {
        return onIo(service().batchCancelMyProductCollections(product_ids));
    }

    /**
     * Calls Retrofit's create on each use, so every request gets a new UserService proxy from
     * whatever instance BaseApi.getRetrofitInstance() returns.
     */
    private static UserService service() {
        return BaseApi.getRetrofitInstance().create(UserService.class);
    }

    /**
     * The chain every call here uses: io for the request, main thread for the result, and
     * ExceptionHandle for errors.
     */
    private static <T> Observable<T> onIo(Observable<T> observable) {
        // Order matters here. subscribeOn moves subscription work to io, observeOn then delivers
        // events on the main thread, and onErrorResumeNext, placed last, maps errors from every
        // step before it, so the mapped error reaches the subscriber on the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }
}
