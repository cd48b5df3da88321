/*
 * A screen with a fixed text title and no setup work; its only bound click handler closes it with
 * finish.
 */
package cn.tellazo.user.ui.personalinfo.becomedesigner;

import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

public class CommitDesignerSuccessActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_designer_success;
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void addTitleType() {
        addTextTitle("提交成功");
    }

    @OnClick(2131492922)
    public void onViewClicked() {
        finish();
    }
}
