/*
 * Fills each item_rv_case_show row from an AddCaseBean: the scene image, title, like, comment and
 * view counts, avatar and user name. Each ViewHolder remembers the bean it last bound, and a tap
 * on the row root uses that bean's works id to open the case detail route.
 */
package cn.tellazo.store.ui.recommend_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.store.AddCaseBean;
import cn.tellazo.store.R;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @Desc: 案例展示的Adapter
 */
public class CaseShowAdapter extends BaseRecyclerAdapter<AddCaseBean, CaseShowAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_rv_case_show, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, AddCaseBean data, int position) {
        holder.bindData(data);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {


        @BindView(R.id.iv_ima)
        ImageView mIvIma;
        @BindView(R.id.iv_header)
        ImageView mIvHeader;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_like)
        ImageView mIvLike;
        @BindView(R.id.tv_like_count)
        TextView mTvLike;
        @BindView(R.id.iv_comment)
        ImageView mIvComment;
        @BindView(R.id.tv_comment_count)
        TextView mTvComment;
        @BindView(R.id.iv_look)
        ImageView mIvLook;
        @BindView(R.id.tv_look_count)
        TextView mTvLook;
        @BindView(R.id.tv_name)
        TextView mTvName;
        private final Context context;
        /**
         * Set only by bindData and read by onclick to find which work to open.
         */
        private AddCaseBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        protected void bindData(AddCaseBean data) {
            // A null item leaves the row's views and bean as they were.
            if (data == null) {
                return;
            }
            this.bean = data;
            // Images go through PicUtil; the avatar uses setHeadPhoto and the scene uses
            // setNormalPhoto.
            PicUtil.setNormalPhoto(mIvIma, data.getScene_src());
            mTvTitle.setText(StringUtil.safeString(data.getTitle()));
            // Counts are boxed with Integer.valueOf before safeString turns them into text.
            mTvLike.setText(StringUtil.safeString(Integer.valueOf(data.getPraise_count())));
            mTvComment.setText(StringUtil.safeString(Integer.valueOf(data.getComment_count())));
            mTvLook.setText(StringUtil.safeString(Integer.valueOf(data.getView_count())));
            PicUtil.setHeadPhoto(mIvHeader, data.getAvatar());
            mTvName.setText(StringUtil.safeString(data.getUsername()));
        }

        @OnClick(R.id.rl_root_view)
        public void onclick(View view) {
            // A row tapped before any bean is bound only logs and does not navigate.
            if (bean == null) {
                Logger.e("bean is null , so i can't let you to next Activity.");
                return;
            }
            // The works id is sent as a string under the key "/store/work_id"; the detail screen
            // must read that same key.
            ARouter.getInstance()
                    .build("/store/CaseShowDetailActivity")
                    .withString("/store/work_id", String.valueOf(bean.getWorks_id()))
                    .navigation();
        }
    }
}
