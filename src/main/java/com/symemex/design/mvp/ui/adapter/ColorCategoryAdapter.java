package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.design.R;
import com.symemex.design.bean.ColorCategoryList;

import java.util.ArrayList;

/**
 * The colour categories, each name editable in its row, with edit and delete buttons (item
 * child clicks).
 */
public class ColorCategoryAdapter extends BaseQuickAdapter<ColorCategoryList.ColorCategory, BaseViewHolder> {

    private OnTextChangeListener onTextChangeListener;

    public ColorCategoryAdapter() {
        super(R.layout.item_color_category, new ArrayList<>());
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColorCategoryList.ColorCategory item) {
        EditText etName = helper.getView(R.id.et_category_name);
        // A recycled row keeps its watcher: it is taken off before the new name is set, so the
        // name of this row does not go to the row shown before.
        TextWatcher old = (TextWatcher) etName.getTag();
        if (old != null) {
            etName.removeTextChangedListener(old);
        }
        etName.setText(item.getCategory_name());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(helper.getAdapterPosition(), s.toString());
                }
            }
        };
        etName.addTextChangedListener(watcher);
        etName.setTag(watcher);
        helper.addOnClickListener(R.id.edit_btn, R.id.del_btn);
    }

    public interface OnTextChangeListener {
        void onTextChange(int position, String s);
    }
}
