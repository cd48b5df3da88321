/*
 * Renders saved schemes as list rows and routes two row actions. Tapping a row opens its detail
 * page through the router, and tapping delete hands the scheme id to a listener set by the owning
 * fragment. Each ViewHolder rewires both click handlers on every bind, so they always act on the
 * item currently shown.
 */
package cn.tellazo.user.ui.personalinfo.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkutil.TimeUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;

import com.alibaba.android.arouter.launcher.ARouter;

public class CustomPlanAdapter extends BaseRecyclerAdapter<MySchemesCase.ListBean, CustomPlanAdapter.ViewHolder> {

    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private OnSchemeDeleteClickListener onSchemeDeleteClickListener;

    @Override
    public CustomPlanAdapter.ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the row gets no layout params here; the fragment's layout
        // manager supplies full-width, wrap-height params instead.
        return new CustomPlanAdapter.ViewHolder(inflater.inflate(R.layout.adapter_custom_plan, null)) ;
    }

    @Override
    public void onBindViewHolder(CustomPlanAdapter.ViewHolder viewHolder, MySchemesCase.ListBean o, int i) {
        viewHolder.bindData(o);
    }

    public void setOnSchemeDeleteClickListener(OnSchemeDeleteClickListener onSchemeDeleteClickListener) {
        this.onSchemeDeleteClickListener = onSchemeDeleteClickListener;
    }

    public interface OnSchemeDeleteClickListener {
        void onSchemeDeleteClick(String schemeId);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R2.id.iv_customroom)
        ImageView ivCustomroom;
        @BindView(R2.id.view_unread)
        View viewUnread;
        @BindView(R2.id.rela_img)
        RelativeLayout relaImg;
        @BindView(R2.id.tv_product_name)
        TextView tvProductName;
        @BindView(R2.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R2.id.tv_delete)
        TextView tvDelete;
        @BindView(R2.id.divider)
        View divider;

        public ViewHolder(View view) {
            super(view);
        }

        public void bindData(final MySchemesCase.ListBean o) {
            PicUtil.setNormalPhoto(o.getScheme_pic(), ivCustomroom);
            tvProductName.setText(o.getScheme_name());
            tvCreateTime.setText(TimeUtil.getTime(o.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));

            // The divider is hidden only under the last row. For example, with 5 items, position 4
            // hides it and positions 0 to 3 show it.
            if (getLayoutPosition() == getItemCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // An is_read value of "0" shows the unread dot; any other value hides it.
            if (o.getIs_read().equals("0"))
                viewUnread.setVisibility(View.VISIBLE);
            else viewUnread.setVisibility(View.GONE);

            // Builds the detail address from the base URL with the scheme id, from=3, the current
            // user id and token, and the scheme type as closet_type, then opens the detail screen
            // with that address.
            itemView.setOnClickListener(view->{
                final String url = BaseUrlApi.getSHOP_GOODS_DETAIL() + "?id=" + o.getScheme_id()
                        + "&from=" + 3 + "&user_id=" + DKApplication.getUserId_2() + "&user_token=" + DKApplication.getToken() + "&closet_type="+o.getScheme_type();
                ARouter.getInstance().build("/app/EZoneDetailActivity").withString("url", url).navigation();
            });

            // The id is passed on as a string.
            tvDelete.setOnClickListener(view -> {
                if (onSchemeDeleteClickListener != null)
                    onSchemeDeleteClickListener.onSchemeDeleteClick(String.valueOf(o.getScheme_id()));
            });
        }
    }
}
