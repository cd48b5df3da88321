/*
 * Draws a colored cabinet door panel onto a canvas for one door item type, on top of the shared
 * color and paint state inherited from the parent color manager. drawCatbinetColor refreshes the
 * inherited paints from the current color strings, sizes the shared rect to the whole canvas and
 * hands off to drawPBDouble. That draws the background bitmap, then a decorative inset figure
 * and/or a handle chosen by the static door type, then the border. A single instance is reused
 * through getInstance until destory clears it; its figure rect, path and stroke paint are reused
 * across every draw call.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.open_standar.OpenStandardActivity;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.dklibrary.dkbase.DKApplication;

public class OnDGColorChangeManagerImpl extends OnColorChangeManagerImpl{

    private static OnDGColorChangeManagerImpl onColorChangeManager;
    private Bitmap bitmapDgEuropea;

    /**
     * Inset of every decorative figure from the door edges, converted from 60 units to pixels once
     * per instance.
     */
    private final int OPEN_DOOR_PADDING = CustomRoomUtil.getScreenPx(60);
    private RectF figureRect = new RectF();
    private Paint pathPaint = new Paint();
    private Path mPath;

    /**
     * The stroke paint only outlines shapes, so the open paths built below are drawn as lines and
     * never filled.
     */
    public OnDGColorChangeManagerImpl(){

        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(2);
        pathPaint.setStyle(Paint.Style.STROKE);

        mPath = new Path();

    }

    public static OnDGColorChangeManagerImpl getInstance(){
        if(onColorChangeManager == null){
            onColorChangeManager = new OnDGColorChangeManagerImpl();
        }

        return onColorChangeManager;
    }

    /**
     * Decodes the default background on first use and caches it; drawPBDouble compares bitmaps
     * against this cached object by reference, so before this is called no incoming bitmap counts
     * as the default one.
     */
    public Bitmap getBitmapDgEuropea() {

        if(null == bitmapDgEuropea){

            bitmapDgEuropea = BitmapFactory.decodeResource(DKApplication.getContext().getResources(), CustomConstantRes.Res.BZ_OUSHI_DG);
        }

        return bitmapDgEuropea;

    }

    @Override
    public void drawCatbinetColor(final Canvas mCanvas, String cItemType, Bitmap bitmap_body, int cutoutT, SchemeProductsBean cSPB) {
        // With no body bitmap nothing is drawn, not even the border.
        if(null==bitmap_body){
            return;
        }

        try {
            int figureColor1 = Color.parseColor(figure_metal_color);

            // A parsed value of 0 (fully transparent black) leaves the previous figure color in
            // place.
            if(figureColor1 != 0){
                figureColorRes = figureColor1;
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Unlike the figure color these parses are not guarded, so a malformed handle or border
        // color string throws out of this method.
        handlePaint.setColor(Color.parseColor(handleColor));
        borderPaint.setColor(Color.parseColor(borderColor));

        int height = mCanvas.getHeight();
        int width = mCanvas.getWidth();

        // rect is inherited state that the drawing helpers below read as the full door area, so it
        // must be set before any of them run.
        rect.set(0, 0, width, height);

        // Only the single item type in this switch draws anything; any other type returns with
        // only the paints and rect updated.
        switch (cItemType) {
            case "\u9876\u67dc\u95e8\u677f":

                // A product direction of "1" makes drawHandle put the handle at the HANDLE_RIGHT
                // offset from the left edge.
                drawPBDouble(mCanvas, bitmap_body, height, width, "1".equals(cSPB.getProduct_direction()));

                break;
        }
    }

    private void drawPBDouble(Canvas canvas, Bitmap bitmap, int height, int width, boolean isRight) {
        if(null==bitmap) return;
        Bitmap bitmapRandom = getRandomBitmap(bitmap, height, width);
        // Reference comparison: only the cached default bitmap itself counts as not new, and only
        // that object is drawn unchanged.
        boolean isNewBitmap = !(bitmap == bitmapDgEuropea);

        //绘制bitmap
        canvas.drawBitmap(isNewBitmap ? bitmapRandom : bitmap, null, rect, nullPaint);

        //绘制特殊的门板
        if (OpenStandardActivity.doorType > 3 && OpenStandardActivity.doorType < 12) {
            // Door types 8 to 11 fall inside the range test but match no case, so they get neither
            // a figure nor a handle.
            switch (OpenStandardActivity.doorType) {
                case 4: {
                    drawFigure1(canvas, height, width);
                }
                break;
                case 5: {
                    drawFigure2(canvas, height, width);
                }
                break;
                case 6: {
                    drawFigure3(canvas, height, width);
                    drawHandle(canvas, isNewBitmap, height, width, isRight);
                }
                break;
                case 7: {
                    drawFigure4(canvas, height, width);
                    drawHandle(canvas, isNewBitmap, height, width, isRight);
                }
                break;
            }
        } else {
            drawHandle(canvas, isNewBitmap, height, width, isRight);
        }

        //绘制边框
        canvas.drawRect(rect, borderPaint);
    }

    private void drawHandle(Canvas canvas, boolean isNewBitmap, int height, int width, boolean isRight) {
        //把拉手定位在纵向居中位置
        int handleT = height / 2 - (handleHeight2 / 2);
        int startX;

        //定位拉手的水平位置,距离左右距离为HANDLE_RIGHT
        if (isRight) {
            startX = HANDLE_RIGHT;
        } else {
            startX = width - (handleWidth2) - HANDLE_RIGHT;
        }

        handleRect.set(startX, handleT, startX + (handleWidth2), handleT + (handleHeight2));

        // The default background gets a fixed grey circle of radius 5 at the handle rect's center;
        // handlePaint keeps that grey until the next drawCatbinetColor call resets it.
        if (!isNewBitmap) { //如果使用默认背景，则在拉手位置绘出圆形拉手
            handlePaint.setColor(Color.parseColor("#908B81"));
            canvas.drawCircle(handleRect.centerX(), handleRect.centerY(), 5, handlePaint);
        } else { //如果存在新色卡背景色，则绘制
            if (OpenStandardActivity.doorType > 3) { //存在特殊门板
                handlePaint.setColor(figureColorRes);
            } else {
                handlePaint.setColor(Color.parseColor(handleColor));
            }

            canvas.drawRect(handleRect, handlePaint);
        }
    }

    /**
     * Plain rectangle inset by OPEN_DOOR_PADDING on all sides, stroked in the figure color.
     */
    private void drawFigure1(Canvas canvas, int height, int width) {
        //绘出内缩的方框
        figureRect.set(rect.left + OPEN_DOOR_PADDING,
                rect.top + OPEN_DOOR_PADDING,
                rect.right - OPEN_DOOR_PADDING,
                rect.bottom - OPEN_DOOR_PADDING);
        pathPaint.setColor(figureColorRes);
        canvas.drawRect(figureRect, pathPaint);
    }

    private void drawFigure2(Canvas canvas, int height, int width) {
        // Traces the inset rectangle with a 10px square notch cut into each corner, drawn
        // clockwise from the left edge back to its start.
        mPath.reset();
        mPath.moveTo(OPEN_DOOR_PADDING, OPEN_DOOR_PADDING + 10);
        mPath.lineTo(OPEN_DOOR_PADDING, height - OPEN_DOOR_PADDING - 10);
        mPath.lineTo(OPEN_DOOR_PADDING + 10, height - OPEN_DOOR_PADDING - 10);
        mPath.lineTo(OPEN_DOOR_PADDING + 10, height - OPEN_DOOR_PADDING);
        mPath.lineTo(width - OPEN_DOOR_PADDING - 10, height - OPEN_DOOR_PADDING);
        mPath.lineTo(width - OPEN_DOOR_PADDING - 10, height - OPEN_DOOR_PADDING - 10);
        mPath.lineTo(width - OPEN_DOOR_PADDING, height - OPEN_DOOR_PADDING - 10);
        mPath.lineTo(width - OPEN_DOOR_PADDING, OPEN_DOOR_PADDING + 10);
        mPath.lineTo(width - OPEN_DOOR_PADDING - 10, OPEN_DOOR_PADDING + 10);
        mPath.lineTo(width - OPEN_DOOR_PADDING - 10, OPEN_DOOR_PADDING);
        mPath.lineTo(OPEN_DOOR_PADDING + 10, OPEN_DOOR_PADDING);
        mPath.lineTo(OPEN_DOOR_PADDING + 10, OPEN_DOOR_PADDING + 10);
        mPath.lineTo(OPEN_DOOR_PADDING, OPEN_DOOR_PADDING + 10);

        pathPaint.setColor(figureColorRes);
        canvas.drawPath(mPath, pathPaint);

        // Shift that moves a 10px corner square from the top-left notch to the opposite notch;
        // with width 300 and padding 60, offsetX is 150, moving the square from x 70..80 to
        // 220..230, where the top-right notch sits.
        int offsetX = width - OPEN_DOOR_PADDING * 2 - 30;
        int offsetY = height - OPEN_DOOR_PADDING * 2 - 30;

        //四个角上的小方块
        figureRect.set(OPEN_DOOR_PADDING + 10,
                OPEN_DOOR_PADDING + 10,
                OPEN_DOOR_PADDING + 20,
                OPEN_DOOR_PADDING + 20);
        // The square is drawn at top-left, then moved right, down and back left, so it lands in
        // all four notches.
        canvas.drawRect(figureRect, pathPaint);
        figureRect.offset(offsetX, 0);
        canvas.drawRect(figureRect, pathPaint);
        figureRect.offset(0, offsetY);
        canvas.drawRect(figureRect, pathPaint);
        figureRect.offset(-offsetX, 0);
        canvas.drawRect(figureRect, pathPaint);

    }

    private void drawFigure4(Canvas canvas, int height, int width) {
        // A frame at the padding and a second 6px further in; the second exceeds the lighter
        // threshold, so its light and dark edges are swapped, giving a bevelled look.
        drawRectFigure(canvas, 0, height, width, OPEN_DOOR_PADDING);
        drawRectFigure(canvas, 0, height, width, OPEN_DOOR_PADDING + 6);
        pathPaint.setColor(Color.parseColor(figureColorDark));
    }

    private void drawFigure3(Canvas canvas, int height, int width) {
        //先绘制带方边框的外层，再绘制内层

        int paddingFigureLight = OPEN_DOOR_PADDING + 2;
        // Outer frame with the extra square borders; the inner frame at padding plus 2 stays below
        // the lighter threshold, so it uses the same edge colors as the outer one.
        drawRectFigure(canvas, 0, height, width, OPEN_DOOR_PADDING, true);

        drawRectFigure(canvas, 0, height, width, paddingFigureLight);

        pathPaint.setColor(Color.parseColor(figureColorDark));
    }

    private void drawRectFigure(Canvas canvas, int top, int height, int width, int padding) {
        drawRectFigure(canvas, top, height, width, padding, false);
    }

    private void drawRectFigure(Canvas canvas, int top, int height, int width, int padding, boolean isDrawSquareBorder) {
        // Frames more than 3px inside the standard padding swap which edge pair gets the light
        // color.
        boolean isLighter = padding>OPEN_DOOR_PADDING+3;
        mPath.reset();
        // First L-shaped stroke: the top edge then the right edge.
        mPath.moveTo(padding, top + padding);
        mPath.lineTo(width - padding, top + padding);
        mPath.lineTo(width - padding, top + height - padding);
        pathPaint.setColor(Color.parseColor(isLighter ? figureColor : figureColorDark));
        canvas.drawPath(mPath, pathPaint);

        mPath.reset();
        // Second L-shaped stroke: the left edge then the bottom edge, colored opposite to the
        // first.
        mPath.moveTo(padding, top + padding);
        mPath.lineTo(padding, top + height - padding);
        mPath.lineTo(width - padding, top + height - padding);
        pathPaint.setColor(Color.parseColor(isLighter ? figureColorDark : figureColor));
        canvas.drawPath(mPath, pathPaint);

        if(isDrawSquareBorder){

            // Border-colored rectangle 2px outside the frame, then a figure-colored rectangle 5px
            // inside it.
            figureRect.set(padding-2, top+padding-2, width-padding+2,top + height - padding+2);
            pathPaint.setColor(Color.parseColor(figure_border_color));
            canvas.drawRect(figureRect, pathPaint);


            figureRect.set(padding+5, top+padding+5, width-padding-5,top + height - padding-5);
            pathPaint.setColor(figureColorRes);
            canvas.drawRect(figureRect, pathPaint);

        }
    }

    /**
     * Drops the shared instance so the next getInstance builds a fresh one, which decodes the
     * default bitmap again when it is next requested.
     */
    public static void destory() {
        onColorChangeManager = null;
    }
}
