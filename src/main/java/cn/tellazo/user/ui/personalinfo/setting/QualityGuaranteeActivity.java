/*
 * Shows a fixed string on the shared text-page layout: the bar gets its title from addTitleType
 * and tv_content receives user_text_quality_guarantee in initComponents; initData is empty, so the
 * page never contacts the server.
 */
package cn.tellazo.user.ui.personalinfo.setting;

import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Quality guarantee of the products.
 */
@Route(path = "/user/QualityGuaranteeActivity")
public class QualityGuaranteeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_text_page;
    }

    @Override
    public void addTitleType() {
        addTextTitle("质量保障");
    }

    @Override
    public void initComponents() {
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_text_quality_guarantee);
    }

    @Override
    public void initData() {
    }
}
