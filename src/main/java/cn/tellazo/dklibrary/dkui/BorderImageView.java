package cn.tellazo.dklibrary.dkui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that can draw a border around itself and can keep its height at a fixed ratio of its
 * width. A border width of 0 draws no border; a ratio of 0 keeps the measured height.
 */
public class BorderImageView extends AppCompatImageView {

    protected float mBorderWidth;
    protected Paint mPaint;
    /**
     * height / width, e.g. 2 makes the view twice as high as it is wide.
     */
    private float mRatio;

    public BorderImageView(Context context) {
        this(context, null);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderWidth(float borderWidth) {
        mBorderWidth = borderWidth;
        mPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * mRatio));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBorderWidth > 0) {
            // Inset by half the stroke so the whole border lies inside the view.
            float half = mBorderWidth / 2;
            canvas.drawRect(half, half, getMeasuredWidth() - half, getMeasuredHeight() - half, mPaint);
        }
    }
}
