/*
 * Drives a RecyclerView chat list. Each ChatMsg carries a type, and getItemViewType hands it back
 * as the view type. onCreateItemHolder turns that type into a sender-side or receiver-side holder,
 * each with its own layout. onBindViewHolder then fills the shared message TextView through the
 * abstract holder. mockDatas builds a sample conversation from the same type constants.
 */
package cn.tellazo.user.ui.personalinfo.setting.talking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;

import java.util.ArrayList;
import java.util.List;

public class TalkingAdapter extends BaseRecyclerAdapter<TalkingAdapter.ChatMsg, TalkingAdapter.ViewHolder> {

    private static final int SENDER = 0; //发送者 我发送的
    private static final int RECEIVER = 1; //接收者 别人发送的

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Only SENDER (0) picks the sender layout; RECEIVER and any other value a ChatMsg carries
        // fall through to the receiver layout.
        if (viewType == SENDER) {
            return new SenderViewHolder(layoutInflater, parent);
        }else {
            return new ReceiverViewHolder(layoutInflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, ChatMsg data, int position) {
        // Text is set before bindEvent runs, so a subclass overriding bindEvent sees an already
        // filled row; the base bindEvent does nothing.
        viewHolder.bindData(data, position);
        viewHolder.bindEvent(data, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The message's own type becomes the view type, so a ChatMsg whose type was never set
        // reports 0 and renders as SENDER.
        return mDataList.get(position).getType();
    }

    //生成假数据
    public static List<ChatMsg> mockDatas() {
        // Three identical rounds of receiver greeting, sender question and receiver answer, giving
        // nine messages in display order.
        ArrayList<ChatMsg> list = new ArrayList<>();
        list.add(new ChatMsg().setType(RECEIVER).setMsg("Hi，李小米，您有什么疑问可以输入关键字问我哦"));
        list.add(new ChatMsg().setType(SENDER).setMsg("怎样退款"));
        list.add(new ChatMsg().setType(RECEIVER).setMsg("看你订单情况 如果已经确认收货 然后确认收货时间未超过15天 找到此订单点击退货/退款就行 注意 订单确认收货以后 只有一次售后申请机会 如果申请了售后退款 又取消掉了的话 是不能再申请的"));

        list.add(new ChatMsg().setType(RECEIVER).setMsg("Hi，李小米，您有什么疑问可以输入关键字问我哦"));
        list.add(new ChatMsg().setType(SENDER).setMsg("怎样退款"));
        list.add(new ChatMsg().setType(RECEIVER).setMsg("看你订单情况 如果已经确认收货 然后确认收货时间未超过15天 找到此订单点击退货/退款就行 注意 订单确认收货以后 只有一次售后申请机会 如果申请了售后退款 又取消掉了的话 是不能再申请的"));

        list.add(new ChatMsg().setType(RECEIVER).setMsg("Hi，李小米，您有什么疑问可以输入关键字问我哦"));
        list.add(new ChatMsg().setType(SENDER).setMsg("怎样退款"));
        list.add(new ChatMsg().setType(RECEIVER).setMsg("看你订单情况 如果已经确认收货 然后确认收货时间未超过15天 找到此订单点击退货/退款就行 注意 订单确认收货以后 只有一次售后申请机会 如果申请了售后退款 又取消掉了的话 是不能再申请的"));

        return list;
    }


    /**
     * 自己发送的
     */
    class SenderViewHolder extends ViewHolder{

        public SenderViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself; this
            // layout must contain tv_msg for the @BindView field in ViewHolder.
            super(layoutInflater.inflate(R.layout.user_item_rv_talking_sender,parent,false));
        }
    }

    /**
     * 别人发送的
     */
    class ReceiverViewHolder extends ViewHolder{
        public ReceiverViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.user_item_rv_talking_receiver,parent,false));
        }
    }

    /**
     * Shared base for both sides; it holds the one bound TextView, so the two subclasses differ
     * only in the layout they inflate.
     */
    public abstract class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R2.id.tv_msg)
        TextView mTvMsg;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 绑定视图
         * @param data
         * @param position
         */
        public void bindData(ChatMsg data, int position) {
            mTvMsg.setText(data.getMsg());
        }

        /**
         * 绑定自己需要的事件
         * @param data
         * @param position
         */
        public void bindEvent(ChatMsg data, int position) { }
    }

    /**
     * Plain mutable message holder; the setters return this so mockDatas can build each entry in
     * one chained expression.
     */
    static class ChatMsg {

        /**
         * 消息
         */
        private String msg;
        /**
         * 显示类型 0 sender 1 receiver
         */
        private int type;

        public int getType() {
            return type;
        }

        public ChatMsg setType(int type) {
            this.type = type;
            return this;
        }

        public String getMsg() {
            return msg;
        }

        public ChatMsg setMsg(String msg) {
            this.msg = msg;
            return this;
        }
    }
}
