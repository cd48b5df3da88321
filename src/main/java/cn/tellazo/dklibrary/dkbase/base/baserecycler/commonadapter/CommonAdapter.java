package cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter with one row layout for every item; subclasses fill a row in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemViewClickListenerAdapter mOnItemViewClickListener;

    /**
     * The adapter shows the given list itself, so changes to it show after a notify call.
     */
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    /**
     * Set before the rows are created: the listener is wired when a row is created.
     */
    public void setOnItemViewClickListener(OnItemViewClickListenerAdapter listener) {
        mOnItemViewClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        if (mOnItemViewClickListener != null) {
            OnItemViewClickListenerAdapter listener = mOnItemViewClickListener;
            for (int viewId : listener.viewIds) {
                View child = itemView.findViewById(viewId);
                if (child != null) {
                    // The position is read at tap time, so it follows later changes to the list.
                    child.setOnClickListener(v -> listener.onItemClick(holder, v, holder.getAdapterPosition()));
                }
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
