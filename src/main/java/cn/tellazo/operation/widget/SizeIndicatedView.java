/*
 * Draws a cabinet size diagram: a front rectangle whose size follows the cabinet's width and
 * height, four shaded trapezoids that join it to the view's corners like the inside of a box, and
 * dimension arrows labelled with both numbers. onMeasure fixes the view's aspect ratio and derives
 * the ranges and the point where the arrows cross. changeSize turns the cabinet size into the
 * rectangle's insets, and onDraw paints panels, rectangle, dashed outline and labels in that
 * order. changeSize can be called at any time; it stores the size and requests a redraw.
 */
package cn.tellazo.operation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.operation.R;

import com.zhy.autolayout.utils.AutoUtils;

public class SizeIndicatedView extends View {

    private static final int MIN_W = 1182;
    private static final int MIN_H = 2044;
    /**
     * Arrowhead length (allowHeight) and half-width (allowWidth), used for both the width and the
     * height arrows.
     */
    private static int allowHeight = QMUIDisplayHelper.dpToPx(10);
    private static int allowWidth = QMUIDisplayHelper.dpToPx(6);

    private static final int MIN_H_PADDING = QMUIDisplayHelper.dpToPx(25);   //左右间隔
    private static final int MIN_V_PADDING = QMUIDisplayHelper.dpToPx(10);   //上下间隔

    private Paint paint, bgPaint, dashPaint, shadowPaint, textPaint, stokePaint;
    /**
     * Screen-scaled unit; 1.2 times it pads each side of a label's background box.
     */
    private final float radio = AutoUtils.getPercentHeightSize(10);

    private int lineWidth = QMUIDisplayHelper.dpToPx(2);

    private int halfDashWidth = QMUIDisplayHelper.dpToPx(1);

    private float horizontalInnerPadding = 50;

    private float verticalInnerPadding = 30;

    private int cabinetWidth = 2444, cabinetHeight = 2410;

    Rect bounds = new Rect();

    RectF shadowRectF = new RectF();

    private int viewWidth, viewHeight;

    private float rangeHeight, rangeWidth;

    /**
     * Where both dimension arrows start, at 40% of the width and 61.8% of the height.
     */
    private int crossPointX, crossPointY;

    public SizeIndicatedView(Context context) {
        super(context);
        init();
    }

    private Path path,path2;

    private float pointR, pointB;

    public SizeIndicatedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SizeIndicatedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(Color.WHITE);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(halfDashWidth * 2);
        dashPaint.setColor(Color.parseColor("#FFD966"));
        PathEffect effects = new DashPathEffect(new float[]{
                QMUIDisplayHelper.dpToPx(8),
                QMUIDisplayHelper.dpToPx(3)
        }, 0);
        dashPaint.setPathEffect(effects);

        shadowPaint = new Paint();
        shadowPaint.setColor(getResources().getColor(R.color.mainColor3));
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(AutoUtils.getPercentHeightSize(26));
        textPaint.setStrokeWidth(10);
        textPaint.setAntiAlias(true);

        stokePaint = new TextPaint();
        stokePaint.setAntiAlias(true);
        stokePaint.setColor(Color.parseColor("#2A4E8D"));
        stokePaint.setStrokeWidth(QMUIDisplayHelper.dpToPx(1));
        stokePaint.setStyle(Paint.Style.STROKE);
        stokePaint.setAntiAlias(true);

        path=new Path();
        path2=new Path();

        // rangeWidth and rangeHeight are still 0 here, so the paddings equal MIN_H_PADDING and
        // MIN_V_PADDING. onMeasure recomputes them once the ranges are known, so the size
        // affects the inset.
        changeSize(cabinetWidth, cabinetHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Height is forced to 200/355 of the measured width, e.g. 710 px wide gives 400 px high;
        // the crossing point and the ranges are derived from these final sizes.
        setMeasuredDimension(viewWidth, (200 * viewWidth / 355));
        viewHeight = getMeasuredHeight();
        crossPointX = (int) (viewWidth * 0.4);
        crossPointY = (int) (viewHeight * 0.618);

        // rangeWidth is 70% of the width left after both side paddings, and rangeHeight is 33% of
        // the height left after top and bottom paddings; changeSize turns them into insets.
        rangeWidth = (viewWidth - MIN_H_PADDING * 2) * 0.7f;
        rangeHeight = (viewHeight - MIN_V_PADDING * 2) * 0.33f;
        changeSize(cabinetWidth, cabinetHeight);
    }

