/*
 * Shows one fixed job description from user_text_job_detail in tv_content of the shared text-page
 * layout; it reads no extras, so every entry from the join-us page shows the same text.
 */
package cn.tellazo.user.ui.personalinfo.setting.join_us;

import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Job details.
 */
@Route(path = "/user/JobDetailActivity")
public class JobDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_text_page;
    }

    @Override
    public void addTitleType() {
        addTextTitle("职位详情");
    }

    @Override
    public void initComponents() {
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_text_job_detail);
    }

    @Override
    public void initData() {
    }
}
