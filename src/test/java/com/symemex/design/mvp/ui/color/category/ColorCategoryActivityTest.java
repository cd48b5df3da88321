package com.symemex.design.mvp.ui.color.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Colour categories: the list comes from the server, a new one is saved there, a blank name is
 * refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorCategoryActivityTest {

    private BackendServer server;
    private ColorCategoryActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        signIn(server, "13612340001");
        activity = AppHost.start(ColorCategoryActivity.class);
        list = activity.findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Dialog addCategory(String name) {
        activity.findViewById(R.id.btn_add_category).performClick();
        Dialog dialog = AppHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.tv_save).performClick();
        return dialog;
    }

    @Test
    public void newCategoryIsSaved() throws Exception {
        int before = list.getAdapter().getItemCount();
        addCategory("五金配件");
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == before + 1, 5000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankNameIsRefused() throws Exception {
        int before = list.getAdapter().getItemCount();
        Dialog dialog = addCategory("  ");
        AppHost.waitFor(() -> false, 300);
        assertEquals("分类名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(before, list.getAdapter().getItemCount());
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
