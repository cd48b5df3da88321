/*
 * Lists collected products (ProductsBean) in a RecyclerView. Each bind stores the item in the
 * holder, shows its image, name and formatted price, and passes the select icon and item to
 * bindEevnt. The product id serves as each item's key. Tapping the content view opens the goods
 * detail screen with that id through ARouter.
 */
package cn.tellazo.user.ui.personalinfo.collect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.tellazo.user.pojo.collect.ProductsBean;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * <pre>
 *     desc   :商品收藏
 * </pre>
 */
public class GoodsCollectAdapter extends BaseCollectAdapter<ProductsBean, GoodsCollectAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int itemViewType) {
        return new ViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ProductsBean item, int position) {
        holder.bindData(item, position);
        holder.bindEvent(item, position);
    }

    @Override
    public int getKey(ProductsBean item) {
        return item.getProduct_id();
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R2.id.iv_select)
        ImageView mIvSelect;
        @BindView(R2.id.iv_ima)
        BorderImageView mIvIma;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_price)
        TextView mTvPrice;

        /**
         * Set by bindData and read by onclick; it is null until the holder's first bind.
         */
        ProductsBean data;

        public ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.user_item_rv_goods_collect, parent, false));
        }

        public void bindData(ProductsBean data, int position) {
            this.data = data;
            PicUtil.setNormalPhoto(mIvIma, data.getImg_src());
            mTvTitle.setText(StringUtil.safeString(data.getName()));
            // The price is inserted into the price_format string resource, so that resource, not
            // this code, decides how the price looks.
            mTvPrice.setText(mTvPrice.getResources().getString(R.string.price_format,data.getPrice()));
        }

        public void bindEvent(ProductsBean item, int position) {
            bindEevnt(mIvSelect, item);
        }

        @OnClick(R2.id.content)
        public void onclick(View view) {
            // A click before any bind only logs a message and stays on the current screen.
            if (data == null) {
                Logger.e("bean is null , so i can't let you to next Activity.");
                return;
            }

            // Unlike the case adapter, this passes the id as an int under "product_id".
            ARouter.getInstance()
                    .build("/store/GoodsDetailActivity")
                    .withInt("product_id", data.getProduct_id())
                    .navigation();
        }
    }
}
