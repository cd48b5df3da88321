/*
 * Shows each ShowSchemeList.ShowScheme as a card with image, name, click count and tags. convert
 * loads the picture through PicUtil's no-reduce variant and turns the comma-separated tag string
 * into a bar-separated line. The type text is cleared first, so a recycled row never keeps the
 * previous item's tags.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.design.R;
import com.symemex.design.bean.ShowSchemeList;

import java.util.ArrayList;

public class InspiringCaseAdapter extends BaseQuickAdapter<ShowSchemeList.ShowScheme, InspiringCaseAdapter.ViewHolder> {


    public InspiringCaseAdapter() {
        super(R.layout.item_inspiration_list, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull ViewHolder helper, ShowSchemeList.ShowScheme item) {

        helper.tvName.setText(item.getRecommend_name());
        PicUtil.setNormalPhotoNoReducePic(helper.ivImg, item.getRecommend_image());
        helper.tvBrowseTimes.setText(String.valueOf(item.getRecommend_click_count()));
        helper.tvType.setText("");
        if (!TextUtils.isEmpty(item.getRecommend_tags())) {
            // split drops trailing empty strings, so a tag string of only commas such as "," gives
            // an empty array, and the row keeps the cleared text.
            String[] type = item.getRecommend_tags().split(",");
            if (type!=null && type.length>0){
                StringBuffer buffer = new StringBuffer();
                for (String tag:type){
                    buffer.append(tag);
                    buffer.append(" | ");
                }
                // Cuts at the last bar. Tags "a,b" build "a | b | ", the last bar is at index 6,
                // and the shown text is "a | b ".
                helper.tvType.setText(buffer.substring(0,buffer.lastIndexOf("|")));
            }
        }


    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_item_img)
        ImageView ivImg;

        @BindView(R.id.tv_item_name)
        TextView tvName;

        @BindView(R.id.tv_item_type)
        TextView tvType;

        @BindView(R.id.tv_item_browse_times)
        TextView tvBrowseTimes;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
