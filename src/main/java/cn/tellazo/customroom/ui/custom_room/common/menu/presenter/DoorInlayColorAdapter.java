/*
 * Recycler adapter that shows inlay color thumbnails from PopBean items and marks one selected
 * position with a border and blue text. The selection lives in currentIndex, which is set through
 * setSelect, and each bind compares it with the row position; defaultIndex is stored separately
 * for callers.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

public class DoorInlayColorAdapter extends BaseRecyclerAdapter<PopBean, DoorInlayColorAdapter.ViewHolder> {
    /**
     * -1 means no row is selected, so every row binds unselected.
     */
    private int currentIndex = -1;
    private int defaultIndex = 0;


    public int getCurrentIndex() {
        return this.currentIndex;
    }

    public int getDefaultIndex() {
        // Negative defaults are reported as 0; for example, -1 gives 0.
        return defaultIndex > -1 ? defaultIndex : 0;
    }

    public void setDefaultIndex(int index) {
        this.defaultIndex = index;
    }

    public void setSelect(int index) {
        this.currentIndex = index;
        // Refreshes every row, not only the old and new ones, so the previous selection loses its
        // border too.
        notifyItemRangeChanged(0, mDataList.size());
    }

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Every holder is built with image ratio 2.
        return new ViewHolder(inflater, parent, 2);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, PopBean data, int position) {
        holder.bindDoorData(data, position);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.iv_item_img)
        ImageView mIvIma;
        @BindView(2131493541)
        TextView mTvTitle;

        public ViewHolder(LayoutInflater inflater, ViewGroup parent, float ratio) {
            super(inflater.inflate(R.layout.item_door_inlay_color, parent,
                    false));
            // The ratio is applied only when it is nonzero and the image view is a
            // BorderImageView; instanceof is also false while mIvIma is null.
            if (ratio != 0 && mIvIma instanceof BorderImageView) {
                ((BorderImageView) mIvIma).setRatio(ratio);
            }
        }

        public void bindDoorData(PopBean door, int position) {
            if (currentIndex == position) {
                ((BorderImageView) mIvIma).setBorderWidth(2);
                mTvTitle.setTextColor(context.getResources().getColor(R.color.blue_2ff));
            } else {
                mTvTitle.setTextColor(context.getResources().getColor(R.color.black33));
                ((BorderImageView) mIvIma).setBorderWidth(0);
            }
            PicUtil.setNormalPhoto(mIvIma, door.getDkThumbUrl());
            // The name view is always hidden with INVISIBLE, so it keeps its layout space.
            mTvTitle.setVisibility(View.INVISIBLE);
        }
    }

}
