/*
 * Feeds a sectioned scheme list in which each ShowScheme item is either a category header or a
 * scheme card, chosen by its item type. The constructor maps each type to a layout, and convert
 * fills only the views of that layout. Items of any other type are left unfilled.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.design.R;
import com.symemex.design.bean.ShowSchemeList;

import java.util.ArrayList;

public class SchemeListAdapter extends BaseMultiItemQuickAdapter<ShowSchemeList.ShowScheme, BaseViewHolder> {
    /**
     * Items must report one of these values, since addItemType registers a layout only for them.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    public SchemeListAdapter() {
        super(new ArrayList<>());
        addItemType(TYPE_HEADER, R.layout.item_scheme_pinned_header);
        addItemType(TYPE_DATA, R.layout.item_inspiration_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShowSchemeList.ShowScheme item) {
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                // The header shows the category name followed by a full-width colon.
                helper.setText(R.id.tv_scheme_type, item.getCategory_name() + "：");
                break;
            case TYPE_DATA:
                // Visibility is set on both branches because rows are recycled; otherwise a row
                // with no label could keep a label from an earlier item.
                if (!TextUtils.isEmpty(item.getScheme_label())) {
                    helper.setVisible(R.id.tv_item_name, true);
                    helper.setText(R.id.tv_item_name, item.getScheme_label());
                } else helper.setVisible(R.id.tv_item_name, false);
                // The placeholder image covers rows whose recommend image is missing or still
                // loading.
                PicUtil.setNormalPhotoWithPlaceHolder((ImageView) helper.getView(R.id.iv_item_img),
                        item.getRecommend_image(), R.mipmap.ic_placeholder_case);

                helper.setText(R.id.tv_item_browse_times, String.valueOf(item.getRecommend_click_count()));
                helper.setText(R.id.tv_item_type, item.getRecommend_name());
                break;
            default:
                break;
        }
    }
}
