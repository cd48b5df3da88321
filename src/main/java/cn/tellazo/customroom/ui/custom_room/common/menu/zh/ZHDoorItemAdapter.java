/*
 * Displays PopBean items as single images in a RecyclerView. Each holder inflates the door item
 * layout and, when configured, applies an aspect ratio and scale type. bindData loads a remote
 * image for door data with a valid image path and falls back to the item's thumbnail drawable
 * otherwise. bindEvent forwards clicks and long clicks to the adapter's listeners. The
 * cabinetStructure value is only stored and returned here.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.zh;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.tellazo.customroom.pojo.remote.ZHDoorConfig;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.symemex.design.R;

public class ZHDoorItemAdapter extends BaseRecyclerAdapter<PopBean, ZHDoorItemAdapter.ViewHolder> {

    private final float mRadio;
    private final int mMarginLR;
    private final ImageView.ScaleType mFitXy;

    private String cabinetStructure;

    public String getCabinetStructure() {
        return cabinetStructure;
    }

    public void setCabinetStructure(String cabinetStructure) {
        this.cabinetStructure = cabinetStructure;
    }

    /**
     * A radio of 0 leaves the image ratio unchanged, and a null fitXy leaves the layout's scale
     * type unchanged.
     */
    public ZHDoorItemAdapter(float radio, int marginLR, ImageView.ScaleType fitXy) {
        mRadio = radio;
        mMarginLR = marginLR;
        mFitXy = fitXy;
    }


    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater, parent, mRadio);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, PopBean item, int position) {
        holder.bindData(item, position);
        holder.bindEvent(item, position);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.iv_ima)
        ImageView mIvIma;

        public ViewHolder(LayoutInflater inflater, ViewGroup container, float radio) {
            super(inflater.inflate(cn.tellazo.customroom.R.layout.custom_item_rv_zh_door, container, false));
            // The ratio is applied only when it is non-zero and the bound view is a
            // BorderImageView; other image views ignore it.
            if (radio != 0 && mIvIma instanceof BorderImageView) {
                ((BorderImageView) mIvIma).setRatio(radio);
            }
            if (mFitXy != null) {
                mIvIma.setScaleType(mFitXy);
            }
        }

        void bindData(PopBean item, int position) {
            // Every bind re-applies the mFitXy set in the constructor, if any.
            if (mFitXy != null) {
                mIvIma.setScaleType(mFitXy);
            }

            if (item instanceof ZHDoorConfig.ZHDoorData) {

                String localPath=((ZHDoorConfig.ZHDoorData) item).getImage();
                // An invalid path, as judged by StringUtil.isValid, falls back to the bundled
                // thumbnail drawable.
                if (StringUtil.isValid(localPath)) {
                    PicUtil.setNormalPhotoNoReducePic(mIvIma, localPath);
                } else {
                    mIvIma.setImageResource(item.getDkThumbRes());
                }

            } else {
                mIvIma.setImageResource(item.getDkThumbRes());
            }
        }



        void bindEvent(PopBean item, int position) {

            // With no listener set, the handler returns false, so the view treats the long press
            // as unhandled.
            this.itemView.setOnLongClickListener(v -> getOuterAdapter().mOnItemLongClickListener != null && getOuterAdapter().mOnItemLongClickListener.onItemLongClick(ViewHolder.this, item, position));

            this.itemView.setOnClickListener(v ->
            {
                if (getOuterAdapter().mOnItemClickListener != null) {
                    getOuterAdapter().mOnItemClickListener.onItemClick(ViewHolder.this, item, position);
                }
            });
        }

        /**
         * Gives the inner holder access to the listener fields of the adapter that created it.
         */
        private ZHDoorItemAdapter getOuterAdapter() {
            return ZHDoorItemAdapter.this;
        }
    }
}
