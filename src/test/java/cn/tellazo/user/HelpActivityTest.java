package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.tellazo.user.ui.personalinfo.setting.HelpActivity;
import cn.tellazo.user.ui.personalinfo.setting.HelpDetailActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The help centre lists the server's help categories; opening one loads its posts, and a post
 * opens its detail screen with the server's content.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The shown list row whose title is the text, or null. */
    private static View row(ExpandableListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (UserHost.shows(row, title)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void postOfACategoryOpensItsContent() throws Exception {
        server = UserHost.start();
        // No screen of the app opens the help centre (its route is not in the user group).
        HelpActivity help = AppHost.start(HelpActivity.class);
        ExpandableListView list = help.findViewById(R.id.expand_list);
        assertTrue(AppHost.waitFor(() -> row(list, "账号与登录") != null, 5000));
        assertTrue(UserHost.shows(list, "设计与保存"));

        list.performItemClick(row(list, "账号与登录"), 0, 0);
        assertTrue(AppHost.waitFor(() -> row(list, "忘记密码怎么办？") != null, 5000));
        assertTrue(UserHost.shows(list, "如何注册账号？"));

        row(list, "忘记密码怎么办？").performClick();
        Activity detail = AppHost.startNext(help);
        assertEquals(HelpDetailActivity.class, detail.getClass());
        TextView content = detail.findViewById(R.id.tv_content);
        assertTrue(AppHost.waitFor(() -> "在登录页点击忘记密码，验证手机后重设。".equals(content.getText().toString()), 5000));
    }
}
