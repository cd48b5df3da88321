/*
 * A side board view. It loads its product's picture through PicUtil, with the side board resource
 * as the default image. When clickable_ is on, a tap flips the draw flag, and onDraw then strokes
 * a 4 px frame over the picture.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

/**
 * A side board (outer or middle) of a wardrobe, showing its product's picture. A clickable one is
 * selected by a tap and then framed.
 */
public class SGB extends BaseBehaviorImageView implements View.OnClickListener {
    private final Paint framePaint = new Paint();

    public SGB(Context context) {
        this(context, null);
    }

    public SGB(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SGB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(getResources().getColor(R.color.red_56_23));
    }

    @Override
    public BaseBehaviorImageView setProductsBean(SchemeProductsBean productsBean) {
        super.setProductsBean(productsBean);
        // The bean is read straight away, so a null productsBean throws here.
        PicUtil.setNormalPhoto(this, productsBean.getProduct_pic(), CustomConstantRes.Res.SGB_RESID);
        return this;
    }

    @Override
    public SGB setClickable_(boolean clickable_) {
        super.setClickable_(clickable_);
        // Removes the listener when clickable_ is off, so taps on that board change nothing.
        setOnClickListener(clickable_ ? this : null);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The flag is checked again, so a listener set elsewhere still cannot toggle the frame
        // while clickable_ is off.
        if (_clickable) setDraw(!getDraw());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An inset of 2 px, half the 4 px stroke, keeps the whole frame inside the view bounds.
        if (getDraw()) canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, framePaint);
    }
}
