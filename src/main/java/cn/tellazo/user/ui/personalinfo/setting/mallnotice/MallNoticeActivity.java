/*
 * Notice page with static content: tv_content of user_activity_text_page gets the
 * user_text_mall_notice string in initComponents and the title comes from addTitleType; initData
 * is empty, so notices are not fetched from the server.
 */
package cn.tellazo.user.ui.personalinfo.setting.mallnotice;

import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Notices of the mall.
 */
@Route(path = "/user/MallNoticeActivity")
public class MallNoticeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_text_page;
    }

    @Override
    public void addTitleType() {
        addTextTitle("商城公告");
    }

    @Override
    public void initComponents() {
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_text_mall_notice);
    }

    @Override
    public void initData() {
    }
}
