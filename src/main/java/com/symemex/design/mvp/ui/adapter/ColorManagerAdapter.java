/*
 * Renders each ColorList.ColorInfo as a row showing a name, number, category and image. convert
 * builds three labelled strings and gives the five-character label prefix of each a separate text
 * style. It substitutes a placeholder when the category is empty and hands the image value to
 * PicUtil for the image view. The row's views come from the ButterKnife-bound ViewHolder, and taps
 * on the delete icon go through the base adapter's child-click mechanism.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.design.R;
import com.symemex.design.bean.ColorList;

import java.util.ArrayList;

/**
 * Desc:颜色管理
 */

public class ColorManagerAdapter extends BaseQuickAdapter<ColorList.ColorInfo,ColorManagerAdapter.ViewHolder> {


    public ColorManagerAdapter() {
        super(R.layout.item_color_list, new ArrayList<>());
    }



    @Override
    protected void convert(@NonNull ViewHolder helper, ColorList.ColorInfo item) {

        // Registers the delete icon so a tap on it reaches the adapter's item-child click listener
        // rather than counting as a row click.
        helper.addOnClickListener(R.id.iv_del);

        SpannableString builder = new SpannableString("花色名称：" + item.getColor_name());
        // The span covers indices 0 to 5, exactly the label. For a name "Oak" the text is four
        // label characters, a full-width colon, then "Oak", and only those first five characters
        // get the color_name_text_size style.
        builder.setSpan(new TextAppearanceSpan(helper.tvName.getContext(), R.style.color_name_text_size), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.tvName.setText(builder);

        SpannableString builder1 = new SpannableString("花色编号：" + item.getColor_no());
        builder1.setSpan(new TextAppearanceSpan(helper.tvName.getContext(), R.style.color_name_text_size), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.tvNumber.setText(builder1);

        // An empty or null category shows the fixed placeholder text instead, so the label never
        // stands alone.
        String category_name = TextUtils.isEmpty(item.getCategory_name()) ? "未知分类" : item.getCategory_name();

        SpannableString builder2 = new SpannableString("花色分类：" +category_name);
        builder2.setSpan(new TextAppearanceSpan(helper.tvName.getContext(), R.style.color_name_text_size), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.tvDate.setText(builder2);


        PicUtil.setNormalPhoto(helper.imageView, item.getColor_image());

    }


    public  class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_color_name)
        TextView tvName;
        @BindView(R.id.tv_color_number)
        TextView tvNumber;
        @BindView(R.id.tv_color_category)
        TextView tvDate;
        @BindView(R.id.iv_color_img)
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
