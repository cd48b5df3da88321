package cn.tellazo.dklibrary.dkbase.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses create their holders and bind one item;
 * they also decide which views report to the click listeners.
 *
 * @param <T>  the item type
 * @param <VH> the holder type
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecyclerAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Context of the RecyclerView, known once the first holder is created.
     */
    protected Context context;

    protected List<T> mDataList = new ArrayList<>();

    /**
     * A list put aside by a caller, e.g. the full list while a filtered one is shown.
     */
    private List<T> mDataList_Origin;

    public onItemClickListener<T> mOnItemClickListener;
    public onItemLongClickListener<T> mOnItemLongClickListener;

    public abstract VH onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, T data, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return onCreateItemHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Shows the given list. The adapter keeps this very instance, so later changes to it through
     * the adapter (loadMore, clear, remove) are seen by the caller too. Null shows nothing.
     */
    public BaseRecyclerAdapter<T, VH> bind(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<>() : dataList;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Shows nothing, e.g. while a new list is being loaded.
     */
    public BaseRecyclerAdapter<T, VH> bind() {
        return bind(null);
    }

    /**
     * Drops the items shown before a fresh load, so the next list starts from empty.
     */
    public void clearAction() {
        clear();
    }

    /**
     * Before loading a further page: the items shown stay (clearAction has already dropped the old
     * ones at once), and the page is appended after them.
     */
    public void resetAction() {
    }

    public boolean isEmpty() {
        return mDataList.isEmpty();
    }

    /**
     * Same as bind, for callers that don't chain.
     */
    public void setNewData(List<T> dataList) {
        bind(dataList);
    }

    /**
     * Appends a page of items after the current ones.
     */
    public BaseRecyclerAdapter<T, VH> loadMore(List<T> dataList) {
        mDataList.addAll(dataList);
        // Whole refresh: subclasses may show extra rows beside the items.
        notifyDataSetChanged();
        return this;
    }

    /**
     * Like loadMore for a page that may be null or empty, which changes nothing.
     */
    public void loadMoreNoCanEmpty(List<T> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            loadMore(dataList);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public List<T> getmDataList_Origin() {
        return mDataList_Origin;
    }

    public void setmDataList_Origin(List<T> dataList) {
        mDataList_Origin = dataList;
    }

    public void setOnItemClickListener(onItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setonItemLongClickListener(onItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }

    public interface onItemClickListener<T> {
        void onItemClick(ViewHolder holder, T data, int position);
    }

    public interface onItemLongClickListener<T> {
        boolean onItemLongClick(ViewHolder holder, T data, int position);
    }

    /**
     * Binds the Butter Knife fields of the subclass to the item view on creation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
