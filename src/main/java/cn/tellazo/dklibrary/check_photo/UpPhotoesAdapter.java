/*
 * Drives a RecyclerView of picked photo paths, capped at three and followed by an add tile while
 * there is room. Positions inside the data list show a photo with a delete button. The one
 * position past the list shows the add tile, whose click calls onUpLoad so the host can pick more.
 * loadMore trims incoming paths to the remaining room, deleting from a full list brings the add
 * tile back, and getDataString joins the paths into one string.
 */
package cn.tellazo.dklibrary.check_photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.R2;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import java.util.List;

/**
 * 上传图片的适配器
 */
public class UpPhotoesAdapter extends BaseRecyclerAdapter<String, UpPhotoesAdapter.ViewHolder> {

    //最大限制个数
    private final int max = 3;

    public UpPhotoesAdapter setListener(onUpdateLoadPhotoListener listener) {
        this.listener = listener;
        return this;
    }

    private onUpdateLoadPhotoListener listener;

    @Override
    public UpPhotoesAdapter.ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater, parent);
    }

    /**
     * Left empty because the two-argument override below does all the binding, including the add
     * tile, which has no data item.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, String data, int position) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any position outside the data list, in practice the single extra slot counted by
        // getItemCount, gets the add tile.
        if (position >= 0 && position < mDataList.size()) {  //加载真实数据
            holder.bindData(holder, mDataList.get(position), position);
        } else {     //加载 + 的界面
            holder.bindData2();
        }
    }

    @Override
    public BaseRecyclerAdapter<String, ViewHolder> loadMore(List<String> dataList) {
        if (dataList != null) {
            int size;
            if ((size = dataList.size()) > 0) {
                // Truncates to the room left below max; with 1 existing and 5 new, only 2 are kept.
                int size2 = getDataList().size();
                if (size2 + size > max) {
                    Logger.e("新加入的数据过长截取部分");
                    // Math.max keeps the end index at zero when the list already holds max or
                    // more, so nothing is added rather than subList being given a negative end.
                    dataList = dataList.subList(0, Math.min(size, Math.max(0, max - size2)));
                }
            }
        }
        return super.loadMore(dataList);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while below the cap. For example, 2 photos give 3 items,
        // and 3 photos give 3 items with no add tile.
        return super.getItemCount() < max ? super.getItemCount() + 1 : max;
    }

    public UpPhotoesAdapter() {
    }


    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        public ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.demand_item_rv_up_photoes, parent, false));
        }

        //相片明细
        @BindView(R2.id.iv_ima)
        BorderImageView mIvIma;
        @BindView(R2.id.iv_delete)
        ImageView mIvDelete;

        public void bindData(ViewHolder holder, String data, int position) {
            PicUtil.setNormalPhoto(mIvIma, data);
            mIvDelete.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(v -> {
                if (getAdapter().mOnItemClickListener != null) {
                    getAdapter().mOnItemClickListener.onItemClick(holder, data, holder.getAdapterPosition());
                }
            });
            mIvDelete.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                // Checked before removing, because a full list has no add tile. After the removal
                // the count rises back by one, so that tile is announced as inserted at the new
                // end; removing one of 3 photos inserts at position 2.
                boolean full = getAdapter().mDataList.size() == max;
                getAdapter().mDataList.remove(pos);
                getAdapter().notifyItemRemoved(pos);
                if (full) {
                    getAdapter().notifyItemInserted(getAdapter().mDataList.size());
                }
            });
        }

        public void bindData2() {
            mIvIma.setImageResource(R.mipmap.ic_add_pic);
            mIvDelete.setVisibility(View.GONE);
            // Holders are reused between photo and add positions, so the photo's delete handler
            // must be cleared here.
            mIvDelete.setOnClickListener(null);
            itemView.setOnClickListener(v -> {
                if (getAdapter().listener != null) {
                    getAdapter().listener.onUpLoad();
                }
            });
        }

        private UpPhotoesAdapter getAdapter() {
            return UpPhotoesAdapter.this;
        }
    }

    /**
     * 点击 + 号的回调
     */
    public interface onUpdateLoadPhotoListener {
        void onUpLoad();
    }

    public String getDataString() {
        // Drops the first and last characters of the list's text form. For a standard List those
        // are the brackets, so [a, b] becomes a, b and an empty list gives an empty string.
        String s = super.getDataList().toString();
        return s.substring(1, s.length() - 1);
    }
}
