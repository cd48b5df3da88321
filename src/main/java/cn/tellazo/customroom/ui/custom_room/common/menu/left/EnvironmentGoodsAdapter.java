/*
 * Shows PopBean items as image thumbnails in a list, loading each one from its thumbnail URL when
 * the URL is valid and from a local drawable resource otherwise. Each ViewHolder reads the scale
 * type chosen through setScaleType when it is built, so that type must be set before any holders
 * are created.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.left;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EnvironmentGoodsAdapter extends BaseQuickAdapter<PopBean, EnvironmentGoodsAdapter.ViewHolder> {

    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    public EnvironmentGoodsAdapter() {
        super(R.layout.custom_item_environment_goods);
    }

    /**
     * Only ENVIRONMENT_OTHER changes the scale to CENTER_INSIDE; any other value leaves FIT_XY,
     * and the adapter is returned for chaining.
     */
    public EnvironmentGoodsAdapter setScaleType(int type) {
        if (type == EnvironmentSettingFragment.ENVIRONMENT_OTHER) {
            this.scaleType = ImageView.ScaleType.CENTER_INSIDE;
        }
        return this;
    }

    @Override
    protected void convert(@NonNull EnvironmentGoodsAdapter.ViewHolder helper, PopBean item) {
        String url = item.getDkThumbUrl();
        if (StringUtil.isValid(url)) {
            PicUtil.setNormalPhotoNoReducePic(helper.imageView, url);
        } else {
            helper.imageView.setImageResource(item.getDkThumbRes());
        }

    }

    public class ViewHolder extends BaseViewHolder {


        @BindView(R2.id.iv_custom_item_environment_goods)
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The scale type is applied once per holder at creation, because convert never resets
            // it.
            imageView.setScaleType(scaleType);
        }
    }
}
