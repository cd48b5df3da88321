package cn.tellazo.customroom.ui.test;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A blank screen under the custom group's test route; nothing in the app opens it.
 */
@Route(path = "/custom/TestActivity")
public class TestActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_test;
    }

    @Override
    public void addTitleType() {
        addTextTitle("测试");
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void initData() {

    }
}
