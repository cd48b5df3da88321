/*
 * Adapts a list of WorkListBean case favorites to RecyclerView rows. The adapter creates holders
 * that inflate the case row layout. On each bind, the holder first fills its views from the item
 * and then hands its select icon and the item to bindEevnt. getKey supplies the works id as the
 * key the base adapter asks for. Tapping the row's content view opens the case detail screen
 * through ARouter, using the bean stored during bindData.
 */
package cn.tellazo.user.ui.personalinfo.collect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.tellazo.user.pojo.collect.WorkListBean;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * <pre>
 *     desc   :案例收藏列表
 * </pre>
 */
public class CaseCollectShowAdapter extends BaseCollectAdapter<WorkListBean, CaseCollectShowAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int itemViewType) {
        return new ViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, WorkListBean item, int position) {
        // bindData must run before any click is handled, because onclick reads the bean that
        // bindData stores.
        holder.bindData(item);
        holder.bindEvent(item, position);
    }

    @Override
    public int getKey(WorkListBean item) {
        return item.getWorks_id();
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R2.id.iv_ima)
        ImageView mIvIma;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.iv_like)
        ImageView mIvLike;
        @BindView(R2.id.tv_like)
        TextView mTvLike;
        @BindView(R2.id.iv_comment)
        ImageView mIvComment;
        @BindView(R2.id.tv_comment)
        TextView mTvComment;
        @BindView(R2.id.iv_look)
        ImageView mIvLook;
        @BindView(R2.id.tv_look)
        TextView mTvLook;
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.iv_header)
        ImageView mIvHeader;
        @BindView(R2.id.iv_select)
        ImageView mIvSelect;
        private WorkListBean bean;

        public ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.user_item_rv_case_collect, parent, false));
        }

        /**
         * A null item returns before anything is assigned, so the holder keeps the bean and views
         * from its previous binding.
         */
        protected void bindData(WorkListBean data) {
            if (data == null) {
                return;
            }
            // Kept for onclick, which runs later and has no other access to the item.
            bean = data;

            PicUtil.setNormalPhoto(mIvIma, data.getScene_src());
            mTvTitle.setText(StringUtil.safeString(data.getTitle()));
            mTvLike.setText(StringUtil.safeString(data.getPraise_count()));
            mTvComment.setText(StringUtil.safeString(data.getComment_count()));
            mTvLook.setText(StringUtil.safeString(data.getView_count()));
            PicUtil.setHeadPhoto(mIvHeader, data.getAvatar());
            mTvName.setText(StringUtil.safeString(data.getUsername()));
        }

        public void bindEvent(WorkListBean item, int position) {
            bindEevnt(mIvSelect, item);
        }

        @OnClick(R2.id.content)
        public void onclick(View view) {
            if (bean == null) {
                Logger.e("bean is null , so i can't let you to next Activity.");
                return;
            }
            // The id travels as a string, so works id 42 arrives as "42" under the key
            // "/store/work_id".
            ARouter.getInstance()
                   .build("/store/CaseShowDetailActivity")
                   .withString("/store/work_id", String.valueOf(bean.getWorks_id()))
                   .navigation();
        }
    }
}
