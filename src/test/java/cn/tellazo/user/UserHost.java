package cn.tellazo.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dkutil.Md5SaltUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.host.AppHost;

import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.BackendServer;

/**
 * The app as it is once the user accepted the agreement: the backend stand-in, ARouter started anew
 * with the route tables, and the application's SDK start (which resolves the user manager).
 */
final class UserHost {

    private UserHost() {
    }

    static BackendServer start() throws Exception {
        BackendServer server = AppHost.startBackend();
        AppHost.agreeAnew();
        DKApplication.resetUserInfo();
        return server;
    }

    /** Registers the mobile through the API and keeps the new user signed in, as the register screen does. */
    static User signIn(BackendServer server, String mobile) throws Exception {
        return AppHost.signIn(server, mobile);
    }

    /** Registers the mobile with the password through the API, as the register screen does. */
    static void register(BackendServer server, String mobile, String password) throws Exception {
        UserService service = BaseApi.getRetrofitInstance().create(UserService.class);
        service.sendSms("reg", mobile).toBlocking().single();
        service.register(mobile, server.smsCode(mobile), Md5SaltUtil.getMD5(password)).toBlocking().single();
    }

    /** Picks a small picture from the album in the photo dialog the screen shows, as a user would. */
    static void pickPhoto(Activity activity) throws Exception {
        ListView items = ((AlertDialog) AppHost.latestDialog()).getListView();
        items.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Whether a shown view under root has the text. */
    static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
