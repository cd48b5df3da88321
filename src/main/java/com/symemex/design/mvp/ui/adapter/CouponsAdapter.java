/*
 * Lists savings coupons as selectable cards. Two indices set by the caller steer convert.
 * firstMustSelIndex, or -1 for none, marks one row as a required first choice, highlighting it and
 * graying the others. currentIndex decides which row shows the selection mark. For a free coupon
 * at the required index, the original sum is struck through and the price shows zero. Each convert
 * call first resets the views it may change, because rows are recycled.
 */
package com.symemex.design.mvp.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.design.R;
import com.symemex.design.bean.CouponList;

import java.util.ArrayList;

public class CouponsAdapter extends BaseQuickAdapter<CouponList.SaveCoupons, BaseViewHolder> {

    /**
     * -1 means there is no required coupon, and in that case every row gets the highlighted
     * border.
     */
    private int firstMustSelIndex = -1;
    /**
     * Defaults to 0, so the first row shows the selection mark until the caller sets another
     * index.
     */
    private int currentIndex;

    public CouponsAdapter() {
        super(R.layout.item_save_coupons, new ArrayList<>());
    }

    /**
     * 设置第一次必选
     */
    public void setFirstMustSelIndex(int selIndex) {
        // Neither setter refreshes the list, so rows already drawn keep their state until they are
        // bound again.
        firstMustSelIndex = selIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponList.SaveCoupons item) {

        helper.getView(R.id.tv_name).setVisibility(View.INVISIBLE);
        helper.setText(R.id.tv_name, "");

        helper.setVisible(R.id.iv_free_mark,false);
        TextView textView2 = helper.getView(R.id.tv_sum_amount_2);
        // setFlags replaces all paint flags, so anti-aliasing has to be turned back on after it.
        textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView2.getPaint().setAntiAlias(true);///抗锯齿
        textView2.setVisibility(View.GONE);


        helper.setText(R.id.tv_sum_amount, helper.getView(R.id.tv_sum_amount).getResources().getString(R.string.price_format_1, item.getSum_amount()));
        helper.setText(R.id.tv_amount, helper.getView(R.id.tv_sum_amount).getResources().getString(R.string.price_format_2, item.getAmount()) + "/张");

        //存在首个必选的优惠券
        if (firstMustSelIndex != -1) {

            //首次匹配
            if (firstMustSelIndex == helper.getAdapterPosition()) {

                //首个为免费的优惠券
                if (item.getIs_free() == 1) {
                    helper.setVisible(R.id.iv_free_mark,true);
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(textView2.getResources().getString(R.string.price_format_1, item.getSum_amount()));
                    // The main price becomes 0.0 in the same format, while the struck-through text
                    // above it keeps the real sum.
                    helper.setText(R.id.tv_sum_amount, helper.getView(R.id.tv_sum_amount).getResources().getString(R.string.price_format_1, 0.0f));
                } else {
                    // A required coupon that is not free gets a visible label in place of the free
                    // mark.
                    helper.setText(R.id.tv_name, "首次必选");
                    helper.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                }
                helper.setBackgroundRes(R.id.save_coupons_parent, R.drawable.stroke_main_color);
                helper.setBackgroundRes(R.id.save_coupons_parent2, R.drawable.stroke_main_color2_bottom);
            } else {
                helper.setBackgroundRes(R.id.save_coupons_parent, R.drawable.stroke_gray);
                helper.setBackgroundRes(R.id.save_coupons_parent2, R.drawable.stroke_gray2_bottom);
            }


        } else {
            helper.setBackgroundRes(R.id.save_coupons_parent, R.drawable.stroke_main_color);
            helper.setBackgroundRes(R.id.save_coupons_parent2, R.drawable.stroke_main_color2_bottom);
        }
        helper.setText(R.id.tv_times, item.getTimes() + "张");

        if (helper.getAdapterPosition() == currentIndex) {
            helper.setVisible(R.id.iv_sel_mark, true);
        } else {
            helper.setVisible(R.id.iv_sel_mark, false);
        }


    }
}
