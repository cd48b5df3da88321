/*
 * Shows top-level comments. Each row has an avatar, a name, the content, a relative time and, when
 * the comment has replies, a nested reply list drawn by CommentReplyAdapter. The constructor flag
 * decides whether the reply icon and the "check more" link may appear. Taps on the avatar, name or
 * content pass the comment's name and ids to the listener from setListener; that listener is also
 * handed to each nested adapter. Taps on the reply icon or "check more" go to the base item-click
 * listener. Each holder keeps its bound comment in b for these handlers.
 */
package cn.tellazo.store.ui.comment_reply;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.DKLinearManager;
import cn.tellazo.dklibrary.dkui.DkUserImageView;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.TimeUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.store.remote.comment.CommentsListBean;
import cn.tellazo.dklibrary.pojo.store.remote.comment.SecondCommentsBean;
import cn.tellazo.store.R;
import cn.zero.lib.onSingleClick;

import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<CommentsListBean, CommentAdapter.ViewHolder> {

    /**
     * Copied into each nested reply adapter when a row is bound, so it must be set before rows
     * bind to reach those adapters.
     */
    private CommentReplyAdapter.OnChoiceByUserToReplyListener listener;

    private boolean flag;
    /**
     * Reply-count threshold for the "check more" link: with the flag on, 3 replies show it and 2
     * hide it.
     */
    private int showSize = 3;

    public CommentAdapter(boolean flag) {
        this.flag = flag;
    }

    public CommentAdapter setListener(CommentReplyAdapter.OnChoiceByUserToReplyListener listener) {
        this.listener = listener;
        return this;
    }
    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, CommentsListBean a, int position) {

        // The row is filled before the reply icon's touch area is enlarged.
        holder.bindData(a);
        // The tap area is enlarged from the reply icon's bounds once the row is laid out.
        holder.mIvReply.post(() -> blowUpArea(holder.mIvReply));

    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.iv_header)
        DkUserImageView mIvHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.rv_comement_reply)
        RecyclerView mRvComementReply;
        @BindView(R.id.tv_check_more)
        TextView mTvCheckMore;
        @BindView(R.id.iv_reply)
        ImageView mIvReply;
        @BindView(R.id.ll_second)
        LinearLayout mLLSecond;
        public ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.store_item_rv_comment, parent, false));
            // This bind creates the generated binding, which fills the fields and sets the click
            // listeners.
            ButterKnife.bind(this, itemView);


        }

        //点击跳到回复
        @onSingleClick
        @OnClick({R.id.iv_reply, R.id.tv_check_more})
        public void onRelyClick(View v) {
            // b stays null until bindData has received a non-null comment, so taps on a row that
            // was never filled are logged and ignored.
            if (b == null || String.valueOf(b.getComment_id()).isEmpty()) {
                Logger.e("commendId can't be null.");
                return;
            }
            if (getAdapter().mOnItemClickListener != null) {
                // The listener gets the comment itself, with a null holder and position -1, so it
                // must not rely on either of those.
                getAdapter().mOnItemClickListener.onItemClick(null, b, -1);
            }
        }

        /**
         * Set only by bindData; a null item leaves the comment from the earlier bind in place.
         */
        private CommentsListBean b;

        private void bindData(CommentsListBean a) {
            if (a == null) {
                return;
            }
            b = a;
            PicUtil.setHeadPhoto(mIvHeader, StringUtil.safeString(a.getAvatar()));
            mTvName.setText(StringUtil.safeString(a.getUsername()));
            mTvContent.setText(StringUtil.safeString(a.getContent()));
            mTvTime.setText(TimeUtil.friendly_time(a.getCreate_time()));
            // With the flag off, the reply icon is hidden, so onRelyClick can then be reached only
            // through its enlarged touch area or not at all.
            mIvReply.setVisibility(flag?View.VISIBLE:View.GONE);
            List<SecondCommentsBean> list = a.getSecond_comments();
            if (list != null && list.size() != 0) {
                mLLSecond.setVisibility(View.VISIBLE);
                // Each bind builds a new nested adapter, so it picks up whatever listener the
                // outer adapter holds at that moment.
                CommentReplyAdapter adapter = new CommentReplyAdapter();
                adapter.setListener(listener);
                mRvComementReply.setLayoutManager(new DKLinearManager(context));
                mRvComementReply.setAdapter(adapter);
                adapter.bind(list);
                // Example: flag true and 4 replies shows the link; flag false hides it for any
                // count.
                mTvCheckMore.setVisibility(flag&&list.size() >= showSize ? View.VISIBLE : View.GONE);
            } else {
                // Hiding the whole reply section also hides "check more", whatever its own
                // visibility.
                mLLSecond.setVisibility(View.GONE);
            }
        }

        @onSingleClick
        @OnClick({R.id.iv_header, R.id.tv_name, R.id.tv_content})
        public void onViewClicked(View view) {
            if (getAdapter().listener != null && b != null) {
                // The arguments follow choice(name, commendId, replayId): the author name, then
                // the comment id, then the author's user id, all as strings.
                getAdapter().listener.choice(b.getUsername(), String.valueOf(b.getComment_id()), String.valueOf(b.getUser_id()));
            }
        }

        private CommentAdapter getAdapter() {

            return CommentAdapter.this;
        }
    }

    // 扩大点击区域
    private void blowUpArea(View childrenView) {
        // Grows the view's hit rectangle, which is in parent coordinates, by 50 px on each side
        // and installs it as the parent's touch delegate. For example, (100,20,148,68) becomes
        // (50,-30,198,118). It needs a laid-out view, which is why the call is posted. A parent
        // holds one delegate only, so each call replaces the last one.
        Rect mRect = new Rect();
        childrenView.getHitRect(mRect);
        mRect.left = mRect.left - 50;
        mRect.top = mRect.top - 50;
        mRect.right = mRect.right + 50;
        mRect.bottom = mRect.bottom + 50;
        TouchDelegate mTouchDelegate = new TouchDelegate(mRect, childrenView);
        ((View) childrenView.getParent()).setTouchDelegate(mTouchDelegate);
    }
}
