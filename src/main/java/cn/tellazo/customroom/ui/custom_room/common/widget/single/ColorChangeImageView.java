/*
 * A colour-following part that registers with the shared colour manager singleton in its
 * constructor and stays registered until removeListener is called. On each change it stores the
 * new colour number in its product. It replaces its picture only when a bitmap came and the view
 * already has a size.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;

/**
 * A part that takes the cabinet colour: on a colour change it shows the colour's material cut to
 * its size and keeps the colour number in its product.
 */
public class ColorChangeImageView extends BaseBehaviorImageView implements OnColorListener {

    public ColorChangeImageView(Context context) {
        this(context, null);
    }

    public ColorChangeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorChangeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        OnColorChangeManagerImpl.getInstance().addListener(this);
    }

    @Override
    public void onChange(Bitmap bitmap, CabinetColorBean bean) {
        // Before layout the width and height are 0, so no picture is set. Note that the height is
        // passed before the width.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0)
            setImageBitmap(OnColorChangeManagerImpl.getRandomBitmap(bitmap, getHeight(), getWidth()));
        // Runs even when the picture was skipped, so the product always gets the latest colour
        // number.
        getProductsBean().setColor_no(bean.getColor_no());
    }

    @Override
    public int getDirection() {
        return 1;
    }

    @Override
    public void removeListener() {
        OnColorChangeManagerImpl.getInstance().removeListener(this);
    }
}
