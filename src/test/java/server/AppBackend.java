package server;

import android.content.Context;
import android.provider.Settings;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.user.IUserManagerImpl;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.TokenResult;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.schedulers.Schedulers;

/**
 * For tests under Robolectric: the stand-in server on loopback with the app pointed at it (the
 * API, upload-host and picture-host properties, its user manager for the token), results
 * delivered on the calling thread.
 */
public final class AppBackend {

    public final BackendServer server = new BackendServer();
    private final IUserManagerImpl users = new IUserManagerImpl();

    /** A view with no lifecycle: requests simply run to their end. */
    public final BaseView view = new BaseView() {
        @Override
        public <T> Observable.Transformer<T, T> bindToLifecycle() {
            return o -> o;
        }

        @Override
        public void error(Throwable throwable) {
        }

        @Override
        public void error(String msg) {
        }

        @Override
        public void error(int errorResource) {
        }

        @Override
        public void showProgressDialog() {
        }

        @Override
        public void hideProgressDialog() {
        }

        @Override
        public void showEmpty(int resId, int... texts) {
        }
    };

    public AppBackend() throws Exception {
        server.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("qiniu.upload.host", server.uploadUrl());
        System.setProperty("pic.host", server.picUrl());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        Context app = RuntimeEnvironment.getApplication();
        // A device has an id; the token interceptor sends it with every request.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        setStatic("context", app);
        users.init(app);
        setStatic("navigation", users);
    }

    public void close() {
        server.stop();
        System.clearProperty("api.base.url");
        System.clearProperty("qiniu.upload.host");
        System.clearProperty("pic.host");
        RxAndroidPlugins.getInstance().reset();
    }

    /** Registers through the app's calls, with the code the server issued. */
    public TokenResult register(String mobile, String password) {
        UserServiceFactory.sendSms("reg", mobile).toBlocking().single();
        return UserServiceFactory.register(mobile, server.smsCode(mobile), password)
                .map(new HttpResultFunc<>()).toBlocking().single();
    }

    /** Registers and saves the user as the app does, so later requests carry the token. */
    public void login(String mobile) {
        TokenResult result = register(mobile, "0123456789abcdef");
        result.user_info.setToken(result.token);
        users.saveUserInfo(result.user_info, false);
    }

    private static void setStatic(String name, Object value) throws Exception {
        Field f = DKApplication.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
