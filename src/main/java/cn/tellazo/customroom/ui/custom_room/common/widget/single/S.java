/*
 * Image piece that registers with the shared OnColorChangeManagerImpl instance when constructed,
 * so each cabinet color change arrives in onChange, and stretches its picture to its bounds with
 * FIT_XY. Only the product named 垂直写字桌 redraws from the supplied texture; any other product shows
 * the manager's current material bitmap and records the new color number.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;

public class S extends BaseBehaviorImageView implements OnColorListener {

    public S(Context context) {
        this(context, null);
    }

    public S(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public S(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        OnColorChangeManagerImpl.getInstance().addListener(this);
        setScaleType(ScaleType.FIT_XY);
    }


    /**
     * @param materiaBitmap 当颜色变换时回调
     */
    @Override
    public void onChange(Bitmap materiaBitmap, CabinetColorBean bean) {
        if ("垂直写字桌".equals(getAction().getProductsBean().getProduct_name())) {
            // For that product the incoming texture passes through getRandomBitmap at this view's
            // height and width before drawZZ paints it with the bean onto this view; the color
            // number is not copied in this branch.
            materiaBitmap = OnColorChangeManagerImpl.getRandomBitmap(materiaBitmap, getHeight(), getWidth());
            OnColorChangeManagerImpl.drawZZ(materiaBitmap, bean, this);
        } else {
            // 设置要显示的bitmap
            setImageBitmap(OnColorChangeManagerImpl.getInstance().getMateriaBitmap());
            getAction().getProductsBean().setColor_no(bean.getColor_no());
        }
    }

    @Override
    public int getDirection() {
        return 8;
    }

    private int colorType;

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }
}
