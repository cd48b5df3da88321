/*
 * Draws second-level replies as one coloured text line each, inside a comment row of
 * CommentAdapter. bindData builds the text from the reply's author, the name it replies to and the
 * content, and colours the names. Tapping a row passes the author's name, the reply id and the
 * user id to the listener, which the parent adapter sets before binding the list.
 */
package cn.tellazo.store.ui.comment_reply;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.pojo.store.remote.comment.SecondCommentsBean;
import cn.tellazo.store.R;

public class CommentReplyAdapter extends BaseRecyclerAdapter<SecondCommentsBean, CommentReplyAdapter.ViewHolder> {


    /**
     * The listener may be null; row taps then do nothing.
     */
    OnChoiceByUserToReplyListener listener;

    public OnChoiceByUserToReplyListener getListener() {
        return listener;
    }

    public CommentReplyAdapter setListener(OnChoiceByUserToReplyListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public CommentReplyAdapter.ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new CommentReplyAdapter.ViewHolder(inflater.inflate(R.layout.item_rv_comment_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentReplyAdapter.ViewHolder holder, SecondCommentsBean b, int position) {
        holder.bindData(b);
        // The listener is set again on every bind, so it always reads the current item b and the
        // adapter's current listener.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && b != null) {
                listener.choice(b.getUsername(),String.valueOf(b.getSecond_comment_id()),String.valueOf(b.getUser_id()));
            }
        });
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.tv_content)

        TextView mTvContent;

        /**
         * Binds mTvContent from the inflated reply layout before any data is shown.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindData(SecondCommentsBean b) {

            String userName = StringUtil.safeString(b.getUsername());
            String byUserName = StringUtil.safeString(b.getBy_username());
            String content = StringUtil.safeString(b.getContent());
            String s = "";
            // Cases: both names give "A回复B：text", only the replied-to name gives "B：text", and
            // only the author gives "A：text". When both names are empty, the second branch applies
            // and the result is "：text".
            if (userName.length() > 0 && byUserName.length() > 0) {
                s = userName + "回复" + byUserName + "：" + content;
            } else if (userName.length() == 0) {
                userName = "";
                s = byUserName + "：" + content;
            } else if (byUserName.length() == 0) {
                byUserName = "";
                s = userName + "：" + content;
            } else {
                return;
            }

            SpannableString ss = new SpannableString(s);

            if (userName.length() > 0 && byUserName.length() > 0) {

                // For "Ann回复Bob：hi", the first span colours 0..3 ("Ann"). The second span starts
                // at 3+2=5, after the two-character "回复", and ends at 5+3+1=9, so it colours
                // "Bob：", including the colon.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#50a2ff")), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#50a2ff")), userName.length() + 2, userName.length() + 2 + byUserName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (userName.length() == 0) {
                // The span covers the name plus the colon; with both names empty it colours only
                // the colon at 0..1.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#50a2ff")), 0, byUserName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (byUserName.length() == 0) {
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#50a2ff")), 0, userName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                return;
            }

            // The text is only set on the branches that build a string; a row would otherwise keep
            // its earlier text.
            mTvContent.setText(ss);
        }
    }

    /**
     * Receives the tapped author's name, then the comment or reply id, then the user id; the
     * callers pass all three as strings.
     */
    public interface OnChoiceByUserToReplyListener{
        void choice(String name, String commendId, String replayId);
    }
}
