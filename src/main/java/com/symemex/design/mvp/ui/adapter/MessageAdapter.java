/*
 * Displays YdMessage entries as rows of title, content, start time and an unread marker. convert
 * fills the ButterKnife-bound views of each ViewHolder.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkdao.YdMessage;
import cn.tellazo.dklibrary.dkutil.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.design.R;

import java.util.ArrayList;

/**
 * Desc:消息管理Adapter
 */

public class MessageAdapter extends BaseQuickAdapter<YdMessage,MessageAdapter.ViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message_list, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull ViewHolder helper, YdMessage item) {
        helper.title.setText(item.getTitle());
        helper.content.setText(item.getContent());
        // The start time is shown to the second, using the pattern yyyy-MM-dd HH:mm:ss via
        // TimeUtil.
        helper.date.setText(TimeUtil.getTime(item.getStart_time(),"yyyy-MM-dd HH:mm:ss"));
        // INVISIBLE rather than GONE keeps the marker's space for read messages, so read and
        // unread rows keep the same layout.
        helper.readMark.setVisibility(item.isRead()?View.INVISIBLE:View.VISIBLE);
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_message_content)
        TextView content;
        @BindView(R.id.tv_message_title)
        TextView title;
        @BindView(R.id.tv_message_date)
        TextView date;
        @BindView(R.id.read_mark)
        View readMark;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
