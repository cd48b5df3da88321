/*
 * RecyclerView adapter that shows comment image URLs, each in a rounded image sized from the
 * screen width.
 */
package cn.tellazo.dklibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.RoundRectImageView;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

/**
 * 功能：用于显示评论上传图片
 */

public class CommentImageAdapter extends BaseRecyclerAdapter<String,CommentImageAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item has no parent while inflating.
        View inflate = inflater.inflate(R.layout.adapter_comment_image, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, String itemBean, int position) {
        holder.showImage(itemBean);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        RoundRectImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_img);
            // The cast requires iv_img's parent in adapter_comment_image to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
            int screenWidth = QMUIDisplayHelper.getScreenWidth(itemView.getContext());
            int dp = QMUIDisplayHelper.dp2px(itemView.getContext(), 60);
            // The image spans the screen width minus 60dp and is 200dp tall, e.g. 1080 px at
            // density 3 gives 900x600 px.
            int width = screenWidth - dp;
            int height = QMUIDisplayHelper.dp2px(itemView.getContext(), 200);
            layoutParams.width = width;
            layoutParams.height = height;
            ivImage.setLayoutParams(layoutParams);
        }

        public void showImage(String url) {
            // This PicUtil overload takes the URL first and the view second.
            PicUtil.setNormalPhoto(url, ivImage);
        }
    }
}
