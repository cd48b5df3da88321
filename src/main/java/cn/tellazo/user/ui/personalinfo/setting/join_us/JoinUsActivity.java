/*
 * Navigation-only page with no data: tapping ll_job opens the job detail route and tapping
 * bt_commit opens the résumé route, both through ARouter by path.
 */
package cn.tellazo.user.ui.personalinfo.setting.join_us;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Join us: the open positions lead to their details, and the résumé form is one tap away.
 */
@Route(path = "/user/JoinUsActivity")
public class JoinUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_join_us;
    }

    @Override
    public void addTitleType() {
        addTextTitle("加入我们");
    }

    @Override
    public void initComponents() {
        // Each path string must equal the target's @Route path, as JobDetailActivity's does, or
        // ARouter finds no destination for the tap.
        findViewById(R.id.ll_job).setOnClickListener(v -> ARouter.getInstance().build("/user/JobDetailActivity").navigation());
        findViewById(R.id.bt_commit).setOnClickListener(v -> ARouter.getInstance().build("/user/ResumeActivity").navigation());
    }

    @Override
    public void initData() {
    }
}
