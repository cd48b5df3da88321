/*
 * Shows collected forum posts (ArticleListBean) as RecyclerView rows. On each bind, the holder
 * fills in the author, time, a title prefixed by up to three image badges, the content, counters,
 * category and an optional three-column grid of preview images. It then sets a row click and
 * passes its select icon to bindEevnt. The row click opens the post detail screen through ARouter.
 * When the adapter was built with flag true and an activity, the click also passes can_delete and
 * starts the screen for a result in that activity.
 */
package cn.tellazo.user.ui.personalinfo.collect.adapter;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.ArouterConstant;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.CustomImageSpan;
import cn.tellazo.dklibrary.dkui.DKGridLayoutManager;
import cn.tellazo.dklibrary.dkui.DkUserImageView;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.TimeUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.tellazo.user.pojo.collect.ArticleListBean;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class ForumCollectAdapter extends BaseCollectAdapter<ArticleListBean, ForumCollectAdapter.ViewHolder> {

    /**
     * Read when the row is tapped, not captured at bind time, so changing it affects rows already
     * on screen.
     */
    boolean flag;
    /**
     * Used only as the activity that receives the result; null forces the plain navigation path
     * even when flag is true.
     */
    Activity mContext;

    public ForumCollectAdapter() {
        this(false, null);
    }

    public ForumCollectAdapter(boolean flag, Activity aty) {
        this.flag = flag;
        this.mContext = aty;
    }

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int itemViewType) {
        return new ViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ArticleListBean item, int position) {
        holder.mockBindData(item);
        holder.bindEvent(item, position);
    }

    /**
     * Appends a placeholder word and covers it with an image span of size w by h, so badges line
     * up left to right in call order. On an empty builder the first badge spans 0 to 4 and the
     * next spans 5 to 9, each followed by its separator space.
     */
    private void setSpan(SpannableStringBuilder ssb, @DrawableRes int drResId, int w, int h) {
        CustomImageSpan span = new CustomImageSpan(context, drResId,w,h);
        int startIndex = ssb.length();
        ssb.append("icon ");
        // the image covers "icon" only; the trailing space stays as a separator
        int endIndex = startIndex + "icon".length();
        ssb.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public int getKey(ArticleListBean item) {
        return item.getArticle_id();
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R2.id.iv_select)
        ImageView mIvSelect;
        @BindView(R2.id.iv_head)
        DkUserImageView mIvHead;
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_content)
        TextView mTvContent;
        @BindView(R2.id.iv_comment)
        ImageView mIvComment;
        @BindView(R2.id.tv_comment)
        TextView mTvComment;
        @BindView(R2.id.iv_zan)
        ImageView mIvZan;
        @BindView(R2.id.tv_zan)
        TextView mTvZan;
        @BindView(R2.id.iv_collect)
        ImageView mIvCollect;
        @BindView(R2.id.tv_collect)
        TextView mTvCollect;
        @BindView(R2.id.tv_type)
        TextView mTvType;
        @BindView(R2.id.rv_imas)
        RecyclerView mRvImas;

        public ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.user_item_rv_forun_collect, parent, false));
        }

        protected void mockBindData(ArticleListBean data) {
            PicUtil.setHeadPhoto(mIvHead, data.getAvatar());
            mTvName.setText(data.getUsername());
            mTvTime.setText(TimeUtil.friendly_time(data.getCreate_time()));

            //添加标签
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Badges come in the order official, top, essence, and each is added only when its
            // value is exactly 1; the title text follows the last badge.
            if (data.getIs_official() == 1) {
                setSpan(ssb, R.mipmap.ic_official, 55,36);
            }
            if (data.getIs_top() == 1) {
                setSpan(ssb, R.mipmap.ic_top_post,36,36);
            }
            if (data.getIs_essence() == 1) {
                setSpan(ssb, R.mipmap.ic_selected,55,36);
            }
            ssb.append(data.getTitle());
            mTvTitle.setText(ssb);
            // "&nbsp;" entities in the content become plain spaces before display.
            mTvContent.setText(StringUtil.safeString(data.getContent().replaceAll("&nbsp;", " ")));
            mTvComment.setText(String.valueOf(data.getComment_count()));
            mTvZan.setText(String.valueOf(data.getPraise_count()));
            mTvCollect.setText(String.valueOf(data.getCollect_count()));
            mTvType.setText(StringUtil.safeString(data.getClassify()));

            // Both branches set visibility because a recycled holder may still show a grid from an
            // earlier post; a null or empty preview list hides it.
            if (data.getPreview()!=null){

                List<String> photos=data.getPreview();
                if (photos.size()!=0){
                    mRvImas.setVisibility(View.VISIBLE);
                    // A new layout manager and a new ImasCollectAdapter are created on every bind,
                    // laying the photos out three per row.
                    mRvImas.setLayoutManager(new DKGridLayoutManager(mRvImas.getContext(), 3));
                    ImasCollectAdapter imasCollectAdapter = new ImasCollectAdapter();
                    mRvImas.setAdapter(imasCollectAdapter);
                    imasCollectAdapter.bind(photos);
                }else {
                    mRvImas.setVisibility(View.GONE);
                }

            }else {
                mRvImas.setVisibility(View.GONE);
            }
        }

        public void bindEvent(ArticleListBean item, int position) {
            // The listener captures this bind's item, and the next bind of a recycled holder
            // replaces it, so a tap opens the post the row currently shows.
            itemView.setOnClickListener(view -> {
                Postcard path = ARouter.getInstance()
                       .build("/social/PostDetailActivity")
                       .withString("post_id", String.valueOf(item.getArticle_id()));
                // The request code lets the given activity receive the outcome in
                // onActivityResult.
                if (flag == true && mContext != null) {
                    path.withBoolean("can_delete", flag).navigation(mContext, ArouterConstant.Social.MyPostActivity.REQUEST_CODE);
                } else {
                    path.navigation();
                }

            });
            bindEevnt(mIvSelect, item);
        }


    }
}
