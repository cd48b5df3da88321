package com.symemex.design.mvp.ui.message;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dkutil.Md5SaltUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserService;
import cn.tellazo.user.pojo.TokenResult;

import com.symemex.design.R;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The message centre lists the user's messages from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsMessages() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        signIn(server, "13612340004");
        MessageCenterActivity activity = AppHost.start(MessageCenterActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
    }
    /** Registers the user on the backend stand-in and keeps them signed in. */
    static void signIn(BackendServer server, String mobile) throws Exception {
        UserService service = BaseApi.getRetrofitInstance().create(UserService.class);
        service.sendSms("reg", mobile).toBlocking().single();
        BaseResponseBody<TokenResult> body = service.register(mobile, server.smsCode(mobile), Md5SaltUtil.getMD5("abc123"))
                .toBlocking().single();
        User user = body.data.user_info;
        user.setToken(body.data.token);
        DKApplication.saveUserInfo(user, false);
    }
}
