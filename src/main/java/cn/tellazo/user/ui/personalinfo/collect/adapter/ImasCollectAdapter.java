/*
 * Shows a list of image source strings, one BorderImageView per row, and serves as the preview
 * grid inside forum favorite rows.
 */
package cn.tellazo.user.ui.personalinfo.collect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;

public class ImasCollectAdapter extends BaseRecyclerAdapter<String, ImasCollectAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int itemViewType) {
        return new ViewHolder(inflater.inflate(R.layout.user_item_rv_imas_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, String item, int position) {
        holder.mockBinddata(item);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R2.id.iv_ima)
        BorderImageView mIvIma;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder binds its own fields, so mIvIma is ready as soon as the constructor
            // returns.
            ButterKnife.bind(this,itemView);
        }

        private void mockBinddata(String item) {
            // Each string goes through StringUtil.safeString before PicUtil loads it into the
            // image view.
            PicUtil.setNormalPhoto(mIvIma, StringUtil.safeString(item));
        }
    }
}
