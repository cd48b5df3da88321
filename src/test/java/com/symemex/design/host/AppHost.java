package com.symemex.design.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.tellazo.dklibrary.api.store.StoreService;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dkutil.Md5SaltUtil;
import cn.tellazo.dklibrary.dkutil.SPUtils;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserService;
import cn.tellazo.user.pojo.TokenResult;
import server.BackendServer;

/**
 * Runs the app on the host as Android would: the backend stand-in on loopback with the app's API
 * and upload addresses pointed at it, the Application from the manifest (Robolectric makes it),
 * then activities from their intents; and saves what a window shows.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the backend stand-in on a free loopback port and points the app at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = new BackendServer();
        server.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("qiniu.upload.host", server.uploadUrl());
        System.setProperty("pic.host", server.picUrl());
        // A device has an id, which the token interceptor sends with every request; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        return server;
    }

    /** The privacy notice agreed, as SplashActivity records it: the SDKs (ARouter, user manager) start. */
    public static void agree() {
        SPUtils.getInstance("yd_app_info").put("isAgree", true);
        ((DKApplication) RuntimeEnvironment.getApplication()).iniSDK();
    }

    /** Registers the mobile on the backend stand-in with a code it issued and keeps the user signed in. */
    public static User signIn(BackendServer server, String mobile) throws Exception {
        UserService service = BaseApi.getRetrofitInstance().create(UserService.class);
        service.sendSms("reg", mobile).toBlocking().single();
        BaseResponseBody<TokenResult> body = service.register(mobile, server.smsCode(mobile), Md5SaltUtil.getMD5("abc123"))
                .toBlocking().single();
        User user = body.data.user_info;
        user.setToken(body.data.token);
        DKApplication.saveUserInfo(user, false);
        return user;
    }

    /**
     * ARouter keeps the application of an earlier test in this JVM: it starts anew (its destroy
     * works in debug mode only) before the agreement starts the SDKs.
     */
    public static void agreeAnew() {
        ARouter.openDebug();
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().destroy();
        agree();
    }

    /** Makes the signed-in user VIP with save coupons; the app reads both from the user it keeps, fetched again as it does. */
    public static void becomeVip(BackendServer server, String mobile, int coupons) {
        server.setVip(mobile, true);
        server.setCoupons(mobile, coupons);
        User fresh = BaseApi.getRetrofitInstance().create(UserService.class).getUserInfo().toBlocking().single().data.user_info;
        fresh.setToken(DKApplication.getToken());
        DKApplication.saveUserInfo(fresh, false);
    }

    /** The signed-in user's stored schemes of the type, as the server lists them. */
    public static List<MySchemesCase.ListBean> mySchemes(String type) {
        return BaseApi.getRetrofitInstance().create(StoreService.class).getMySchemes(type, 1, 10).toBlocking().single().data.getList();
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return start(activity, null);
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        return controller.get();
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity startNext(Activity from) throws ClassNotFoundException, InterruptedException {
        // ARouter hands a navigation to its interceptors on another thread, then starts it on the main one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return start(type, next);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Waits as waitFor does, letting the screens' own delays (posted for later) come due. */
    public static boolean advanceUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, millis);
    }

    /** A tap as a finger gives it: down and up at the view's centre, on the window (an activity's or a dialog's) that holds it. */
    public static void touch(View view) throws InterruptedException {
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f, 0);
    }

    /** A finger on the view's window at the point (x, y) of the view: down there, up where it ends after moving up by rise. */
    public static void touch(View view, float x, float y, float rise) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        x += at[0];
        y += at[1];
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10 && rise != 0; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * step, MotionEvent.ACTION_MOVE, x, y - rise * step / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, x, y - rise, 0));
        waitFor(() -> true, 0);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Saves the view's picture as target/NAME.png (needs Robolectric's native graphics mode) and its
     * view tree with the texts shown as target/NAME.txt.
     */
    public static void save(View root, String name) throws IOException {
        File dir = new File("target");
        dir.mkdirs();
        StringBuilder tree = new StringBuilder();
        describe(root, 0, tree);
        Files.write(new File(dir, name + ".txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
