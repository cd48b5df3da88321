/*
 * Shows the colour categories in an editable list and lets the user rename, add or delete them. It
 * returns RESULT_OK to the caller when anything was saved or deleted. categoryList is the single
 * backing list: inline text edits write into it, the edit dialog changes or appends to it, and
 * save sends all of it through the presenter. A successful save reloads the list from the server,
 * which clears and refills categoryList, while a successful delete removes the entry locally. The
 * edit dialog is created once and reused, and its index decides between renaming a row and
 * appending a new one.
 */
package com.symemex.design.mvp.ui.color.category;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.symemex.design.R;
import com.symemex.design.bean.ColorCategoryList;
import com.symemex.design.mvp.ui.adapter.ColorCategoryAdapter;
import com.symemex.design.widget.dialog.CategoryEditDialog;

import java.util.ArrayList;
import java.util.List;

public class ColorCategoryActivity extends BaseActivity implements CategoryContract.View {


    private CategoryPresenter presenter;

    private ColorCategoryAdapter adapter;
    private View emptyNoAccount;
    private TextView tvRetry;
    private TextView tvErrorTips;
    private List<ColorCategoryList.ColorCategory> categoryList = new ArrayList<>();
    private CategoryEditDialog editDialog;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Set after any successful save or delete; setResultFinish reads it to decide whether to
     * report RESULT_OK.
     */
    private boolean changed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_color_category;
    }


    @Override
    public void initComponents() {
        presenter = new CategoryPresenter();
        presenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ColorCategoryAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.del_btn) {
                // at least one saved category must remain
                int count = 0;
                // Rows with id 0 do not count, and the loop stops at the second nonzero id. For
                // example ids [5, 0, 7] give 2 and the delete goes ahead, while [5, 0] give 1 and
                // it is refused.
                for (ColorCategoryList.ColorCategory category : categoryList) {
                    if (category.getCategory_id() != 0) {
                        count++;
                        if (count > 1) break;
                    }
                }
                if (count > 1) {
                    presenter.deleteCategory(categoryList.get(position));
                } else {
                    DkToastUtil.toToast("至少保留一个分类");
                }
            } else if (view.getId() == R.id.edit_btn) {
                showEditDialog(position);
            }
        });
        // Inline typing writes straight into the backing list, so those edits go out with the next
        // save.
        adapter.setOnTextChangeListener((position, s) -> categoryList.get(position).setCategory_name(s));
    }


    private void showEditDialog(final int index) {
        if (editDialog == null) {
            // The callback is built once with the dialog and reads categoryList each time it
            // fires, so it works on whatever the list holds when the user confirms.
            editDialog = new CategoryEditDialog(this, (position, categoryName) -> {
                // An index inside the list renames that row; any index at or past the end appends
                // a category with id 0. Adding passes size + 1, for example 4 for a three-row
                // list, which lands in the append branch.
                if (categoryList.size() > position) {
                    categoryList.get(position).setCategory_name(categoryName);
                } else {
                    categoryList.add(new ColorCategoryList.ColorCategory(0, categoryName));
                }
                saveInfo();
            });
        }
        // An index past the end opens the dialog with an empty name.
        editDialog.setContent(index, categoryList.size() > index ? categoryList.get(index).getCategory_name() : "");
        editDialog.show();
    }

    private void saveInfo() {
        // One blank name anywhere, including rows edited inline, blocks the whole save, and the
        // dialog stays open because only saveSuccess dismisses it.
        if (hasContentEmpty()) {
            DkToastUtil.toToast("分类名称不能为空");
            return;
        }
        presenter.save(categoryList);
    }

    private boolean hasContentEmpty() {
        for (ColorCategoryList.ColorCategory category : categoryList) {
            if (TextUtils.isEmpty(category.getCategory_name())) return true;
        }
        return false;
    }

    @Override
    public void initData() {
        refreshInfo();
    }

    @Override
    public void showInfo(ColorCategoryList bean, boolean refresh) {
        // The presenter always passes true, so each load replaces the list contents; a false value
        // would leave the list untouched.
        if (refresh) {
            categoryList.clear();
            categoryList.addAll(bean.getCategory_list());
            adapter.setNewData(categoryList);
        }
    }


    @Override
    public void showDataEmpty(int error) {
        showEmpty(error);
    }

    @Override
    public void delSuccess(ColorCategoryList.ColorCategory category) {
        changed = true;
        // The row is removed locally without a reload, so later add indexes are based on the
        // smaller size.
        categoryList.remove(category);
        adapter.notifyDataSetChanged();
        DkToastUtil.toToast("删除成功");
    }

    @Override
    public void saveSuccess() {
        changed = true;
        if (editDialog != null) {
            editDialog.dismiss();
        }
        DkToastUtil.toToast("保存成功");
        // Every save is followed by a reload, which replaces the local rows with what the server
        // returns.
        refreshInfo();
    }

    public void refreshInfo() {
        presenter.onRefresh();

    }

    private void showEmpty(int error) {
        // The empty view is inflated once and reused; later calls only change its two texts.
        if (emptyNoAccount == null) {
            emptyNoAccount = LayoutInflater.from(mContext).inflate(R.layout.empty_no_account, null);
            tvRetry = emptyNoAccount.findViewById(R.id.tv_retry);
            tvErrorTips = emptyNoAccount.findViewById(R.id.tv_error_tips);

            tvRetry.setOnClickListener(view -> {
                // The button's current label picks the action: the label set for the empty-list
                // case opens the add dialog, and any other label reloads.
                if (tvRetry.getText().equals("添加")) {
                    showEditDialog(categoryList.size() + 1);
                } else {
                    presenter.onRefresh();
                }
            });
        }
        if (error == 0) {
            tvErrorTips.setText("加载数据失败！");
            tvRetry.setText("重新加载");
        } else {
            tvErrorTips.setText("暂无分类！");
            tvRetry.setText("添加");
        }

        // Clearing the adapter lets the empty view appear; categoryList itself keeps whatever it
        // held before.
        adapter.setNewData(null);
        adapter.setEmptyView(emptyNoAccount);
    }

    @Override
    public void addTitleType() {
        addTextTitle("分类管理").findViewById(R.id.iv_onback).setOnClickListener(v -> setResultFinish());
        // size + 1 is always past the end of the list, so this opens a blank dialog that appends
        // on confirm.
        findViewById(R.id.btn_add_category).setOnClickListener(view -> showEditDialog(categoryList.size() + 1));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through setResultFinish so the result code is set before the activity
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResultFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setResultFinish() {
        if (changed) setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
