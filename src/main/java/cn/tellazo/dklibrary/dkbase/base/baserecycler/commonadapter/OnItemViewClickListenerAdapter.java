package cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Listens to taps on the given child views of each row; taps elsewhere in the row are not
 * reported.
 */
public abstract class OnItemViewClickListenerAdapter {

    final int[] viewIds;

    public OnItemViewClickListenerAdapter(int[] viewIds) {
        this.viewIds = viewIds;
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position);
}