    public void changeSize(int cabinetWidth, int cabinetHeight) {
        this.cabinetWidth = cabinetWidth;
        this.cabinetHeight = cabinetHeight;
        // The inset is the minimum padding plus half of the share of the range the cabinet leaves
        // unfilled. Width 5000 makes (5000 - 1182) / 3818 = 1, so the inset is just MIN_H_PADDING;
        // width 1182 adds half of rangeWidth; the default 2444 adds about 0.33 of rangeWidth.
        // Height works the same way between 2044 and 2900, and sizes outside these bands push the
        // fraction below 0 or above 1.
        horizontalInnerPadding = MIN_H_PADDING + (rangeWidth * (1 - (((cabinetWidth - MIN_W) * 1.0f) / (3818))) / 2);
        verticalInnerPadding = MIN_V_PADDING + (rangeHeight * (1 - (((cabinetHeight - MIN_H) * 1.0f) / (856))) / 2);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The panels are painted first so the front rectangle, its outline and the labels cover
        // their inner edges.
        drawStrokeLines(canvas);

        bgPaint.setColor(Color.parseColor("#5D86CB"));
        canvas.drawRect(horizontalInnerPadding, verticalInnerPadding,
                viewWidth - horizontalInnerPadding,
                viewHeight - verticalInnerPadding,
                bgPaint);
        // The dashed rectangle is grown by halfDashWidth on each side; because the stroke is 2 *
        // halfDashWidth wide and centred on the edge, its inner edge meets the filled rectangle.
        canvas.drawRect(horizontalInnerPadding - halfDashWidth, verticalInnerPadding - halfDashWidth,
                viewWidth - horizontalInnerPadding + halfDashWidth,
                viewHeight - verticalInnerPadding + halfDashWidth,
                dashPaint);
        drawHorizontalTextInfo(canvas, String.valueOf(cabinetWidth));
        drawVerticalTextInfo(canvas, String.valueOf(cabinetHeight));
    }

    private void drawStrokeLines(Canvas canvas) {
        path.reset();
        path2.reset();
        pointR=viewWidth-horizontalInnerPadding;
        pointB=viewHeight-verticalInnerPadding;
        // bgPaint's color is changed here and again before the second fill, so onDraw sets it
        // again before painting the front rectangle.
        bgPaint.setColor(Color.parseColor("#C4CEDB"));
        // The left and right trapezoids join each outer vertical edge to the front rectangle's
        // matching edge and share the lighter fill.
        path.moveTo(0,0);
        path.lineTo(0,viewHeight);
        path.lineTo(horizontalInnerPadding,pointB);
        path.lineTo(horizontalInnerPadding,verticalInnerPadding);
        path.lineTo(0,0);
        path.moveTo(viewWidth,0);
        path.lineTo(viewWidth,viewHeight);
        path.lineTo(pointR,pointB);
        path.lineTo(pointR, verticalInnerPadding);
        path.lineTo(viewWidth,0);
        canvas.drawPath(path,bgPaint);

        // The top and bottom trapezoids, filled darker, complete the box effect.
        path2.moveTo(0,0);
        path2.lineTo(horizontalInnerPadding, verticalInnerPadding);

        path2.lineTo(pointR, verticalInnerPadding);
        path2.lineTo(viewWidth,0);
        path2.lineTo(0,0);
        path2.moveTo(0,viewHeight);
        path2.lineTo(horizontalInnerPadding,pointB);
        path2.lineTo(pointR,pointB);
        path2.lineTo(viewWidth,viewHeight);
        path2.lineTo(0,viewHeight);

        bgPaint.setColor(Color.parseColor("#9DAEC4"));
        canvas.drawPath(path2,bgPaint);



        // The border is inset by 1 px, and the four diagonals then outline the corners where the
        // panels meet.
        canvas.drawRect(1,1,viewWidth-1,viewHeight-1,stokePaint);
        canvas.drawLine(0,0, horizontalInnerPadding, verticalInnerPadding,stokePaint);
        canvas.drawLine(viewWidth,0, pointR, verticalInnerPadding,stokePaint);
        canvas.drawLine(0,viewHeight, horizontalInnerPadding,pointB,stokePaint);
        canvas.drawLine(viewWidth,viewHeight,pointR,pointB,stokePaint);

    }

