/*
 * Draws a preview of one cabinet door onto a Canvas. drawCatbinetColor resets the shared rect to
 * the whole canvas and picks a drawer from the style index. Each drawer stretches a background
 * bitmap over the canvas, then adds a border and a bar handle, a textured band with divider lines,
 * or bevelled and outlined figures. The colour strings come from initPaintColor4Preview and are
 * parsed again on each draw. One shared instance holds mutable Paint, Path and RectF objects, so
 * drawers overwrite each other's paint colours and stroke widths. When setFixRandom(true) is set,
 * styles 0 and 4 to 7 reuse one generated background until the flag is set again.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.open_standar.OpenStandardActivity;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.dklibrary.dkbase.DKApplication;

import com.zhy.autolayout.utils.AutoUtils;

public class OnOpenStandardDoorChange extends OnColorChangeManagerImpl {
    private static OnOpenStandardDoorChange onColorChangeManager;
    /**
     * OpenStandardActivity.schemeHeight is read once, when the instance is built, so the width
     * chosen here (220 or 186 scaled px) stays until destory() drops the singleton.
     */
    private final int OPEN_HANDLE_WIDTH = OpenStandardActivity.schemeHeight == 2019
            ? CustomRoomUtil.getScreenPx(220)
            : CustomRoomUtil.getScreenPx(186);
    /**
     * Assigned in the constructor: 12 scaled px, the thickness of the horizontal handle in drawPL.
     */
    private final int OPEN_HANDLE_HEIGHT;
    private final int OPEN_HANDLE_PADDING_L_HANDLE = CustomRoomUtil.getScreenPx(10);
    private final int OPEN_HANDLE_TOP = CustomRoomUtil.getScreenPx(30);
    /**
     * The vertical handle swaps the horizontal sizes: its width is OPEN_HANDLE_HEIGHT (12 px) and
     * its height is OPEN_HANDLE_WIDTH.
     */
    private final int OPEN_HANDLE_WIDTH2 ;
    private final int OPEN_HANDLE_HEIGHT2 ;
    private final int OPEN_HANDLE_RIGHT ;
    private final int indexDarkStyle;
    /**
     * Inset, in scaled px, of every decorative figure from the door edges.
     */
    private final int OPEN_DOOR_PADDING = CustomRoomUtil.getScreenPx(60);

    private boolean isFixedRandom;
    /**
     * Background cached while isFixedRandom is true; setFixRandom clears it so the next draw makes
     * a new one.
     */
    private Bitmap fixedRandomBitmap;

    private RectF figureRect = new RectF();
    private Path mPath;
    private Paint pathPaint = new Paint();//线段的paint
    private Paint hbwPaint;
    private Rect hbwRect;

    public OnOpenStandardDoorChange() {
        OPEN_HANDLE_HEIGHT = CustomRoomUtil.getScreenPx(12);
        OPEN_HANDLE_WIDTH2 = OPEN_HANDLE_HEIGHT;
        OPEN_HANDLE_HEIGHT2 = OPEN_HANDLE_WIDTH;
        OPEN_HANDLE_RIGHT = OPEN_HANDLE_TOP;

        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(2);
        pathPaint.setStyle(Paint.Style.STROKE);

        hbwPaint = new Paint();
        hbwRect = new Rect();
        // The decoded resource is tiled in both directions, so any height of the band in drawPL is
        // filled without stretching.
        hbwPaint.setShader(new BitmapShader(BitmapFactory.decodeResource(
                DKApplication.getContext().getResources(), CustomConstantRes.Res.BZ3),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

        indexDarkStyle = 8;
        mPath = new Path();
    }

    /**
     * Creates the instance on the first call and returns it on later calls until destory() sets it
     * back to null.
     */
    public static OnOpenStandardDoorChange getInstance() {
        if (onColorChangeManager == null) {
            onColorChangeManager = new OnOpenStandardDoorChange();
        }

        return onColorChangeManager;
    }

    /**
     * Stores the bean's colour strings in inherited fields. The drawers pass them to
     * Color.parseColor on every draw, so a string it cannot parse makes that draw throw.
     */
    public void initPaintColor4Preview(DoorColorBean bean) {
        this.borderColor = bean.getBorder_color();
        this.handleColor = bean.getHandle_color();
        this.figureColor = bean.getFigure_color();
        this.figureColorDark = bean.getFigure_color_dark();
        this.figure_border_color = bean.getFigure_border_color();
        this.figure_metal_color = bean.getFigure_metal_color();
    }

    /**
     * 绘制柜子颜色
     *
     * @param canvas
     * @param bitmap     bitmap，图片，或者颜色
     * @param styleIndex 绘制的样式，通过index索引，与pop顺序匹配
     * @param direction  把手方向，1 为一侧，-1 不绘制把手
     */
    public void drawCatbinetColor(Canvas canvas, Bitmap bitmap, int styleIndex,int direction) {
        // A null bitmap returns before any paint colour or the rect is touched.
        if (bitmap == null) {
            return;
        }

        handlePaint.setColor(Color.parseColor(handleColor)); //画笔颜色
        borderPaint.setColor(Color.parseColor(borderColor));

        int height = canvas.getHeight();//高度
        int width = canvas.getWidth();//宽度

        // Resetting rect here undoes the 1 px inset that drawPL leaves behind.
        rect.set(0, 0, width, height);//绘制边界设置

        // Style 1 and any index outside 0 and 2 to 7 match no case, so nothing is drawn.
        switch (styleIndex) {
            case 0:
                drawPB(canvas, bitmap, height, width,direction);
                break;
            case 2:
                drawPL(canvas, bitmap, height, width);
                break;
            case 3://绘制普通长把手
                drawLongHandle(canvas, bitmap, height, width,direction);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                drawNewDoorType(canvas, bitmap, height, width, direction, styleIndex);
                break;
        }
    }

    /**
     * 绘制普通长把手
     */
    private void drawLongHandle(Canvas canvas, Bitmap bitmap, int height, int width,int direction) {
        if (bitmap == null) {
            return;
        }
        int left;
        int jButtonT = height / 2;//竖的把手开始位置 =
        int jButtonTHor = OPEN_HANDLE_HEIGHT2 / 2;//横的把手开始位置 =
        boolean isRightHand = direction == 1;

        // Unlike drawPB, this style never uses the cached fixedRandomBitmap, so a new background
        // is made on every call.
        Bitmap drawBitmap = getRandomBitmap(bitmap, height, width);

        // direction 1 puts the bar 10 scaled px from the left edge. Any other value puts it the
        // same distance from the right edge, at width - 12 px - 10 px.
        if (isRightHand) {
            left = OPEN_HANDLE_PADDING_L_HANDLE;
        } else {
            left = width - OPEN_HANDLE_WIDTH2 - OPEN_HANDLE_PADDING_L_HANDLE;
        }

        canvas.drawBitmap(drawBitmap, null, rect, nullPaint); //柜子颜色

        // 竖的把手
        handleRect.set(left, height * 0.54f, left + OPEN_HANDLE_WIDTH2, height - 30);

        borderPaint.setStrokeWidth(BORDER_WIDTH);
        borderPaint.setColor(Color.parseColor(borderColor)); //边框颜色
        canvas.drawRect(rect, borderPaint); //边框
        // The handle is drawn after the border so it sits on top of it. -1 skips it.
        if(direction!= -1) {
            canvas.drawRect(handleRect, handlePaint);//把手
        }
    }

    /**
     * 拉手
     *
     * @param direction 把手方向，-1 不绘制把手
     */
    private void drawPB(Canvas canvas, Bitmap bitmap, int height, int width,int direction) {
        if (bitmap == null) {
            return;
        }
        // Centres the vertical bar: with height 1000 and a bar height of 186 px, top is 500 - 93 =
        // 407 and the bar ends at 593.
        int top = height / 2 - OPEN_HANDLE_HEIGHT2 / 2;

        int left;
        boolean isRightHand =  direction == 1;
        Bitmap drawBitmap;
        // In fixed mode the first call generates the background and caches it. Later calls reuse
        // it even if bitmap, height or width differ.
        if (isFixedRandom) {
            drawBitmap = fixedRandomBitmap;
            if (drawBitmap == null) {
                drawBitmap = getRandomBitmap(bitmap, height, width);
                fixedRandomBitmap = drawBitmap;
            }
        } else {
            drawBitmap = getRandomBitmap(bitmap, height, width);
        }

        if (isRightHand) {
            // HANDLE_RIGHT is inherited. The other side uses this class's OPEN_HANDLE_RIGHT (30
            // scaled px) from the right edge.
            left = HANDLE_RIGHT;
        } else {
            left = width - OPEN_HANDLE_WIDTH2 - OPEN_HANDLE_RIGHT;
        }

        canvas.drawBitmap(drawBitmap, null, rect, nullPaint); //柜子颜色
        borderPaint.setColor(Color.parseColor(borderColor)); //边框颜色
        borderPaint.setStrokeWidth(BORDER_WIDTH);
        if(direction!= -1) {
            handleRect.set(left, top, left + OPEN_HANDLE_WIDTH2, top + OPEN_HANDLE_HEIGHT2);
            canvas.drawRect(handleRect, handlePaint);
        }

        // The border is drawn last here, so it covers any part of the handle that overlaps it.
        canvas.drawRect(rect, borderPaint); //边框
    }

    //绘制平板样式
    private void drawPL(Canvas canvas, Bitmap bitmap, int height, int width) {
        if (bitmap == null) {
            return;
        }
        // Centres the horizontal handle: with width 400 and a handle width of 186 px, left is 200
        // - 93 = 107. This style ignores direction and always draws the handle.
        int left = width / 2 - OPEN_HANDLE_WIDTH / 2;
        // With height 1000 the two dividers sit at y 540 and y 638, and the handle top is 638 + 30
        // scaled px.
        int l_t_line_x = (int) (0.54f * height);//分隔线第一根的top的位置
        int l_b_line_x = (int) (height * 0.638f);//分隔线第二根的top的位置
        int top = (int) (height * 0.638f + OPEN_HANDLE_TOP);//横向的把手的位置，在第二根分隔线下面

        // The background is generated with the first divider's y as its height rather than the
        // full height, but it is still drawn over the whole rect.
        bitmap = getRandomBitmap(bitmap, l_t_line_x, width);
        canvas.drawBitmap(bitmap, null, rect, nullPaint); //柜子颜色

        hbwRect.set(0, l_t_line_x, width, l_b_line_x);
        // Fills the band between the two dividers with the tiled texture, covering that strip of
        // background.
        canvas.drawRect(hbwRect, hbwPaint); //绘制生长瓦格图片

        borderPaint.setStrokeWidth(AutoUtils.getPercentHeightSize(2));
        borderPaint.setColor(Color.WHITE);//绘制分隔layer及其边框
        canvas.drawLine(0, l_t_line_x, width, l_t_line_x, borderPaint);
        canvas.drawLine(0, l_b_line_x, width, l_b_line_x, borderPaint);

        handleRect.set(left, top, left + OPEN_HANDLE_WIDTH, top + OPEN_HANDLE_HEIGHT);
        canvas.drawRect(handleRect, handlePaint);//中间绘制横向的把手

        // Outer 5 px grey border, then a 3 px white border on the inset rect, give a two-tone
        // edge.
        borderPaint.setStrokeWidth(CustomRoomUtil.getScreenPx(5));
        borderPaint.setColor(Color.parseColor("#ADADAD")); //边框颜色，左右侧的边框颜色
        canvas.drawRect(rect, borderPaint);//边框

        borderPaint.setStrokeWidth(CustomRoomUtil.getScreenPx(3));
        borderPaint.setColor(Color.WHITE); //左右侧的边框颜色
        // This insets the shared rect 1px on each side for the white inner border. The next
        // drawCatbinetColor resets it to the full canvas.
        rect.set(rect.left + 1, rect.top + 1, rect.right - 1, rect.bottom - 1);
        canvas.drawRect(rect, borderPaint);//边框
    }

    /**
     * 新的样式，有图案或金属质感
     *
     * @param canvas
     * @param bitmap
     * @param height
     * @param width
     * @param direction
     */
    private void drawNewDoorType(Canvas canvas, Bitmap bitmap, int height, int width, int direction, int styleIndex) {
        if (bitmap == null) {
            return;
        }
        Bitmap drawBitmap;
        boolean isRightHand = direction == 1;
        if (isFixedRandom) {
            drawBitmap = fixedRandomBitmap;
            if (drawBitmap == null) {
                drawBitmap = getRandomBitmap(bitmap, height, width);
                fixedRandomBitmap = drawBitmap;
            }
        } else {
            drawBitmap = getRandomBitmap(bitmap, height, width);
        }
        // Styles 4 to 7 share the same caching rule as drawPB.
        canvas.drawBitmap(drawBitmap, null, rect, nullPaint); //柜子颜色
        // A metal colour that parses to 0 (fully transparent) or fails to parse leaves
        // figureColorRes at its earlier value. The failure is only printed, so drawing goes on.
        try {
            int color = Color.parseColor(figure_metal_color);
            if (color != 0) {
                figureColorRes = color;
            }
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }

        // Only styles 6 and 7 get a handle, painted in the metal colour. Styles 4 and 5 get the
        // figure alone.
        switch (styleIndex) {
            case 4:
                drawFigure1(canvas, height, width, isRightHand);
                break;
            case 5:
                drawFigure2(canvas, height, width);
                break;
            case 6:
                drawFigure3(canvas, height, width);
                handlePaint.setColor(figureColorRes);
                drawHandle(canvas, height, width, direction);
                break;
            case 7:
                drawFigure4(canvas, height, width);
                handlePaint.setColor(figureColorRes);
                drawHandle(canvas, height, width, direction);
                break;
        }

        // The border is drawn last with the configured colour, since drawRectFigure and the
        // figures leave the paints in other states.
        borderPaint.setColor(Color.parseColor(borderColor)); //边框颜色
        borderPaint.setStrokeWidth(BORDER_WIDTH);
        canvas.drawRect(rect, borderPaint); //边框
    }

    private void drawHandle(Canvas canvas, int height, int width, int direction) {
        //把手开始位置
        boolean isRightHand = direction == 1;
        // Same geometry as drawPB: the vertical bar is centred on the height, and -1 draws
        // nothing.
        int top = height / 2 - OPEN_HANDLE_HEIGHT2 / 2;
        int left;

        if (isRightHand) {
            left = HANDLE_RIGHT;
        } else {
            left = width - OPEN_HANDLE_WIDTH2 - OPEN_HANDLE_RIGHT;
        }
        if(direction!= -1) {
            handleRect.set(left, top, left + OPEN_HANDLE_WIDTH2, top + OPEN_HANDLE_HEIGHT2);
            canvas.drawRect(handleRect, handlePaint);
        }
    }

    private void drawFigure4(Canvas canvas, int height, int width) {
        // The split between the upper and lower panels lies at 63.8% of the height. The lower
        // panel takes the rest, so with height 1000 they span 0 to 638 and 638 to 1000.
        int widthUp = (int) (height * 0.638f);
        int widthDown = height - widthUp - 0;

        //绘制上下两个矩形
        drawRectFigure(canvas, 0, widthUp, width, OPEN_DOOR_PADDING, false);
        drawRectFigure(canvas, widthUp, widthDown, width, OPEN_DOOR_PADDING, false);
        //绘制上下两个矩形的内框
        drawRectFigure(canvas, 0, widthUp, width, OPEN_DOOR_PADDING + 4, false);
        drawRectFigure(canvas, widthUp, widthDown, width, OPEN_DOOR_PADDING + 4, false);
        //绘制上下两个矩形之间的分隔线
        pathPaint.setColor(Color.parseColor(figureColorDark));
        // The divider stops 5 raw px short of each side edge.
        canvas.drawLine(5, widthUp, width - 5, widthUp, pathPaint);

    }

    private void drawFigure3(Canvas canvas, int height, int width) {
        int widthUp = (int) (height * 0.638f);
        // The lower panel starts 10 px above the split and is 10 px taller, so it still ends at
        // the bottom edge: with height 1000 it spans 628 to 1000.
        int widthDown = height - widthUp + 10;

        //绘制上下两个矩形
        drawRectFigure(canvas, 0, widthUp, width, OPEN_DOOR_PADDING, true);
        drawRectFigure(canvas, widthUp - 10, widthDown, width, OPEN_DOOR_PADDING, true);
        //绘制上下两个矩形的内框
        drawRectFigure(canvas, 0, widthUp, width, OPEN_DOOR_PADDING + 2, false);
        drawRectFigure(canvas, widthUp - 10, widthDown, width, OPEN_DOOR_PADDING + 2, false);
        pathPaint.setColor(Color.parseColor(figureColorDark));
    }

    /**
     * 绘制矩形柜
     * figureColor 绘制颜色
     * figureColorDark 绘制深色颜色
     */
    private void drawRectFigure(Canvas canvas, int top, int h, int width, int padding, boolean transparent) {
        // Only padding greater than OPEN_DOOR_PADDING + 3 counts as an inner line. It swaps which
        // side gets the dark colour.
        boolean onlyLine = padding > OPEN_DOOR_PADDING + 3;
        mPath.reset();

        // The frame is inset by padding inside the band from top to top + h. With padding 60, top
        // 0, h 638 and width 400 its corners are (60, 60) and (340, 578).
        mPath.moveTo(padding, top + padding);//moveto方法设置起点
        mPath.lineTo(width - padding, top + padding);
        mPath.lineTo(width - padding, top + h - padding);

        // The top and right edges take one colour and the left and bottom edges the other, which
        // draws a bevel.
        pathPaint.setColor(Color.parseColor(onlyLine ? figureColor : figureColorDark));//画笔颜色
        canvas.drawPath(mPath, pathPaint); //画第一条线段，上边和右边

        mPath.reset();
        mPath.moveTo(padding, top + padding);//moveto方法设置起点
        mPath.lineTo(padding, top + h - padding);
        mPath.lineTo(width - padding, top + h - padding);

        pathPaint.setColor(Color.parseColor((onlyLine ? figureColorDark : figureColor))); //画笔颜色
        canvas.drawPath(mPath, pathPaint); //画第二条线段，左边和下边

        // pathPaint keeps the STROKE style set in the constructor, so both rectangles are
        // outlines. One lies 2 px outside the frame in the border colour, the other 5 px inside it
        // in the metal colour.
        if(transparent){
            figureRect.set(padding-2, top + padding-2, width - padding+2, top + h - padding+2);
            pathPaint.setColor(Color.parseColor(figure_border_color));
            canvas.drawRect(figureRect,pathPaint);

            figureRect.set(padding+5, top + padding+5, width - padding-5, top + h - padding-5);
            pathPaint.setColor(figureColorRes);
            canvas.drawRect(figureRect,pathPaint);
        }
    }

    private void drawFigure1(Canvas canvas, int height, int width, boolean isRight) {
        // The notch in the frame starts at 53.8% of the height, e.g. y 538 for height 1000.
        int hor_plus = (int) (height * 0.538f);//分隔高度
        pathPaint.setColor(figureColorRes);//画笔颜色

        mPath.reset();
        // The frame runs round the door inset by OPEN_DOOR_PADDING. On the side given by isRight
        // (left when true, right when false) it steps 15 px inward from hor_plus down.
        if (!isRight) {
            mPath.moveTo(width - OPEN_DOOR_PADDING, OPEN_DOOR_PADDING);//moveto方法设置起点
            mPath.lineTo(OPEN_DOOR_PADDING, OPEN_DOOR_PADDING);
            mPath.lineTo(OPEN_DOOR_PADDING, height - OPEN_DOOR_PADDING);
            mPath.lineTo(width - OPEN_DOOR_PADDING - 15, height - OPEN_DOOR_PADDING);
            mPath.lineTo(width - OPEN_DOOR_PADDING - 15, hor_plus);
            mPath.lineTo(width - OPEN_DOOR_PADDING, hor_plus);
            mPath.lineTo(width - OPEN_DOOR_PADDING, OPEN_DOOR_PADDING);
            // The moveTo starts a separate segment. The outer edge is left open from hor_plus to
            // hor_plus + 15 and then runs on to the bottom.
            mPath.moveTo(width - OPEN_DOOR_PADDING, hor_plus + 15);
            mPath.lineTo(width - OPEN_DOOR_PADDING, height - OPEN_DOOR_PADDING);
        } else {
            mPath.moveTo(OPEN_DOOR_PADDING, OPEN_DOOR_PADDING);//moveto方法设置起点
            mPath.lineTo(width - OPEN_DOOR_PADDING, OPEN_DOOR_PADDING);
            mPath.lineTo(width - OPEN_DOOR_PADDING, height - OPEN_DOOR_PADDING);
            mPath.lineTo(OPEN_DOOR_PADDING + 15, height - OPEN_DOOR_PADDING);
            mPath.lineTo(OPEN_DOOR_PADDING + 15, hor_plus);
            mPath.lineTo(OPEN_DOOR_PADDING, hor_plus);
            mPath.lineTo(OPEN_DOOR_PADDING, OPEN_DOOR_PADDING);
            mPath.moveTo(OPEN_DOOR_PADDING, hor_plus + 15);
            mPath.lineTo(OPEN_DOOR_PADDING, height - OPEN_DOOR_PADDING);
        }
        canvas.drawPath(mPath, pathPaint); //画线段
    }

    private void drawFigure2(Canvas canvas, int height, int width) {
        // Traces a rectangle inset by OPEN_DOOR_PADDING whose four corners are cut in as 10 px
        // square steps.
        mPath.reset();
        mPath.moveTo(OPEN_DOOR_PADDING, OPEN_DOOR_PADDING + 10);//moveto方法设置起点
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

        pathPaint.setColor(figureColorRes);//画笔颜色
        canvas.drawPath(mPath, pathPaint); //画线段

        // offsetX moves a 10 px square from the left corner to the right one: with width 400 and
        // padding 60 it is 250, moving x 70 to 80 to x 320 to 330, which is width - padding - 20.
        int offsetX = width - OPEN_DOOR_PADDING * 2 - 30;
        int offsetY = height - OPEN_DOOR_PADDING * 2 - 30;
        figureRect.set(OPEN_DOOR_PADDING + 10, OPEN_DOOR_PADDING + 10, OPEN_DOOR_PADDING + 20, OPEN_DOOR_PADDING + 20);
        canvas.drawRect(figureRect, pathPaint);

        // The square is moved right, then down, then back left, so one RectF outlines all four
        // corners.
        figureRect.offset(offsetX, 0);
        canvas.drawRect(figureRect, pathPaint);

        figureRect.offset(0, offsetY);
        canvas.drawRect(figureRect, pathPaint);

        figureRect.offset(-offsetX, 0);
        canvas.drawRect(figureRect, pathPaint);
    }

    /**
     * The next getInstance builds a new instance, reading schemeHeight again and clearing all
     * cached state.
     */
    public static void destory() {
        onColorChangeManager = null;
    }

    public void setFixRandom(boolean fix) {
        isFixedRandom = fix;
        // Dropping the cached background makes the next fixed-mode draw generate a new one even
        // when the flag value is unchanged.
        fixedRandomBitmap = null;
    }

    /**
     * The keyTag overload draws nothing in this class. Only the style-index overload above
     * renders.
     */
    @Override
    public void drawCatbinetColor(Canvas canvas, String keyTag, Bitmap bitmap, int styleIndex,SchemeProductsBean schemeProductsBean) {
    }
}
