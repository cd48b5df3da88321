/*
 * Shows each MyCollectCase in the user_item_my_collect row, setting its title and cover and wiring
 * the cancel button to a listener the host registers with setListener. The adapter does not drop a
 * row when cancel is tapped; it hands the host the position and item, and the host may then call
 * remove to delete that row and animate its removal.
 */
package cn.tellazo.user.ui.personalinfo.collect2.adapter;

import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.pojo.collect.MyCollectCase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of a collection list: cover, title and a button to cancel the collection.
 */
public class MyCollectAdapter extends BaseQuickAdapter<MyCollectCase, BaseViewHolder> {

    public interface OnCollectOperateListener {
        /**
         * Receives the row's position at click time, which RecyclerView reports as NO_POSITION
         * (-1) for a detached row; this adapter passes 0 as collect_type.
         */
        void cancelCollect(int position, MyCollectCase item, int collect_type);
    }

    private OnCollectOperateListener listener;

    public MyCollectAdapter(List<MyCollectCase> data) {
        super(R.layout.user_item_my_collect, data);
    }

    public void setListener(OnCollectOperateListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores out-of-range positions, so -1 from a detached row or a stale index does nothing
     * instead of throwing; with 3 items, remove(3) is a no-op.
     */
    public void remove(int position) {
        if (position >= 0 && position < getData().size()) {
            getData().remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectCase item) {
        helper.setText(R.id.tv_title, item.getTitle());
        PicUtil.setNormalPhoto(helper.getView(R.id.iv_cover), item.getCover());
        helper.getView(R.id.tv_cancel_collect).setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the button is tapped, not when the row was bound, so
                // it stays correct after earlier rows have been removed.
                listener.cancelCollect(helper.getAdapterPosition(), item, 0);
            }
        });
    }
}
