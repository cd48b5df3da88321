/*
 * Displays photo entries as list rows: onCreateItemHolder inflates one row layout per holder, and
 * onBindViewHolder hands each PhotoBean to its holder, which loads the image from the entry's URL
 * and shows the entry's title.
 */
package cn.tellazo.store.ui.case_show_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.store.local.PhotoBean;
import cn.tellazo.store.R;
import cn.tellazo.store.R2;

public class CaseShowDetailsAdapter extends BaseRecyclerAdapter<PhotoBean, CaseShowDetailsAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_rv_case_show_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, PhotoBean data, int position) {
        holder.bindData(data);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R2.id.iv_ima)
        ImageView mIvIma;
        @BindView(R2.id.tv_type)
        TextView mTvType;

        /**
         * Binding in the constructor fills the two view fields once per holder, so bindData can
         * run on every rebind without looking them up again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(PhotoBean data) {
            PicUtil.setNormalPhoto(mIvIma, data.getUrl());
            mTvType.setText(StringUtil.safeString(data.getTitle()));

        }
    }
}
