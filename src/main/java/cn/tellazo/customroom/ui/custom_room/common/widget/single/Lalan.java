/*
 * Basket piece on the room canvas. It starts with the single-basket picture and a product height
 * of 200, and at each layout it swaps to the double-basket picture once the piece reaches 784 mm.
 * Placement is refused when the measured width exceeds the action helper's maximum width.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

/**
 * 拉篮
 */
public class Lalan extends BaseBehaviorImageView {

    public Lalan(Context context) {
        this(context, null);
    }

    public Lalan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lalan(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setImageResource(R.mipmap.custom_pic_component_basket);
        actionHelper.setParams("L00");
        getProductsBean().setHeight(200);
    }


    /**
     * 重写规则 ，多增加一个规则-它只能在最大宽度范围内放置
     *
     * @return 返回
     */
    @Override
    public boolean rule() {

        // The base rule still runs first; a basket that is too wide then fails with a red toast
        // even if that rule passed.
        boolean rule = super.rule();

        if (getMeasuredWidth() > CustomRoomUtil.getScreenPx(actionHelper.getMaxWidth())) {
            DkToastUtil.toToastRed(tips());
            return false;
        }
        return rule;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Both the measured width and the product's s_width_mm must be under 784 mm for the single
        // picture; a narrow view whose s_width_mm is 800 still shows the double basket.
        if (getMeasuredWidth() < CustomRoomUtil.getScreenPx(784) && getProductsBean().getS_width_mm() < 784) {
            change1Lalan();
        } else {
            change2Lalan();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void change1Lalan() {
        setImageResource(R.mipmap.custom_pic_component_basket);
    }

    public void change2Lalan() {
        setImageResource(R.mipmap.custom_pic_component_double_basket);
    }

}
