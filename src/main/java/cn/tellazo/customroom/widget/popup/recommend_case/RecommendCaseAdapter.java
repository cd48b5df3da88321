/*
 * Shows each recommended case as a row with its scheme picture in a bordered image, and reports a
 * tap on that image to a listener. Holders inflate a layout from the customroom R class, while the
 * image id comes from the design module's R class. The listener is read only when a tap happens,
 * so setOnClickListener must be called before any row can be tapped.
 */
package cn.tellazo.customroom.widget.popup.recommend_case;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.tellazo.customroom.pojo.remote.RecommendCase;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.symemex.design.R;

public class RecommendCaseAdapter extends BaseRecyclerAdapter<RecommendCase.ListBean, RecommendCaseAdapter.ViewHolder> {
    private OnClickListener mOnClickListener;

    @Override
    public RecommendCaseAdapter.ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new RecommendCaseAdapter.ViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecommendCaseAdapter.ViewHolder holder, RecommendCase.ListBean data, int position) {
        holder.bindData(data);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * The holder is an inner class, not a static one, so bindData can reach the adapter's
     * mOnClickListener.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.iv_ima)
        BorderImageView mIvIma;

        public ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(cn.tellazo.customroom.R.layout.custom_item_rv_ornament_popup, parent, false));
        }

        public void bindData(RecommendCase.ListBean listBean) {
            PicUtil.setNormalPhoto(mIvIma, listBean.getScheme_pic());
            // A fresh click handler is set on every bind. A recycled holder therefore reports the
            // case it currently shows, not one it showed earlier.
            mIvIma.setOnClickListener(v -> {
                mOnClickListener.onClick(listBean);
            });
        }

    }

    public interface OnClickListener {
        void onClick(RecommendCase.ListBean listBean);
    }
}
