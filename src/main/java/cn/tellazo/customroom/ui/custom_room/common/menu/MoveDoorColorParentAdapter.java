/*
 * Shows each colour category as a title above a three-column grid of its colours, and keeps one
 * picked colour across all rows. currentIndex and childIndex together name that pick. On each bind
 * the inner adapter gets childIndex only in the current row and -1 in every other row. A tap
 * records the pick, rebinds every row so the old border clears, and then reports the colour to the
 * listener.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.category.ColorWithTypeList;
import cn.tellazo.customroom.widget.popup.modules.ModulesAdapter4;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours grouped by category: one row per category with its name over a grid of its colours.
 * A picked colour is bordered; currentIndex is the row it is in, -1 when none is picked.
 */
public class MoveDoorColorParentAdapter extends BaseRecyclerAdapter<ColorWithTypeList.ColorWithType, MoveDoorColorParentAdapter.ViewHolder> {
    private static final int SPAN = 3;
    /**
     * Row that holds the picked colour, or -1 when nothing is picked.
     */
    private int currentIndex = -1;
    /**
     * Position of the picked colour inside row currentIndex, and -1 after setSelect.
     */
    private int childIndex = -1;
    /**
     * Stays 0 until setWidth is called; while it is 0 the inner lists keep their layout width.
     */
    private int mWidth;
    private OnDoorColorSelectListener mListener;

    public interface OnDoorColorSelectListener {
        void onDoorColorSelect(PopBean bean);
    }

    public void setOnDoorColorSelectListener(OnDoorColorSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Width of the list in px, shared by the colour tiles of a row.
     */
    public void setWidth(int width) {
        this.mWidth = width;
        notifyDataSetChanged();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Selects a row with no colour picked in it; -1 clears the selection.
     */
    public void setSelect(int index) {
        this.currentIndex = index;
        // The colour position is reset, so no tile in the new row is bordered until one is tapped.
        this.childIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * The first colour of the first category, or null when there is none.
     */
    public PopBean getDefaultItem() {
        // Categories with a null or empty list are skipped. With an empty first category and a
        // second holding A and B, the result is A. The selection is not changed.
        for (ColorWithTypeList.ColorWithType type : getDataList()) {
            List colors = type.getColor_list();
            if (colors != null && colors.size() > 0) {
                return (PopBean) colors.get(0);
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.custom_item_rv_color_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, ColorWithTypeList.ColorWithType data, int position) {
        holder.mTvTitle.setText(data.getCategory_name());
        // The colours are copied into a new list, which is empty when the category has none.
        List<PopBean> colors = new ArrayList<>();
        if (data.getColor_list() != null) {
            colors.addAll(data.getColor_list());
        }
        holder.mAdapter.bind(colors);
        // For example, with currentIndex 2 and childIndex 4, row 2 borders its fifth colour and
        // every other row shows no border.
        holder.mAdapter.setSelect(position == currentIndex ? childIndex : -1);
        if (mWidth > 0) {
            holder.mRv.getLayoutParams().width = mWidth;
        }
        holder.mAdapter.setOnItemClickListener((h, bean, childPosition) -> {
            // The row is read at tap time rather than captured at bind time, so it is still right
            // if rows have moved since the bind.
            int row = holder.getAdapterPosition();
            currentIndex = row;
            childIndex = childPosition;
            // The whole list is refreshed because the previously picked row, wherever it is in the
            // list, must lose its border.
            notifyDataSetChanged();
            // With no listener set, the pick is still recorded and shown.
            if (mListener != null) {
                mListener.onDoorColorSelect(bean);
            }
        });
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView mTvTitle;
        RecyclerView mRv;
        ModulesAdapter4 mAdapter = new ModulesAdapter4(1f, ImageView.ScaleType.FIT_XY);

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_category_name);
            mRv = itemView.findViewById(R.id.rv_colors);
            mRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), SPAN));
            // Nested scrolling is turned off, so the inner grid moves with the outer list rather
            // than scrolling on its own.
            mRv.setNestedScrollingEnabled(false);
            mRv.setAdapter(mAdapter);
        }
    }
}
