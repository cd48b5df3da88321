/*
 * Recycler adapter for scheme case thumbnails, where each item is either a SchemesBean or a
 * MySchemesCase.ListBean. The SchemesBean whose hashCode equals currentHashCode is marked as being
 * edited with a status label and a border. updateCurrentIndeX moves that mark to another row and
 * also records its hash in hashCodes, which keeps every hash selected so far without duplicates.
 * Per-type cabinet size tables feed calculateSize, which derives a scale factor from a bitmap, a
 * view and the scheme's dimensions.
 */
package cn.tellazo.customroom.widget.popup.match_case;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;

import com.symemex.design.R;

import java.util.ArrayList;
import java.util.List;

public class MyCaseAdapter extends BaseRecyclerAdapter<Object, MyCaseAdapter.ViewHolder> {

    private final int cabinetType;
    private SparseArray<String> array = new SparseArray<>();
    private int currentPosition = -1;
    private List<Integer> hashCodes;
    /**
     * Compared with each SchemesBean's hashCode during binding, so the match depends on how
     * SchemesBean computes hashCode.
     */
    private int currentHashCode;


    public MyCaseAdapter(int cabinetType, int currentHashCode) {
        this.cabinetType = cabinetType;
        // The field starts out null, so this constructor always creates a fresh list seeded with
        // the current hash.
        if (this.hashCodes == null) {
            this.hashCodes = new ArrayList<>();
        }
        this.currentHashCode = currentHashCode;
        this.hashCodes.add(this.currentHashCode);
    }

    public MyCaseAdapter(int cabinetType, List<Integer> integerList) {
        this.cabinetType = cabinetType;
        // The caller's list is kept by reference, so hashes added by updateCurrentIndeX also show
        // up in it, and currentHashCode stays 0 until a row is selected.
        this.hashCodes = integerList;
    }

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object object, int position) {
        holder.mIvIma.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (object instanceof SchemesBean) {
            SchemesBean myCase = (SchemesBean) object;
            // A valid local picture URI takes priority over the remote scheme picture.
            if (StringUtil.isValid(myCase.getLocalPicUri())) {
                PicUtil.setLocalPhoto(holder.mIvIma, myCase.getLocalPicUri());
            } else {
                PicUtil.setNormalPhoto(holder.mIvIma, myCase.getScheme_pic());
            }

            if (currentHashCode == myCase.hashCode()) {
                holder.mTvStatus.setVisibility(View.VISIBLE);
                holder.mTvStatus.setText("编辑中");
                // Status and border are reset in the other branches because holders are reused for
                // different rows.
                holder.mIvIma.setBorderWidth(5.0f);
            } else {
                holder.mTvStatus.setVisibility(View.GONE);
                holder.mIvIma.setBorderWidth(0);
            }
        } else if (object instanceof MySchemesCase.ListBean) {
            MySchemesCase.ListBean myCase = (MySchemesCase.ListBean) object;
            PicUtil.setNormalPhoto(holder.mIvIma, myCase.getScheme_pic());
            holder.mTvStatus.setVisibility(View.GONE);
            holder.mIvIma.setBorderWidth(0);
        }

        // The base adapter's click listener is read when a row is clicked, so it must be set by
        // then.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder, object, position));
        int width = holder.itemView.getLayoutParams().width;
        int _40dp = holder.mTvStatus.getLayoutParams().width;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTvStatus.getLayoutParams();
        // Both widths must be fixed pixel sizes, since MATCH_PARENT or WRAP_CONTENT would give
        // negative constants. With a 300px item and an 80px label, rightMargin = 150 - 80 = 70.
        layoutParams.rightMargin = width / 2 - _40dp;
        holder.mTvStatus.setLayoutParams(layoutParams);


    }

    public void updateCurrentIndeX(int positon) {
        this.currentPosition = positon;
        // The position must lie within the data list, otherwise get throws
        // IndexOutOfBoundsException.
        int hashCode = getDataList().get(positon).hashCode();
        if (!hashCodes.contains(hashCode))
            hashCodes.add(hashCode);
        this.currentHashCode = hashCode;
        // The whole list is redrawn so that the previously edited row loses its mark.
        notifyDataSetChanged();
    }


    /**
     * 计算缩放大小
     */
    private float calculateSize(int cabinetType, Bitmap bitmap, ImageView imageView, SchemesBean scheme) {
        //原来宽/高
        float w_h = ((float) imageView.getWidth()) / imageView.getHeight();
        //最大宽/高
        float w_h2 = getCabinentMaxWidth(cabinetType) / getCabinentMaxHeight(cabinetType);
        // Before layout the view's size is 0, which makes these ratios NaN or infinite instead of
        // throwing.
        float size;
        //如果最大宽高比 大于 原来宽高 说明 高度作为基准值
        if (w_h2 > w_h) {
            // Example: type 1 (5000/2900 ≈ 1.72) in a 400x300 view (≈ 1.33) takes this branch; a
            // bitmap height of 600 with a scheme height of 1450 gives 600 / (1450 / 2900) = 1200,
            // and 1200 / 300 = 4.0.
            size = ((int) bitmap.getHeight() / (scheme.getScheme_height() / getCabinentMaxHeight(cabinetType))) / imageView.getHeight();
        } else {
            // Example: type 2 (2475/2892 ≈ 0.86) in the same view takes this branch; a bitmap
            // width of 1000 with a scheme width of 2475 gives 1000 / 1 = 1000, and 1000 / 400 =
            // 2.5.
            size = ((int) bitmap.getWidth() / (scheme.getScheme_width() / getCabinentMaxWidth(cabinetType))) / imageView.getWidth();
        }
        return size;
    }


    private static float getCabinentMaxHeight(int cabinetType) {
        float height = 0;
        // Types 1 and 8 share a size, as do 16, 64, 128 and 256; any other type throws
        // IllegalArgumentException.
        switch (cabinetType) {
            case 1:
            case 8: {
                height = 2900;
                break;
            }
            case 2: {
                height = 2892;
                break;
            }
            case 4: {
                height = 2408;
                break;
            }
            case 16:
            case 64:
            case 128:
            case 256: {
                height = 2019;
                break;
            }
            default: {
                throw new IllegalArgumentException("have no this scheme");
            }
        }
        return height;
    }

    private static float getCabinentMaxWidth(int cabinetType) {
        float width = 0;
        // Uses the same type groups as the height table, so both lookups succeed or fail together.
        switch (cabinetType) {
            case 1:
            case 8: {
                width = 5000;
                break;
            }
            case 2: {
                width = 2475;
                break;
            }
            case 4: {
                width = 5016;
                break;
            }
            case 16:
            case 64:
            case 128:
            case 256: {
                width = 4861;
                break;
            }
            default: {
                throw new IllegalArgumentException("have no this scheme");
            }
        }
        return width;
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.iv_ima)
        BorderImageView mIvIma;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        public ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // The row is inflated without attaching it, and the RecyclerView attaches it itself.
            super(inflater.inflate(R.layout.custom_item_rv_recommend_case, parent, false));
        }
    }
}
