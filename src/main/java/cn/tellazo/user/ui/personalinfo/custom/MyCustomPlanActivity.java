/*
 * Hosts a single CustomPlanFragment for the RQS scheme type in the frame_content container, under
 * a text title.
 */
package cn.tellazo.user.ui.personalinfo.custom;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/MyCustomPlanActivity")
public class MyCustomPlanActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_custom;
    }

    @Override
    public void addTitleType() {
        addTextTitle("我的方案");
    }

    @Override
    public void initComponents() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame_content, CustomPlanFragment.getInstance(Contract.SchemeType.RQS))
                .commit();
    }

    /**
     * Loading is left to the fragment.
     */
    @Override
    public void initData() {
    }
}
