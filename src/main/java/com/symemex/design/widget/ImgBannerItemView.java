/*
 * Banner page that shows a HomeData.Video entry's resource as a single rounded-corner image.
 */
package com.symemex.design.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.widget.PCornerTransformation;
import cn.tellazo.dklibrary.widget.banner.VH;

import com.squareup.picasso.Transformation;
import com.symemex.design.R;
import com.symemex.design.bean.HomeData;

public class ImgBannerItemView implements VH<HomeData.Video> {
    //轮播图片
    private ImageView imageView;
    /**
     * A single corner transformation, built with argument 12, is shared by every bind of this
     * instance.
     */
    private Transformation transformation = new PCornerTransformation(12);

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // 返回页面布局文件
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_img, container, false);
        imageView = view.findViewById(R.id.iv_banner_img);
        return view;
    }

    @Override
    public void onBind(View view, HomeData.Video data) {
        // Loads into the imageView saved by the latest createView rather than one looked up in
        // view, so each instance serves only the page it created; a rectangular placeholder
        // resource is passed along.
        PicUtil.setNormalPhotoWitchTransformation(imageView, data.getResource(), R.mipmap.ic_placeholder_rect, transformation);
    }
}