    private void drawVerticalTextInfo(Canvas canvas, String text) {
        getTextBounds(text, bounds, shadowRectF,false);
        // The height arrow runs up and down from the crossing point; each line stops allowHeight
        // short of the edge, so the arrowhead drawn next reaches the edge with its tip.
        float newCenterX = crossPointX;
        canvas.drawLine(newCenterX, crossPointY, newCenterX, allowHeight + verticalInnerPadding, paint);
        drawTriangle(canvas, paint, newCenterX, crossPointY, newCenterX, verticalInnerPadding);
        canvas.drawLine(newCenterX, crossPointY, newCenterX, viewHeight - allowHeight - verticalInnerPadding, paint);
        drawTriangle(canvas, paint, newCenterX, crossPointY, newCenterX, viewHeight - verticalInnerPadding);
        // The label box and its text are drawn after the lines so they sit on top of them.
        canvas.drawRect(shadowRectF, shadowPaint);
        canvas.drawText(text, bounds.left, bounds.bottom, textPaint);
    }

    private void drawHorizontalTextInfo(Canvas canvas, String text) {
        getTextBounds(text, bounds, shadowRectF,true);
        // The width arrow runs through the label box's vertical centre, moved down by half the
        // line width, and also uses allowHeight as its arrowhead length.
        float newCenterY = shadowRectF.centerY() + (lineWidth >> 1);
        canvas.drawLine(crossPointX, newCenterY, allowHeight + horizontalInnerPadding, newCenterY, paint);
        drawTriangle(canvas, paint, crossPointX, newCenterY, horizontalInnerPadding, newCenterY);
        canvas.drawLine(crossPointX, newCenterY, viewWidth - horizontalInnerPadding - allowHeight, newCenterY, paint);
        drawTriangle(canvas, paint, crossPointX, newCenterY, viewWidth - horizontalInnerPadding, newCenterY);
        canvas.drawRect(shadowRectF, shadowPaint);
        canvas.drawText(text, bounds.left, bounds.bottom, textPaint);
    }

    private void getTextBounds(String text, Rect bounds, RectF rectF,boolean isHorizontal) {
        bounds.setEmpty();
        // Paint.getTextBounds measures against a baseline at y = 0, so the offset puts that
        // baseline at crossPointY; the horizontal label starts MIN_H_PADDING right of the crossing
        // point, while the vertical one is centred on crossPointX and raised by 2 * MIN_H_PADDING.
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        if(isHorizontal){
            bounds.offset(crossPointX + MIN_H_PADDING, crossPointY);
        }else{
            bounds.offset(crossPointX - bounds.width()/ 2, crossPointY-(MIN_H_PADDING*2));

        }
        rectF.set(bounds);
        scaleRectF(rectF);
    }

    private void scaleRectF(RectF rectF) {
        rectF.left -= radio * 1.2f;  //中间矩形的左距显示数字距离
        rectF.top -= radio * 1.2f;
        rectF.right += radio * 1.2f;
        rectF.bottom += radio * 1.2f;
    }

    /**
     * Draws a filled arrowhead with its tip at (x2, y2), pointing away from (x1, y1). The centre
     * of its base lies allowHeight back along the unit direction, and the two base corners lie
     * allowWidth to either side along the perpendicular. From (0, 0) to (100, 0): length 100, base
     * centre (100 - allowHeight, 0), corners (100 - allowHeight, -allowWidth) and (100 -
     * allowHeight, allowWidth).
     */
    private void drawTriangle(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2) {
        float real = x2 - x1;
        float v = y2 - y1;
        // tan holds the squared distance; its square root is the length used to scale the
        // direction into a unit vector.
        double tan = real * real + v * v;
        try {
            float length = (float) Math.sqrt(tan);
            float XPoint = x2 - (allowHeight / length) * real;
            float YPoint = y2 - (allowHeight / length) * v;
            //三角形坐标
            android.graphics.Path path = new android.graphics.Path();
            path.moveTo(x2, y2);
            path.lineTo(XPoint + (allowWidth / length) * v, YPoint - (allowWidth / length) * real);
            path.lineTo(XPoint - (allowWidth / length) * v, YPoint + (allowWidth / length) * real);
            path.close();
            canvas.drawPath(path, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
