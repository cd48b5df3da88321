/*
 * Drives the profile menu list from a fixed set of entries, each pairing a label with an icon.
 * showHasAccountManager rebuilds the list in a fixed order, optionally including the account
 * entry, and refreshes the view. onBindViewHolder reads the same list by position. Each row's
 * click handler looks up the clicked entry at click time and passes its label string to the
 * registered listener, so the label constants are also the action values the listener receives.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symemex.design.R;
import com.symemex.design.bean.MineFunItem;

import java.util.ArrayList;
import java.util.List;

public class MineFuncAdapter extends RecyclerView.Adapter<MineFuncAdapter.ViewHolder> {
    /**
     * 我的方案
     */
    public static final String ACTION_MY_CASE = "我的方案";
    /**
     * 花色管理
     */
    public static final String ACTION_COLOR_MANAGE = "花色管理";
    /**
     * 账号管理
     */
    public static final String ACTION_ACCOUNT_MANAGE = "账号管理";
    /**
     * 软件介绍
     */
    public static final String ACTION_ABOUT_APP = "软件介绍";
    /**
     * 公司介绍
     */
    public static final String ACTION_ABOUT = "公司介绍";
    /**
     * 联系我们
     */
    public static final String ACTION_CONTACT_US = "联系我们";


    /**
     * Holds the entries currently shown. showHasAccountManager clears and refills it, and both
     * binding and click handling read from it.
     */
    private List<MineFunItem> itemDescs = new ArrayList<MineFunItem>();
    private final MineFunItem item0 = new MineFunItem(ACTION_MY_CASE, R.drawable.ic_my_case);
    private final MineFunItem item1 = new MineFunItem(ACTION_COLOR_MANAGE, R.drawable.ic_color_manage);
    private final MineFunItem item2 = new MineFunItem(ACTION_ACCOUNT_MANAGE, R.drawable.ic_account_manage);
    private final MineFunItem item3 = new MineFunItem(ACTION_ABOUT_APP, R.drawable.ic_about_app);
    private final MineFunItem item33 = new MineFunItem(ACTION_ABOUT, R.drawable.ic_about);
    private final MineFunItem item4 = new MineFunItem(ACTION_CONTACT_US, R.drawable.ic_contract_sales);
    private OnItemClickListener onItemClickListener;

    public MineFuncAdapter() {
        // Starts with five entries and no account item.
        showHasAccountManager(false, false);
    }

    public void showHasAccountManager(boolean has, boolean status) {
        itemDescs.clear();
        itemDescs.add(item0);
        itemDescs.add(item1);
        // With has true, the account entry sits at index 2 and pushes the software introduction
        // entry to index 3. With has false, the software introduction entry sits at index 2.
        if (has) {
            itemDescs.add(item2);
        }
        itemDescs.add(item3);
        itemDescs.add(item33);
        itemDescs.add(item4);
        // A full refresh is needed because the list size can change between five and six entries.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MineFuncAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_func, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MineFunItem item = itemDescs.get(i);
        viewHolder.itemDesc.setText(item.itemAction);
        viewHolder.itemIc.setImageResource(item.resId);
    }

    @Override
    public int getItemCount() {
        return itemDescs.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String action);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_ic)
        ImageView itemIc;

        @BindView(R.id.item_desc)
        TextView itemDesc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION occurs when the row is being removed or has no current position, and
                // skipping it avoids indexing the list with -1. Clicks made while no listener is
                // registered are ignored.
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(itemDescs.get(position).itemAction);
                }
            });
        }
    }
}
