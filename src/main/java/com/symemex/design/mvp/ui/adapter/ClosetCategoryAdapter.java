/*
 * Shows a list of image strings, one item_closet_cate row each, loading every string into the
 * row's ImageView through PicUtil.setNormalPhoto. No click handling is registered here.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.design.R;

import java.util.ArrayList;

public class ClosetCategoryAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ClosetCategoryAdapter() {
        super(R.layout.item_closet_cate,new ArrayList<>());
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.iv_cate_img);
        PicUtil.setNormalPhoto(imageView,item);
    }
}
