/*
 * An image view that can outline itself with a stroked rectangle and, for some product names,
 * paints a cabinet color overlay on top of its image. Border width, border color and a
 * width-to-height ratio are read from the BorderImageView styleable attributes in init, and the
 * chained setters can change them later; the border setters update the one shared paint. onMeasure
 * uses the ratio to force the height. onDraw draws the image, then the row or column color overlay
 * chosen by productName, and finally the border. setType and setDoorHeight only store values, so
 * they take effect on the next draw.
 */
package cn.tellazo.customroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextPaint;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDoorColorChangeManagerImpl;
import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import java.util.Arrays;

/**
 * 有边框的ImageView
 *
 */

public class BorderImageView2 extends AppCompatImageView {
    /**
     * Stroke width in pixels; at 0 or below, drawOutSideBorder draws nothing.
     */
    private float mBorderWidth;
    private int mBorderColor;
    /**
     * Width divided by height; at 0 or below, the parent's height spec is passed through
     * unchanged.
     */
    private float mRatio;
    /**
     * Shared by the setters and drawOutSideBorder. The constructor creates it through init, so it
     * is set before any setter can be called.
     */
    private Paint mPaint;
    private int DEFAULT_CLOLR = 0;
    private int DEFAULT_WIDTH = 0;
    private int DEFAULT_RATIO = 0;
    /**
     * Handed to the color managers as the height argument; stored truncated to an int.
     */
    private int doorHeight;

    /**
     * Chooses which color overlay onDraw paints; a value that fails StringUtil.isValid skips both
     * overlays.
     */
    private String productName;

    public BorderImageView2(Context context) {
        this(context, null);
    }

    public BorderImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once for every instance.
     */
    public BorderImageView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Only invalidates, because the border is drawn inside the current bounds and the size does
     * not change.
     */
    public BorderImageView2 setBorderWidth(float borderWidth) {
        mBorderWidth = borderWidth;
        mPaint.setStrokeWidth(mBorderWidth);
        invalidate();
        return this;
    }

    /**
     * Calls requestLayout rather than invalidate because the ratio changes the measured height.
     */
    public BorderImageView2 setRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
        return this;
    }

    public BorderImageView2 setBorderColor(int color) {
        mBorderColor = color;
        mPaint.setColor(mBorderColor);
        invalidate();
        return this;
    }

    private void init(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BorderImageView, defStyle, 0);
        // Without attributes, the color falls back to the mainColor resource and the width and
        // ratio fall back to 0, so no border is drawn and no ratio is applied.
        mBorderColor = a.getColor(R.styleable.BorderImageView_borderColor, getResources().getColor(R.color.mainColor));
        mBorderWidth = a.getDimension(R.styleable.BorderImageView_borderWidth, DEFAULT_WIDTH);

        mRatio = a.getFloat(R.styleable.BorderImageView_ratio, DEFAULT_RATIO);

        // The TypedArray is recycled only after every value has been read from it.
        a.recycle();
        mPaint = new TextPaint();
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mBorderWidth);
        // STROKE style makes drawRect draw only the outline.
        mPaint.setStyle(Paint.Style.STROKE);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width spec of 600 with ratio 1.5 gives an exact height of 400. The int cast
        // truncates, so 601 / 1.5 also gives 400.
        super.onMeasure(widthMeasureSpec, mRatio > 0 ? MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / mRatio), MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For the row group, the activity's isIndependentDoorColor flag picks the door color
        // manager or the general one, and each supplies its own row light bitmap.
        if (StringUtil.isValid(productName) && Arrays.asList(CustomConstantRes.Name.DRAW_GROUNP_ROW).contains(productName)) {
            if (ZHCustomRoomActivity.isIndependentDoorColor) {
                OnDoorColorChangeManagerImpl.getInstance().drawCatbinetColor(canvas, productName, OnDoorColorChangeManagerImpl.getInstance().getBitmapRowLight(), doorHeight, null);
            } else {
                OnColorChangeManagerImpl.getInstance().drawCatbinetColor(canvas, productName, OnColorChangeManagerImpl.getInstance().getBitmapRowLight(), doorHeight, null);
            }
        }
        // Checked apart from the row group, so a name in both groups gets both overlays. Here,
        // membership in the door group picks the door manager.
        if (StringUtil.isValid(productName) && Arrays.asList(CustomConstantRes.Name.DRAW_GROUNP_COL).contains(productName)) {
            if (Arrays.asList(CustomConstantRes.Name.DRAW_GROUNP_DOOR).contains(productName)) {
                OnDoorColorChangeManagerImpl.getInstance().drawCatbinetColor(canvas, productName, OnDoorColorChangeManagerImpl.getInstance().getBitmapColLight(), doorHeight, null);
            } else {
                OnColorChangeManagerImpl.getInstance().drawCatbinetColor(canvas, productName, OnColorChangeManagerImpl.getInstance().getBitmapColLight(), doorHeight, null);
            }
        }
        // Drawn last so the border lies over the image and the overlays.
        drawOutSideBorder(canvas);

    }

    //绘制边框
    private void drawOutSideBorder(Canvas canvas) {
        if (mBorderWidth > 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Inset by half the stroke because a stroke is centered on the rectangle's edge.
            // Example: width 4 on a 100x50 view draws from 2,2 to 98,48, which keeps the whole
            // line inside the view.
            canvas.drawRect(mBorderWidth / 2, mBorderWidth / 2, width - mBorderWidth / 2, height - mBorderWidth / 2, mPaint);

        }
    }

    public BorderImageView2 setType(String name) {
        this.productName = name;
        return this;
    }

    public BorderImageView2 setDoorHeight(float groundHeight) {
        this.doorHeight = (int) groundHeight;
        return this;
    }
}
