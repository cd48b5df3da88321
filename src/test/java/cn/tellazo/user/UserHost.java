package cn.tellazo.user;

import android.provider.Settings;

import cn.tellazo.dklibrary.ArouterConstant;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dkutil.Md5SaltUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserService;
import cn.tellazo.user.pojo.TokenResult;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.host.AppHost;

import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The app as it is once the user accepted the agreement: the backend stand-in, ARouter with the
 * user manager route, and the application's SDK start (which resolves the user manager).
 */
final class UserHost {

    private UserHost() {
    }

    static BackendServer start() throws Exception {
        BackendServer server = AppHost.startBackend();
        DKApplication app = (DKApplication) RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID, which every request sends as its udid header.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ARouter.init(app);
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(ArouterConstant.USER_MANAGER,
                RouteMeta.build(RouteType.PROVIDER, IUserManagerImpl.class, ArouterConstant.USER_MANAGER, "Iuser", null, -1, Integer.MIN_VALUE)));
        app.iniSDK();
        DKApplication.resetUserInfo();
        return server;
    }

    /** Registers the mobile through the API and keeps the new user signed in, as the register screen does. */
    static User signIn(BackendServer server, String mobile) throws Exception {
        UserService service = BaseApi.getRetrofitInstance().create(UserService.class);
        service.sendSms("reg", mobile).toBlocking().single();
        BaseResponseBody<TokenResult> body = service.register(mobile, server.smsCode(mobile), Md5SaltUtil.getMD5("abc123"))
                .toBlocking().single();
        User user = body.data.user_info;
        user.setToken(body.data.token);
        DKApplication.saveUserInfo(user, false);
        return user;
    }

    /** Registers the mobile with the password through the API, as the register screen does. */
    static void register(BackendServer server, String mobile, String password) throws Exception {
        UserService service = BaseApi.getRetrofitInstance().create(UserService.class);
        service.sendSms("reg", mobile).toBlocking().single();
        service.register(mobile, server.smsCode(mobile), Md5SaltUtil.getMD5(password)).toBlocking().single();
    }
}
