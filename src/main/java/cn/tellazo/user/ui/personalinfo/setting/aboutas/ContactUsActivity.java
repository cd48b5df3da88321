/*
 * Fixed contact text on the shared text-page layout: initComponents sets tv_content to
 * user_text_contact_us, addTitleType sets the title, and initData does nothing, so changing the
 * details means changing that string resource.
 */
package cn.tellazo.user.ui.personalinfo.setting.aboutas;

import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * How to contact us.
 */
@Route(path = "/user/ContactUsActivity")
public class ContactUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_text_page;
    }

    @Override
    public void addTitleType() {
        addTextTitle("联系我们");
    }

    @Override
    public void initComponents() {
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_text_contact_us);
    }

    @Override
    public void initData() {
    }
}
