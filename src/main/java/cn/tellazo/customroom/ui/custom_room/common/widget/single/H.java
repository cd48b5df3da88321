package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;

import java.util.ArrayList;

/**
 * A box or desk top in a cabinet: a fixed part shown as its picture.
 */
public class H extends BaseBehaviorImageView {

    public H(Context context) {
        this(context, null);
    }

    public H(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A good standing on the box or desk belongs to its product.
     */
    public void addAccProduct(SchemeProductsBean product) {
        if (getProductsBean().getAcc_products() == null)
            getProductsBean().setAcc_products(new ArrayList<SchemeProductsBean>());
        getProductsBean().getAcc_products().add(product);
    }
}
