/*
 * Shows PopBean items as a grid of pictures with titles and puts a border on one chosen position.
 * The constructors fix the look of the whole adapter (picture ratio, side margins, scale type),
 * and each ViewHolder applies that look once, when it is created. On every bind, bindData sets the
 * border, picture and title, and bindEvent passes clicks and long clicks to the base adapter's
 * listeners. setSelect stores the index and rebinds the items so the border can move.
 */
package cn.tellazo.customroom.widget.popup.modules;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

/**
 * Grid of PopBean thumbnails with their titles; an item without a title shows the picture alone.
 * The item at the selected index gets a border. The adapter type is the menu type of
 * BaseRightNavigationFragment the grid serves.
 */
public class ModulesAdapter extends BaseRecyclerAdapter<PopBean, ModulesAdapter.ViewHolder> {
    /**
     * Height / width of the picture; 0 keeps the picture's own ratio.
     */
    protected final float mRadio;
    /**
     * Left and right margin of each item, in px.
     */
    protected final int mMarginLR;
    /**
     * Null keeps the scale type of the layout.
     */
    protected final ImageView.ScaleType mScaleType;
    protected int adapterType;
    /**
     * -1 matches no position, so no item has a border until setSelect is called.
     */
    protected int currentIndex = -1;

    public ModulesAdapter() {
        // A zero ratio, a zero margin and a null scale type leave the picture as the layout
        // inflates it.
        this(0, 0, null);
    }

    public ModulesAdapter(float radio, ImageView.ScaleType scaleType) {
        this(radio, 0, scaleType);
    }

    public ModulesAdapter(float radio, int marginLR, ImageView.ScaleType scaleType) {
        this.mRadio = radio;
        this.mMarginLR = marginLR;
        this.mScaleType = scaleType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    /**
     * Moves the border; -1 removes it.
     */
    public void setSelect(int index) {
        this.currentIndex = index;
        // A full refresh rebinds both the item that had the border and the new one; moving from 2
        // to 5 clears 2 and borders 5.
        notifyDataSetChanged();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.custom_item_rv_modules, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, PopBean item, int position) {
        // Both run on every bind because holders are recycled, so the listeners must capture the
        // current item and position.
        holder.bindData(item, position);
        holder.bindEvent(item, position);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        public ImageView mIvIma;
        public TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvIma = itemView.findViewById(R.id.iv_ima);
            mTvName = itemView.findViewById(R.id.tv_name);
            // The ratio takes effect only when the inflated picture is a BorderImageView.
            if (mRadio != 0 && mIvIma instanceof BorderImageView) {
                ((BorderImageView) mIvIma).setRatio(mRadio);
            }
            if (mScaleType != null) {
                mIvIma.setScaleType(mScaleType);
            }
            if (mMarginLR != 0) {
                // This cast needs the picture's parent to give it margin params; with other params
                // it throws.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIvIma.getLayoutParams();
                params.leftMargin = mMarginLR;
                params.rightMargin = mMarginLR;
                mIvIma.setLayoutParams(params);
            }
        }

        void bindData(PopBean item, int position) {
            if (mIvIma instanceof BorderImageView) {
                BorderImageView border = (BorderImageView) mIvIma;
                if (currentIndex == position) {
                    border.setBorderWidth(3);
                    border.setBorderColor(itemView.getResources().getColor(R.color.mainColor));
                } else {
                    // Recycled holders need this reset, or a holder that once showed the selected
                    // item would keep its border.
                    border.setBorderWidth(0);
                }
            }
            // The network picture is preferred; the local one is used when there is no url.
            String thumbUrl = item.getDkThumbUrl();
            if (StringUtil.isValid(thumbUrl)) {
                PicUtil.setNormalPhotoNoReducePic(mIvIma, thumbUrl);
            } else {
                mIvIma.setImageResource(item.getDkThumbRes());
            }
            String title = item.getDkTitleName();
            // GONE rather than INVISIBLE lets the cell shrink to the picture when there is no
            // title.
            mTvName.setVisibility(StringUtil.isValid(title) ? View.VISIBLE : View.GONE);
            mTvName.setText(title);
        }

        void bindEvent(PopBean item, int position) {
            // When there is no listener this returns false, so the press can still end as a normal
            // click.
            itemView.setOnLongClickListener(v -> mOnItemLongClickListener != null
                    && mOnItemLongClickListener.onItemLongClick(this, item, position));
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(this, item, position);
                }
            });
        }
    }
}
