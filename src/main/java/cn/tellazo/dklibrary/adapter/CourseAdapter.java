/*
 * RecyclerView adapter that lists course videos, each row showing a cover image, a title and a
 * synopsis, and reporting row clicks to the base class's item click listener.
 */
package cn.tellazo.dklibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.R2;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.social.course.CourseCase;

public class CourseAdapter extends BaseRecyclerAdapter<CourseCase.TutorialListBean,CourseAdapter.VideoViewHolder> {
    @Override
    public VideoViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching keeps the row's XML layout params.
        View inflate = inflater.inflate(R.layout.item_rv_course_video, parent, false);
        return new VideoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, CourseCase.TutorialListBean itemBean, final int position) {
        holder.bindData(itemBean);
        // The listener is set again on each bind so the callback gets this row's item and
        // position; no listener means clicks are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(holder,itemBean,position);
            }
        });
    }

    static class VideoViewHolder extends BaseRecyclerAdapter.ViewHolder {
        /**
         * R2 ids are used in the annotations, while ButterKnife.bind below fills the fields from R
         * ids.
         */
        @BindView(R2.id.iv_ima)
        ImageView mIvIma;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_content)
        TextView mTvContent;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected void bindData(CourseCase.TutorialListBean itemBean) {
            // safeString wraps each value before display or image loading.
            PicUtil.setNormalPhoto(mIvIma, StringUtil.safeString(itemBean.getImg_src()));
            mTvTitle.setText(StringUtil.safeString(itemBean.getTitle()));
            mTvContent.setText(StringUtil.safeString(itemBean.getSynopsis()));
        }
    }
}
