/*
 * Keeps the signed-in user in a private SharedPreferences store and in the cached mUser field, and
 * is exposed as an ARouter service. init must run before anything that touches mSp. saveUserInfo
 * writes both copies and can post E_RefreshToken, isLogin always reloads from the store, and
 * getUserInfo, getToken and getUserId fill the cache only when it is empty. registerPhone and
 * checkSoftPermissions call UserServiceFactory through RxJava, and a 401 from the permission check
 * runs targetLogin through CheckLoginAspect.
 */
package cn.tellazo.user;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.tellazo.ali.IUserManager;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_RefreshToken;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.PreferenceUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.dklibrary.pojo.user.UserStatusBean;
import cn.tellazo.dklibrary.throwable.ApiException;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.TokenResult;
import cn.zero.aop.CheckLoginAspect;
import cn.zero.lib.CheckLogin;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/Iuser/user_manager")
public class IUserManagerImpl implements IUserManager<User> {

    private static final String SPName = "yduserinfo";
    private SharedPreferences mSp;

    private User mUser;


    @Override
    public void init(Context context) {
        // The store comes from the application context, and the passed context only supplies the
        // MODE_PRIVATE constant, so the same file is opened whichever caller runs init.
        mSp = DKApplication.getContext().getSharedPreferences(SPName, context.MODE_PRIVATE);
    }


    @Override
    public void saveUserInfo(User user, boolean needRefresh) {
        // A null user is ignored, so the cache, the store and the refresh event are all left as
        // they were.
        if (user == null) {
            return;
        }
        mUser = user;
        PreferenceUtil.saveBeanValue(mSp, user);
        if(needRefresh){
            AppBus.getInstance().post(new E_RefreshToken());
        }

    }

    @Override
    public boolean isLogin() {
        // Reloads from the store on every call and overwrites the cache, so this returns false
        // after resetUserInfo, and a stored user whose id is 0 also counts as logged out.
        mUser = PreferenceUtil.getBeanValue(mSp, User.class);

        if (mUser == null || mUser.getUser_id() == 0) {
            return false;
        }

        return true;
    }

    @Override
    public User getUserInfo() {
        if (mUser == null) {
            // Reads the raw user_id key first; when it is missing or 0, an empty User is created
            // and cached, and it stays the answer until saveUserInfo, isLogin or resetUserInfo
            // replaces mUser.
            if (mSp.getInt("user_id", 0) != 0) {
                mUser = PreferenceUtil.getBeanValue(mSp, User.class);
            } else {
                mUser = new User();
            }

        }
        return mUser;
    }

    @Override
    public void resetUserInfo() {
        SharedPreferences.Editor edit = mSp.edit();
        // clear removes every key in this store, not only the user bean; apply writes to disk
        // asynchronously, and clearing mUser makes the next getUserInfo reread the store.
        edit.clear().apply();
        mUser = null;
    }

    @Override
    public void registerPhone(Activity activity, String token, UserCallBack callBack) {
        UserServiceFactory.registerPhone(token).map(new HttpResultFunc<TokenResult>())
                .subscribe(new RxSubscriber<TokenResult>() {

                    @Override
                    public void _next(TokenResult result) {
                        // The token arrives beside user_info rather than inside it, so it is
                        // copied onto the user before saving, which lets getToken find it later.
                        User user = result.user_info;
                        user.setToken(result.token);
                        saveUserInfo(user,true);
                        callBack.onFinish(true);
                    }

                    @Override
                    public void _error(Throwable throwable) {
                        DkToastUtil.toToast("登录异常，您可以选择其它登录方式");
                        callBack.onFinish(false);

                    }
                });

    }


    @Override
    public void checkSoftPermissions(CheckVipCallback callback) {
        // Sends the current token; the status goes to the callback unchanged, and -1 is what the
        // callback receives on any failure.
        UserServiceFactory.checkSoftPermissions(getToken()).map(new HttpResultFunc<UserStatusBean>())
                .subscribe(new RxSubscriber<UserStatusBean>() {
                    @Override
                    public void _next(UserStatusBean userStatusBean) {
                        callback.onCheckResult(userStatusBean.getStatus());
                    }

                    @Override
                    public void _error(Throwable throwable) {
                        if(throwable instanceof ApiException){
                            // Only an ApiException with response code 401 sends the user to login;
                            // every error still shows a toast and reports -1.
                            if(((ApiException) throwable).responseCode == 401){
                                targetLogin();
                            }
                        }
                        DkToastUtil.throwableToast(throwable);
                        callback.onCheckResult(-1);
                    }
                });
    }

    /**
     * Calling it hands a closure over the empty body, plus this method's CheckLogin annotation
     * with request code 999, to CheckLoginAspect; anything the aspect throws comes back wrapped in
     * a RuntimeException.
     */
    @CheckLogin(requesrCode = 999)
    private void targetLogin() {
        // Woven like the other CheckLogin methods: the aspect runs the body through AjcClosure1.
        Factory factory = new Factory("IUserManagerImpl.java", IUserManagerImpl.class);
        JoinPoint.StaticPart part = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "targetLogin", "cn.tellazo.user.IUserManagerImpl", "", "", "", "void"), 142);
        try {
            CheckLoginAspect.aspectOf().CheckLoginProccess(new IUserManagerImpl$AjcClosure1(new Object[]{this, Factory.makeJP(part, this, this)}).linkClosureAndJoinPoint(69648),
                    IUserManagerImpl.class.getDeclaredMethod("targetLogin").getAnnotation(CheckLogin.class));
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Empty, so proceeding inside the aspect does nothing, and the effect of targetLogin comes
     * from the aspect alone.
     */
    static final void targetLogin_aroundBody0(IUserManagerImpl impl, JoinPoint point) {
    }

    @Override
    public String getToken() {
        // Falls back to getUserInfo, so null comes back only when that yields no user; otherwise
        // the user's token is returned.
        if(mUser == null){
            mUser  = getUserInfo();
        }
        if(mUser == null){
            return null;
        }else {
            return mUser.getToken();
        }
    }

    @Override
    public int getUserId() {

        // Same fallback as getToken; callers get 0 when no user object is available.
        if(mUser == null){
            mUser  = getUserInfo();
        }
        if(mUser == null){
            return 0;
        }else {
            return mUser.getUser_id();
        }
    }



}
