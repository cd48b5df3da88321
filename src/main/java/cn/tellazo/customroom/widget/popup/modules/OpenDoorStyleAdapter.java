/*
 * Each row shows its PopBean's remote thumbnail URL or, failing that, its local drawable. The
 * selected position lives in currentIndex, which setSelect changes before redrawing every row. The
 * ratio and scale type from the constructor go to each ViewHolder, which applies them once when
 * the row is created. Clicks and long clicks go to the base adapter's listeners with the item and
 * position captured at bind time.
 */
package cn.tellazo.customroom.widget.popup.modules;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

/**
 * Shows PopBean thumbnails with their names and draws a border around the item at the selected index.
 */
public class OpenDoorStyleAdapter extends BaseRecyclerAdapter<PopBean, OpenDoorStyleAdapter.ViewHolder> {
    private final int mMarginLR;
    private final ImageView.ScaleType mFitXy;
    private final float mRadio;
    /**
     * -1 means no selection, since no position matches it and every row draws without a border.
     */
    private int currentIndex = -1;

    public OpenDoorStyleAdapter(float radio, int marginLR, ImageView.ScaleType scaleType) {
        this.mRadio = radio;
        this.mMarginLR = marginLR;
        this.mFitXy = scaleType;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old border clears and the new one draws.
     */
    public void setSelect(int index){
        this.currentIndex = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateItemHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater, parent,mRadio);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, PopBean item, int position) {
        holder.bindData(item,position);
        holder.bindEvent(item, position);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.iv_ima)
        ImageView mIvIma;

        public ViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,float radio) {
            // mIvIma is read right after super returns, so the field has to be bound by then.
            super(inflater.inflate(R.layout.custom_item_rv_open_door, parent, false));
            // A ratio of 0 leaves the image view's own ratio unchanged.
            if (radio != 0 && mIvIma instanceof BorderImageView ){
                ((BorderImageView)mIvIma).setRatio(radio);
            }
            if (mFitXy != null){
                mIvIma.setScaleType(mFitXy);
            }
        }

        void bindData(PopBean item, int position) {
            // The image has to be a BorderImageView here, since it is cast without a check. The
            // 0-width branch matters because recycled rows may still carry a previous selection's
            // border.
            if (outerAdapter().currentIndex == position){
                ((BorderImageView)mIvIma).setBorderWidth(3);
                ((BorderImageView)mIvIma).setBorderColor(outerAdapter().context.getResources().getColor(R.color.mainColor));
            }else {
                ((BorderImageView)mIvIma).setBorderWidth(0);
            }
            // Without a scale type from the constructor, every bind sets FIT_XY.
            if (mFitXy == null){
                mIvIma.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            String thumbUrl = item.getDkThumbUrl();
            // A valid URL wins; otherwise the local drawable id is shown.
            if (StringUtil.isValid(thumbUrl)){
                PicUtil.setNormalPhotoNoReducePic(mIvIma,thumbUrl);
            }else {
                mIvIma.setImageResource(item.getDkThumbRes());
            }
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getDkTitleName());
        }

        void bindEvent(PopBean item, int position) {

            // Each bind replaces the listeners, so the position they report comes from the latest
            // bind. With no long-click listener the event returns false and is not consumed.
            itemView.setOnLongClickListener(v -> {
                if (outerAdapter().mOnItemLongClickListener != null) {
                    return outerAdapter().mOnItemLongClickListener.onItemLongClick(this, item, position);
                }
                return false;
            });
            itemView.setOnClickListener(v -> {
                if (outerAdapter().mOnItemClickListener != null) {
                    outerAdapter().mOnItemClickListener.onItemClick(this, item, position);
                }
            });
        }

        private OpenDoorStyleAdapter outerAdapter() {
            return OpenDoorStyleAdapter.this;
        }
    }
}
