package cn.tellazo.user.ui.personalinfo.collect.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.user.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collection list with an edit mode: in it each row shows a check mark, and tapping it selects
 * the row's key for a batch cancel.
 */
public abstract class BaseCollectAdapter<T, VH extends BaseRecyclerAdapter.ViewHolder> extends BaseRecyclerAdapter<T, VH> {

    private boolean edit;
    private final Set<Integer> selectKeys = new LinkedHashSet<>();

    /**
     * The id a selected row stands for.
     */
    public abstract int getKey(T item);

    public boolean isEdit() {
        return edit;
    }

    /**
     * Leaving edit mode forgets the selection.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        if (!edit) {
            selectKeys.clear();
        }
        notifyDataSetChanged();
    }

    public Set<Integer> getSelectKeys() {
        return selectKeys;
    }

    protected void bindEevnt(ImageView select, T item) {
        select.setVisibility(edit ? View.VISIBLE : View.GONE);
        int key = getKey(item);
        select.setImageResource(selectKeys.contains(key) ? R.mipmap.ic_selected_pressed : R.mipmap.ic_selected_normal);
        select.setOnClickListener(v -> {
            if (!selectKeys.remove(key)) {
                selectKeys.add(key);
            }
            select.setImageResource(selectKeys.contains(key) ? R.mipmap.ic_selected_pressed : R.mipmap.ic_selected_normal);
        });
    }
}
