/*
 * Static text page built on the shared user_activity_text_page layout: addTitleType sets the bar
 * title, initComponents puts the user_text_about string into tv_content, and initData loads
 * nothing, so no request is made.
 */
package cn.tellazo.user.ui.personalinfo.setting;

import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * About this app: version, company and contacts.
 */
@Route(path = "/user/AboutActivity")
public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_text_page;
    }

    @Override
    public void addTitleType() {
        addTextTitle("关于我们");
    }

    @Override
    public void initComponents() {
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_text_about);
    }

    @Override
    public void initData() {
    }
}
