/*
 * Displays the user_text_partner resource in tv_content of the shared text-page layout and sets
 * the bar title in addTitleType; with an empty initData, the list of partners is whatever that
 * bundled string holds.
 */
package cn.tellazo.user.ui.personalinfo.setting.partner;

import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Our partners.
 */
@Route(path = "/user/PartnerActivity")
public class PartnerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_text_page;
    }

    @Override
    public void addTitleType() {
        addTextTitle("合作伙伴");
    }

    @Override
    public void initComponents() {
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_text_partner);
    }

    @Override
    public void initData() {
    }
}
