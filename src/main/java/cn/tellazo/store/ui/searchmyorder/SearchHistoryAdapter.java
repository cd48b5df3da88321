/*
 * Rows are created from the item layout and bound by setting the keyword text and a fresh click
 * listener.
 */
package cn.tellazo.store.ui.searchmyorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.store.R;

/**
 * The search history of SearchFragment, one keyword a row; a tap reports the keyword to the item
 * click listener.
 */
public class SearchHistoryAdapter extends BaseRecyclerAdapter<String, SearchHistoryAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        return new ViewHolder(inflater.inflate(R.layout.store_item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, String keyword, int position) {
        holder.mTvKeyword.setText(keyword);
        // A new listener is set on each bind, replacing the one left from the row's earlier item,
        // so a tap reports the keyword and position captured at the last bind.
        holder.itemView.setOnClickListener(v -> {
            // If no listener is set, a tap does nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder, keyword, position);
            }
        });
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.tv_keyword)
        TextView mTvKeyword;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
