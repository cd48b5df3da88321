/*
 * Draws measurement annotations onto a Canvas from the data of an E_Draw_Bean. initBean copies the
 * bean's text, positions and list of DrawViewBean into fields. dispatchDraw then reads those
 * fields on each call: it paints a pair of left and right labels when both texts are valid, then a
 * dimension line with a boxed label for each DrawViewBean. Every label is drawn as a white rounded
 * box with black text on it. All drawing reuses the paints and rectangles made in the constructor,
 * so one instance serves repeated frames.
 */
package cn.tellazo.customroom.pojo.local;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.SparseArray;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.local.otto.E_Draw_Bean;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawCallBackImpl implements DrawCallBack {
    /**
     * initBean sets this to whether the bean carried any DrawViewBean, and dispatchDraw reads it
     * to decide whether dimension lines are drawn.
     */
    public boolean drawAllSize = false;
    private String text;
    private String leftmm;
    private String rightmm;
    private int x;
    private int y;
    private int verticalBoardY;
    private float leftX;
    private float rightX;
    private List<DrawViewBean> drawViewBeans = new ArrayList<>();
    private Paint textPaint;
    protected Paint linePaint;
    private Paint bgPaint;
    private Rect leftRect;
    private Rect rightRect;
    private RectF leftRectF;
    private RectF rightRectF;
    private Rect rect;
    private RectF rectf;

    /**
     * Each size is computed once per instance with AutoUtils.getPercentHeightSize from a design
     * value. padding pads every side of a label box, _15Px is half the length of each end tick,
     * _50Px shifts drawView's label left of its point, and radius rounds the box corners.
     */
    int padding = AutoUtils.getPercentHeightSize(6);
    int _50Px = AutoUtils.getPercentHeightSize(50);
    int _15Px = AutoUtils.getPercentHeightSize(15);
    int radius = AutoUtils.getPercentHeightSize(4);

    /**
     * Paints and rectangles are created here once and then changed by every draw call, so drawing
     * allocates nothing. The text paint and the line paint share the same scaled text size.
     */
    public DrawCallBackImpl() {
        this.textPaint = new Paint();
        leftRect = new Rect();
        rightRect = new Rect();
        leftRectF = new RectF();
        rightRectF = new RectF();
        rect = new Rect();
        rectf = new RectF();
        linePaint = new Paint();
        bgPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeWidth(3);
        textPaint.setTextSize(AutoUtils.getPercentHeightSize(15));
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(DKApplication.getContext().getResources().getColor(R.color.blue_2ff));
        linePaint.setStrokeWidth(3);
        linePaint.setTextSize(AutoUtils.getPercentHeightSize(15));
    }

    @Override
    public void initBean(E_Draw_Bean bean) {
        this.text = bean.getText();
        this.x = bean.getPoint()[0];
        this.y = bean.getPoint()[1];

        this.verticalBoardY = bean.getY();
        this.leftmm = bean.getLeftmm();
        this.rightmm = bean.getRightmm();
        this.leftX = bean.getLeftX();
        this.rightX = bean.getRightX();
        this.drawViewBeans = bean.getDrawViewBeans();
        this.drawAllSize = drawViewBeans.size() > 0;
    }

    @Override
    public void dispatchDraw(Canvas canvas, int statusBarH, int toolBarH) {
        if (StringUtil.isValid(text)) {
        }
        if (StringUtil.isValid(leftmm) && StringUtil.isValid(rightmm)) {
            drawVerticalBoard(canvas);
        }
        if (drawAllSize) {
            drawAllSize(canvas, statusBarH, toolBarH);
        }
    }

    @Override
    public void drawVerticalBoard(Canvas canvas) {
        textPaint.getTextBounds(leftmm, 0, leftmm.length(), leftRect);
        int width = leftRect.width();
        int height = leftRect.height();
        leftRect.set((int) leftX - padding, verticalBoardY - padding - height, (int) leftX + width + padding, verticalBoardY + padding);
        leftRectF.set(leftRect);

        textPaint.getTextBounds(rightmm, 0, rightmm.length(), rightRect);
        width = rightRect.width();
        rightRect.set((int) rightX - padding, verticalBoardY - padding - height, (int) rightX + width + padding, verticalBoardY + padding);
        rightRectF.set(rightRect);

        canvas.drawRoundRect(leftRectF, radius, radius, bgPaint);
        canvas.drawRoundRect(rightRectF, radius, radius, bgPaint);

        canvas.drawText(leftmm, leftX, verticalBoardY, textPaint);
        canvas.drawText(rightmm, rightX, verticalBoardY, textPaint);
    }

    @Override
    public void drawView(Canvas canvas) {
        textPaint.getTextBounds(text, 0, text.length(), rect);
        int width = rect.width();
        int height = rect.height();
        rect.set(x - _50Px - padding, y - padding - height, x - _50Px + width + padding, y + padding);
        rectf.set(rect);
        canvas.drawRoundRect(rectf, radius, radius, bgPaint);
        canvas.drawText(text, x - _50Px, y, textPaint);
    }

    @Override
    public void drawAllSize(Canvas canvas, int statusBarH, int toolBarH) {
        for (int i = 0; i < drawViewBeans.size(); i++) {
            drawLine(canvas, drawViewBeans.get(i), statusBarH, toolBarH);
        }
    }

    @Override
    public void drawAllSize(Canvas canvas, SparseArray<DrawViewBean> drawViewBeans, int statusBarH) {

    }


    @Override
    public void drawAllSize(Canvas canvas, List<DrawViewBean> drawViewBeans, int statusBarH) {

    }

    /**
     * Reads the segment ends and midpoints from the bean and draws a line with a short tick across
     * each end and its text boxed at the middle. Direction 2 draws it vertically, direction 1
     * draws it horizontally, and any other value draws nothing.
     */
    private void drawLine(Canvas canvas, DrawViewBean viewBean, int statusBarH, int toolBarH) {
        String text = viewBean.getText();
        float y = viewBean.getMidY();
        float x = viewBean.getMidX();
        float beiginX = viewBean.getBeiginX();
        float beiginY = viewBean.getBeiginY();
        float endY = viewBean.getEndY();
        float endX = viewBean.getEndX();
        // save and restore bracket the translation, so it shifts only this one line and not later
        // drawing. The canvas is moved by statusBarH along x and by toolBarH along y.
        canvas.save();
        canvas.translate(statusBarH, toolBarH);

        // 该机型需要额外扣除状态栏高度的偏移
        int statusOffset = 0;
        // The offset is subtracted only from x coordinates, in both directions.
        if (Build.MODEL.contains("ONEPLUS A6000")) {
            statusOffset = ScreenUtils.getStatusBarHeight(DKApplication.getContext());
        }

        // Vertical case: the line runs at x position beiginX + x from beiginY to endY, with ticks
        // reaching _15Px to either side.
        if (viewBean.getDirection() == 2) {
            canvas.drawLine(beiginX + x - _15Px - statusOffset,
                    beiginY, beiginX + x + _15Px - statusOffset, beiginY, linePaint);
            canvas.drawLine(beiginX + x - statusOffset, beiginY, beiginX + x - statusOffset, endY, linePaint);
            canvas.drawLine(beiginX + x - _15Px - statusOffset, endY, beiginX + x + _15Px - statusOffset, endY, linePaint);
            textPaint.getTextBounds(text, 0, text.length(), rect);
            int width = rect.width();
            int height = rect.height();
            // The label centre is halfway along the line: for beiginY 100 and endY 300, midY is
            // 200, and the baseline sits padding below it.
            float midY = (endY - beiginY) / 2 + beiginY;
            rectf.set(beiginX + x - width / 2 - padding - statusOffset, midY - padding - height / 2,
                    beiginX + x + width / 2 + padding - statusOffset, midY + padding + height / 2);
            canvas.drawRoundRect(rectf, radius, radius, bgPaint);
            canvas.drawText(text, beiginX + x - width / 2 - statusOffset, midY + padding, textPaint);
        } else if (viewBean.getDirection() == 1) {
            canvas.drawLine(beiginX - statusOffset, y-_15Px, beiginX - statusOffset, y+_15Px, linePaint);
            canvas.drawLine(beiginX - statusOffset, y, endX - statusOffset, y, linePaint);
            canvas.drawLine(endX - statusOffset, y - _15Px, endX - statusOffset, y + _15Px, linePaint);
            textPaint.getTextBounds(text, 0, text.length(), rect);
            int width = rect.width();
            int height = rect.height();
            // For beiginX 40 and endX 240, midX is 140, and the text is centred on it by
            // subtracting half its measured width.
            float midX = (endX - beiginX) / 2 + beiginX;
            rectf.set(midX - width / 2 - padding - statusOffset, y - height / 2 - padding,
                    midX + width / 2 + padding - statusOffset, y + height / 2 + padding);
            canvas.drawRoundRect(rectf, radius, radius, bgPaint);
            canvas.drawText(text, midX - width / 2 - statusOffset, y + padding, textPaint);

        }
        canvas.restore();

    }
}
