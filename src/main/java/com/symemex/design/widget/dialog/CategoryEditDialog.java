/*
 * Shows a dialog for naming a category, used both to add and to rename one. init inflates the
 * layout and wires the buttons. setContent fills the field and title and stores an index that the
 * save callback hands back unchanged. Save rejects names that are empty after trimming but does
 * not close the dialog, so the caller must dismiss it. dismiss is overridden to hide the soft
 * keyboard first, and cancel goes through it.
 */
package com.symemex.design.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.symemex.design.R;

public class CategoryEditDialog extends Dialog {
    private EditText etName;
    private TextView tvTitle;
    private OnSaveClickListener listener;
    /**
     * The dialog never interprets this value; it is echoed to onSaveClick as the position.
     */
    private int index;

    public CategoryEditDialog(@NonNull Context context, OnSaveClickListener listener) {
        this(context, R.style.CustomDialog, listener);
        setCanceledOnTouchOutside(false);
    }

    public CategoryEditDialog(@NonNull Context context, int themeResId, OnSaveClickListener listener) {
        super(context, themeResId);
        this.listener = listener;
        init(context);
    }

    private void init(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_category, null);
        setContentView(view);
        etName = findViewById(R.id.et_name);
        tvTitle = findViewById(R.id.tv_title);
        // Goes through the overridden dismiss, so the keyboard is hidden on cancel too.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            this.dismiss();
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            String name = etName.getText().toString();
            // The trim applies only to the check: "   " is rejected, but " Shelf " is passed on
            // with its spaces.
            if (TextUtils.isEmpty(name.trim())) {
                DkToastUtil.toToast("分类名称不能为空");
                return;
            } else {
                if (listener != null) {
                    // The dialog stays open after this callback, and nothing here dismisses it.
                    listener.onSaveClick(index, name);
                }
            }
        });
    }

    /**
     * For example, setContent(3, "Shelf") shows Shelf with the cursor at 5, uses the rename title
     * and reports position 3 on save. A null title leaves the field unchanged and uses the add
     * title.
     */
    public void setContent(int index, String title) {
        if (etName != null && title != null) {
            etName.setText(title);
            etName.setSelection(title.length());
        }
        if (tvTitle != null)
            tvTitle.setText(TextUtils.isEmpty(title) ? "新增分类" : "修改分类");
        this.index = index;
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss, so the focused view is looked up while the dialog window is
        // still showing.
        hideKeyBoard();
        super.dismiss();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        // Either the service or the focused view may be null, and in that case the hide is
        // skipped. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = null;
        if (getWindow() != null) {
            view = getWindow().getCurrentFocus();
        }
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public interface OnSaveClickListener {
        void onSaveClick(int position, String title);
    }
}
