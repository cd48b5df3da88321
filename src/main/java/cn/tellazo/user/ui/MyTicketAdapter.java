/*
 * Fills each ticket row of the list from a MyTicketCase using the user_item_my_ticket layout.
 */
package cn.tellazo.user.ui;

import cn.tellazo.dklibrary.dkutil.TimeUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.pojo.ticket.MyTicketCase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the ticket list: amount, title, condition and end date.
 */
public class MyTicketAdapter extends BaseQuickAdapter<MyTicketCase, BaseViewHolder> {

    public MyTicketAdapter(List<MyTicketCase> data) {
        super(R.layout.user_item_my_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTicketCase item) {
        // Money, title and condition are shown as given. The end time goes through TimeUtil with
        // the pattern yyyy-MM-dd, and MyTicketCase documents end_time in seconds.
        helper.setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_condition, item.getCondition())
                .setText(R.id.tv_time, TimeUtil.getTime(item.getEnd_time(), "yyyy-MM-dd"));
    }
}
