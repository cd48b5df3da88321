package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.ZActionAdapter;

/**
 * A rect in mm: the area a component may move in, with the parts that bound it above and below.
 */
public class MyRectF extends RectF {
    private SchemeProductsBean topProduct;
    private SchemeProductsBean bottomProduct;

    public MyRectF() {
    }

    public MyRectF(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    /**
     * Open upwards and downwards, with no bounding parts.
     */
    public void reset() {
        set(0, 0, 0, Float.MAX_VALUE);
        topProduct = null;
        bottomProduct = null;
    }

    public SchemeProductsBean getTopProduct() {
        return topProduct;
    }

    public void setTopProduct(SchemeProductsBean topProduct) {
        this.topProduct = topProduct;
    }

    public SchemeProductsBean getBottomProduct() {
        return bottomProduct;
    }

    public void setBottomProduct(SchemeProductsBean bottomProduct) {
        this.bottomProduct = bottomProduct;
    }

    /**
     * Ends the area at the component's sides and, with no part below, at the bottom of the
     * cabinet that holds it.
     */
    public void calculate(ZAction<SchemeProductsBean> action) {
        left = action.getLeftMm();
        right = action.getLeftMm() + action.getWidthMm();
        if (bottom == Float.MAX_VALUE && action instanceof ZActionAdapter) {
            View view = ((ZActionAdapter) action).getComponentView();
            ViewParent parent = view == null ? null : view.getParent();
            if (parent instanceof ActionHolder && ((ActionHolder) parent).getAction().getData() != null)
                bottom = ((ActionHolder) parent).getAction().getHeightMm();
        }
    }
}
