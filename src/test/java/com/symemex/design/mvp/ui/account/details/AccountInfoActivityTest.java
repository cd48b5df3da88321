/*
 * Tests saving a sub-account on AccountInfoActivity for a boss given five seats. setUp signs in
 * and opens the screen, and save types a mobile and a name, then clicks save. The third test
 * instead reaches the edit screen from the boss's account list and saves without changes. It then
 * reads the account back through the Retrofit service.
 */
package com.symemex.design.mvp.ui.account.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symemex.design.R;
import com.symemex.design.app.api.SymeMexService;
import com.symemex.design.bean.UserList;
import com.symemex.design.host.AppHost;
import com.symemex.design.mvp.ui.account.BossAccountManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

/**
 * The enterprise boss adds a sub-account; a blank name is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    private static final String BOSS = "13612340002";

    private BackendServer server;
    private AccountInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, BOSS);
        server.setBoss(BOSS, "示例家居", 5);
        activity = AppHost.start(AccountInfoActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void save(String mobile, String name) {
        ((EditText) activity.findViewById(R.id.edit_mobile_phone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.edit_name)).setText(name);
        activity.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void bossAddsSubAccount() throws Exception {
        save("13612340003", "李四");
        // Success shows only as a toast, polled until it reads 添加成功.
        assertTrue(AppHost.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void blankNameIsRefused() throws Exception {
        save("13612340003", "");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // Waits the full 300 ms, long enough for an answer to any request sent; the latest toast
        // must still not be the success text.
        AppHost.waitFor(() -> false, 300);
        assertFalse("添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editingAnAccountWithoutRemarkKeepsTheRemarkEmpty() throws Exception {
        SymeMexService service = BaseApi.getRetrofitInstance().create(SymeMexService.class);
        service.saveUserInfo(0, "13612340003", "李四").toBlocking().single();
        BossAccountManagerActivity accounts = AppHost.start(BossAccountManagerActivity.class);
        RecyclerView list = accounts.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(AppHost.waitFor(() -> rows.getData().size() == 2, 5000));
        // Row order from the server is not assumed: whichever of the two rows holds 李四 is chosen.
        int row = "李四".equals(((UserList.UserBean) rows.getData().get(0)).getUser_name()) ? 0 : 1;
        list.scrollToPosition(row);
        // Lets the scroll lay out so the row's holder is bound before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_modify).performClick();
        AccountInfoActivity edit = (AccountInfoActivity) AppHost.startNext(accounts);
        edit.findViewById(R.id.btn_save).performClick();
        // The edit screen finishing marks the save as done.
        assertTrue(AppHost.waitFor(edit::isFinishing, 5000));

        String remark = null;
        // Reads the first page of 20 accounts and keeps the remark of the edited mobile. If that
        // account were absent, remark would stay null and fail against "".
        for (UserList.UserBean user : service.getUserList(1, 20).toBlocking().single().data.getUser_list()) {
            if ("13612340003".equals(user.getMobile())) remark = user.getRemark();
        }
        assertEquals("", remark);
    }
}
