/*
 * Checks the personal info screen against the server's own record of the signed-in user. setUp
 * starts a server, signs MOBILE in and opens the screen. serverUser reads the user back over the
 * API, so each test compares what the screen or the app keeps with what the server returns. The
 * nickname and avatar tests each follow the screen that their tap starts.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserService;
import cn.tellazo.user.ui.personalinfo.PersonalInfo2Activity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The personal info screen: it shows the signed-in user as the server has them, a new nickname
 * is kept by the server, and a new avatar goes up through the qiniu path and is stored on the user.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    private static final String MOBILE = "13212345678";

    private BackendServer server;
    private PersonalInfo2Activity activity;

    @Before
    public void setUp() throws Exception {
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);
        activity = AppHost.start(PersonalInfo2Activity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Blocks on the getUserInfo call and returns its user_info, the server's current record of the
     * signed-in user.
     */
    private static User serverUser() {
        return BaseApi.getRetrofitInstance().create(UserService.class).getUserInfo().toBlocking().single().data.user_info;
    }

    @Test
    public void showsTheSignedInUser() throws Exception {
        TextView phone = activity.findViewById(R.id.tv_phone_number);
        // The phone text appears once the screen's data has arrived, so the test waits for it
        // before reading the nickname.
        assertTrue(AppHost.waitFor(() -> MOBILE.contentEquals(phone.getText()), 5000));
        assertEquals(serverUser().getUsername(), ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void changedNicknameIsKeptByTheServer() throws Exception {
        TextView nickname = activity.findViewById(R.id.tv_nickname);
        // Waits until a nickname is shown, so the edit screen opens with it filled in.
        assertTrue(AppHost.waitFor(() -> nickname.getText().length() > 0, 5000));
        activity.findViewById(R.id.ll_nickname).performClick();
        Activity modify = AppHost.startNext(activity);
        EditText edit = modify.findViewById(R.id.et_nickname);
        // The edit field must start with the nickname currently shown.
        assertEquals(nickname.getText().toString(), edit.getText().toString());

        edit.setText("小王");
        modify.findViewById(R.id.bt_save_nickname).performClick();

        // The edit screen closing marks the save as done; the name is then read back from the
        // server, not from the screen.
        assertTrue(AppHost.waitFor(modify::isFinishing, 5000));
        assertEquals("小王", serverUser().getUsername());
    }

    @Test
    public void avatarUploadsAndIsStoredOnTheUser() throws Exception {
        activity.findViewById(R.id.iv_head).performClick();
        Activity avatar = AppHost.startNext(activity);
        avatar.findViewById(R.id.iv_more).performClick();
        // Hands the avatar screen a picked photo, which starts the upload.
        UserHost.pickPhoto(avatar);

        // The upload gets 10 seconds; the kept user's avatar stays empty until a value is stored
        // on it.
        assertTrue(AppHost.waitFor(() -> !TextUtils.isEmpty(((User) DKApplication.getUserInfo()).getAvatar()), 10000));
        String key = ((User) DKApplication.getUserInfo()).getAvatar();
        assertEquals(key, serverUser().getAvatar());
        // The stored value must not be a local absolute path starting with a slash.
        assertFalse(key.startsWith("/"));
    }
}
