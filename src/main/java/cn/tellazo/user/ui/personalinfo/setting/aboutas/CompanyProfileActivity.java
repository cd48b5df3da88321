/*
 * Displays bundled text only: user_activity_text_page supplies tv_content, initComponents fills it
 * from user_text_company_profile, addTitleType gives the bar its title, and the empty initData
 * means the screen makes no network call.
 */
package cn.tellazo.user.ui.personalinfo.setting.aboutas;

import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Company profile.
 */
@Route(path = "/user/CompanyProfileActivity")
public class CompanyProfileActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_text_page;
    }

    @Override
    public void addTitleType() {
        addTextTitle("公司简介");
    }

    @Override
    public void initComponents() {
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_text_company_profile);
    }

    @Override
    public void initData() {
    }
}
