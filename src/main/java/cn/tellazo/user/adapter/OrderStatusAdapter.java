/*
 * Shows a list of OrderStatusBean rows, each with an icon, a title and an unread badge, and opens
 * the user order screen through ARouter when a row is tapped. setDatas swaps the list and
 * refreshes all rows. bindData gives the row at position MAX_SIZE - 1 a divider and the main color
 * and routes it to tab 0, while every other row opens tab position + 1.
 */
package cn.tellazo.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkutil.RouterPath;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.tellazo.user.pojo.OrderStatusBean;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ViewHolder> {

    /**
     * Public and not final; only position MAX_SIZE - 1 (4 while it is 5) gets the divider, the
     * highlight and the tab-0 routing, so changing it moves that behaviour to another row.
     */
    public static int MAX_SIZE = 5;
    private List<OrderStatusBean> mDatas;

    public List<OrderStatusBean> getData() {
        return mDatas;
    }

    public void setDatas(List<OrderStatusBean> mDatas) {
        // The list is kept by reference, so later edits to it show only after another notify call
        // rebinds the rows.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    private Context mContext;
    private LayoutInflater inflater;

    public OrderStatusAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the layout_ attributes on the row's root view are not applied
        // against the RecyclerView.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.adapter_order_status, null));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int index) {
        // mDatas is non-null here because getItemCount returns 0 while it is null.
        OrderStatusBean orderStatusBean = mDatas.get(index);
        //绑定数据
        viewHolder.bindData(orderStatusBean);

    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_unread_size)
        TextView tvUnreadSize;
        @BindView(R2.id.iv_icon)
        ImageView ivIcon;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.root)
        LinearLayout root;
        @BindView(R2.id.divider)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindData(OrderStatusBean orderStatusBean) {
            //判断角标是否显示
            if (orderStatusBean.getUnreadSize() > 0) {
                tvUnreadSize.setVisibility(View.VISIBLE);
                // For example, 150 unread shows 99+, 7 shows 7, and 0 or less hides the badge.
                if (orderStatusBean.getUnreadSize() > 99) {
                    tvUnreadSize.setText("99+");
                } else {
                    tvUnreadSize.setText(String.valueOf(orderStatusBean.getUnreadSize()));
                }
            } else {
                tvUnreadSize.setVisibility(View.GONE);
            }

            ivIcon.setImageResource(orderStatusBean.getImgRes());
            tvTitle.setText(orderStatusBean.getTitleStr());


            //判断是否画到底部分割线
            if (getLayoutPosition() == MAX_SIZE - 1) {
                divider.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            } else {
                divider.setVisibility(View.GONE);
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.black97));
            }

            // A new listener replaces the old one on each bind, and it reads the position when
            // clicked rather than when bound.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //打开订单列表对应的页签，最后一项打开第一个页签
                    if(getLayoutPosition() < MAX_SIZE-1){
                        ARouter.getInstance()
                                .build(RouterPath.USER_ORDER_PATH)
                                .withInt("page_index",getLayoutPosition()+1)
                                .navigation();
                    }else {
                        ARouter.getInstance()
                                .build(RouterPath.USER_ORDER_PATH)
                                .withInt("page_index",0)
                                .navigation();
                    }

                }
            });

        }

    }
}
