/*
 * Shows PopBean items as image thumbnails in a RecyclerView and passes taps and long presses to
 * the listeners held by the base adapter. Each bind loads the item's thumbnail and installs new
 * touch and click listeners for that item. A press arms a 200 ms timer. If the finger has stayed
 * within 10 px when the timer fires, the long-click listener runs and a flag makes the click
 * listener skip the tap that follows. bindCalculateDiff swaps in a new list and lets DiffUtil
 * update only the rows that changed.
 */
package cn.tellazo.customroom.widget.popup.modules;

import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.symemex.design.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ThingsAdapter extends BaseRecyclerAdapter<PopBean,
        ThingsAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return new ViewHolder(layoutInflater, viewGroup);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, PopBean bean, int position) {
        // Listeners are set again on every bind and capture this bean, replacing the previous
        // ones, so a recycled row never reports the item it showed before.
        holder.bindData(bean);
        holder.bindEvent(bean, position);
    }

    /**
     * The diff is computed against the current list before the field is replaced, and updates are
     * dispatched only afterwards, so RecyclerView sees the new item count when it applies them;
     * the given list reference is stored as is.
     */
    public void bindCalculateDiff(List<PopBean> mDataList) {
        List<PopBean> list = getDataList();
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SimpleCallback(list, mDataList));
        this.mDataList = mDataList;
        result.dispatchUpdatesTo(this);
    }

    class SimpleCallback extends DiffUtil.Callback {
        private List<PopBean> oldDatas;
        private List<PopBean> newDatas;
        public SimpleCallback(List<PopBean> oldDatas, List<PopBean> newDatas){
            this.oldDatas = oldDatas;
            this.newDatas = newDatas;
        }
        @Override
        public int getOldListSize() {

            return oldDatas.size();
        }

        @Override
        public int getNewListSize() {

            return newDatas.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            // Items are cast to GoodsBean here, so both lists have to hold GoodsBean instances for
            // this comparison to run.
            GoodsBean oldData = (GoodsBean) oldDatas.get(oldPosition);
            GoodsBean newData = (GoodsBean) newDatas.get(newPosition);

            return oldData.getId() == newData.getId();
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            PopBean oldData = oldDatas.get(oldPosition);
            PopBean newData = newDatas.get(newPosition);
            // Only the product name is compared, so a change to any other field, such as the
            // thumbnail URL, leaves a matched row without a rebind.
            return oldData.getDkProductName().equals(newData.getDkProductName());
        }
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.iv_ima)
        ImageView mIvIma;
        private int mDownX;
        private int mDownY;
        /**
         * Latest touch position, refreshed by every event including moves, so the timer callback
         * reads where the finger is when it fires.
         */
        private int y;
        private int x;
        private long downTime;
        private Subscription subscription;
        /**
         * Raised when the long-click listener ran for the current press, cleared on the next
         * ACTION_DOWN, and checked by the click listener.
         */
        private boolean longClicked;

        public ViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
            super(inflater.inflate(cn.tellazo.customroom.R.layout.custom_item_rv_things, viewGroup, false));
        }

        public void bindData(PopBean bean) {

            String url = ((PopBean) bean).getDkThumbUrl();
            PicUtil.setNormalPhotoNoReducePic(mIvIma, url);
        }

        void bindEvent(final PopBean bean, final int position) {
            // A press held still for 200 ms counts as a long click
            itemView.setOnTouchListener((view, motionEvent) -> {
                x = (int) motionEvent.getX();
                y = (int) motionEvent.getY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = x;
                        mDownY = y;
                        downTime = System.currentTimeMillis();
                        longClicked = false;
                        subscription = Observable.timer(200, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    float downX = Math.abs(x - mDownX);
                                    float downY = Math.abs(y - mDownY);
                                    long time = System.currentTimeMillis() - downTime;
                                    // Example: a press at (50,50) with the finger at (58,55) after
                                    // 200 ms gives drifts of 8 and 5, so the long click fires; at
                                    // (62,50) the x drift is 12 and nothing happens.
                                    if (downX <= 10 && downY <= 10 && time > 200) {
                                        if (outerAdapter().mOnItemLongClickListener != null) {
                                            longClicked = true;
                                            // getAdapterPosition gives the row's current position,
                                            // which can differ from the position captured at bind
                                            // time after inserts or moves.
                                            outerAdapter().mOnItemLongClickListener.onItemLongClick(ViewHolder.this,
                                                    bean, getAdapterPosition());
                                        }
                                    }
                                });
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing before 200 ms cancels the pending timer, so a quick tap never
                        // turns into a long click.
                        if (subscription != null && !subscription.isUnsubscribed()) {
                            subscription.unsubscribe();
                        }
                        downTime = System.currentTimeMillis();
                        break;
                }
                // Returning false leaves the event to the view's own handling, which is what calls
                // the click listener on release.
                return false;
            });

            itemView.setOnClickListener(view -> {
                if (!longClicked && outerAdapter().mOnItemClickListener != null) {
                    outerAdapter().mOnItemClickListener.onItemClick(ViewHolder.this, bean, getAdapterPosition());
                }
            });
        }

        private ThingsAdapter outerAdapter() {
            return ThingsAdapter.this;
        }
    }
}
