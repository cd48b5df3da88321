/*
 * Shows one records list screen: the title comes from the launching Intent's KEY_HISTORY_TYPE
 * extra, falling back to 收益明细, and that title plus the KEY_USER_ID extra go to a RecordsFragment
 * placed in fl_history_container.
 */
package com.symemex.design.mvp.ui.promotion;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;

import com.symemex.design.R;
import com.symemex.design.mvp.ui.promotion.records.RecordsFragment;

/**
 * 仅展示界面，没有presenter
 */
public class CommissionDetailActivity extends BaseActivity {

    public static final String KEY_HISTORY_TYPE = "key_history_type";
    public static final String KEY_USER_ID = "KEY_USER_ID";
    /**
     * Default title; addTitleType may replace it, and initComponents passes whatever value it
     * holds at that moment to the fragment.
     */
    private String title = "收益明细";

    @Override
    public void addTitleType() {
        if (getIntent().hasExtra(KEY_HISTORY_TYPE)) {
            title = getIntent().getStringExtra(KEY_HISTORY_TYPE);
        }
        addTextTitle(title);
    }

    @Override
    public void initComponents() {
        // A missing KEY_USER_ID extra yields 0.
        int userId = getIntent().getIntExtra(KEY_USER_ID, 0);
        RecordsFragment recordsFragment = RecordsFragment.newInstance(title, userId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_history_container, recordsFragment)
                .commit();
        getSupportFragmentManager().beginTransaction()
                .show(recordsFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_detail;
    }

    @Override
    public void initData() {

    }
}
