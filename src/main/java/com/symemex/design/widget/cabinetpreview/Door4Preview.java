/*
 * Renders a door preview into an offscreen bitmap that becomes this image view's picture.
 * changeColor4Preview takes the frame color from a DoorColorBean and, when no cached bitmap fits,
 * loads the surface image asynchronously through PicUtil. drawDoor then layers a pattern cut from
 * that image, the overlay chosen by doorStyle, and the frame. onMeasure must run first, because it
 * turns the measured height into millimetre line positions for the plain and shutter styles, which
 * the helpers convert back to pixels. changeColor4PreviewOpenDoor is a separate path that hands
 * the same canvas to OnOpenStandardDoorChange together with the direction from setDoorDirection.
 */
package com.symemex.design.widget.cabinetpreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnOpenStandardDoorChange;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class Door4Preview extends BaseBehaviorImageView {

    /**
     * Style codes 0 to 4; drawStyle also accepts each code plus 5, and any code above 4 switches
     * to the bean's black alloy color and the dark frame gradient.
     */
    public static final int DOOR_STYLE_DEFAULT = 0x00;
    public static final int DOOR_STYLE_INLAY = 0x01;
    public static final int DOOR_STYLE_WHOLE = 0x02;
    /*百叶门*/
    public static final int DOOR_STYLE_SHUTTER = 0x03;//百叶
    /*百叶门带镶板*/
    public static final int DOOR_STYLE_SHUTTER_INLAY = 0x04;
    /**
     * Same value as the fallback alloy color in changeColor4Preview; drawDoorFrame uses it as the
     * outer gradient color for styles above 4.
     */
    private static final int black_style_color = Color.parseColor("#242424");
    /**
     * Horizontal line offsets in millimetres from the top, rebuilt by calculateLinePosition on
     * every measure and converted with getScreenPx when drawn.
     */
    private List<Integer> linesPositions;
    private List<Integer> shutterLinePos;//百叶门横条位置集合

    private int doorDirection;
    private int doorStyle = DOOR_STYLE_DEFAULT;
    private String alloy_color;
    protected Paint linePaint;
    protected Paint whitePaint;
    protected Paint nullPaint;

    /**
     * Only stores the image name and marks the inlay map as not loaded; nothing is redrawn until
     * the next changeColor4Preview.
     */
    public void setDoorInlayColor(String doorInlayColor) {
        inlayColorImg = doorInlayColor;
        hasLoadInlayMap = false;
    }

    private String inlayColorImg;
    private Bitmap viewBitmap;
    private boolean hasLoadInlayMap;
    /**
     * Frame stroke width and edge-gradient width: 15 converted with getScreenPx, the same
     * conversion applied to the millimetre line positions.
     */
    int heightSize1 = CustomRoomUtil.getScreenPx(15);
    /**
     * Drawn into the middle strip only when inlayColorImg is also non-empty; otherwise the strip
     * is filled with the alloy color.
     */
    private Bitmap inlayMap;
    private DoorColorBean doorColorBean;
    /**
     * Pattern cut from randomSource; the source is compared by reference, so any new bitmap object
     * triggers a new cut.
     */
    private Bitmap randomBitmap;
    private Bitmap randomSource;

    public Door4Preview(Context context) {
        this(context, null);
    }

    private Rect rect = new Rect();
    /*百叶门需要优化-开始位置*/
    private int shutterRemainIndexStart;
    /*百叶门需要优化-结束位置*/
    private int shutterRemainIndexEnd;

    public Door4Preview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Door4Preview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(AutoUtils.getPercentHeightSize(2));
        linesPositions = new ArrayList<>();
        shutterLinePos = new ArrayList<>();
        nullPaint = new Paint();
        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStrokeWidth(heightSize1);
        whitePaint.setStyle(Paint.Style.STROKE);
        inlayColorImg = "";
        shutterRemainIndexStart = 0;
        shutterRemainIndexEnd = 0;

        //设置可左右移动
        actionHelper.setCanHorizontalScroll(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Positions are recomputed on each measure pass; before the first pass both lists are
        // empty and the plain and shutter styles draw no lines.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        calculateLinePosition(CustomRoomUtil.getMm(getMeasuredHeight()));
        calculateShutterLinePos(CustomRoomUtil.getMm(getMeasuredHeight()));
    }

    /**
     * Source surface image for the current doorColorBean; null until loaded and again after
     * detach, which forces a reload.
     */
    public Bitmap bitmap;

    /**
     * set door style
     *
     * @param doorStyle
     */
    public void setDoorStyle(int doorStyle) {
        // changeColor4Preview overwrites this field, so this setter matters only while an image
        // load is pending: the load callback draws with the style current at that moment.
        this.doorStyle = doorStyle;
    }

    public DoorColorBean getDoorColorBean() {
        return doorColorBean;
    }

    /**
     * Draws into viewBitmap; created together with it and set to null on detach.
     */
    private Canvas canvas;

    private void drawDoor(Bitmap bitmap, int doorStyle) {
        // viewBitmap is sized once from getWidth and getHeight, so the view needs a nonzero
        // laid-out size before the first draw, or Bitmap.createBitmap throws
        // IllegalArgumentException.
        if (viewBitmap == null) {
            viewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(viewBitmap);
        }
        // Clears the previous frame so transparent parts of the pattern do not show the old door.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // The pattern is cut from the source bitmap and kept until a different source is drawn.
        // onDetachedFromWindow does not clear it.
        if (randomBitmap == null || randomSource != bitmap) {
            randomSource = bitmap;
            randomBitmap = OnColorChangeManagerImpl.getRandomBitmap(bitmap, getMeasuredHeight(), getMeasuredWidth());
        }
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawBitmap(randomBitmap, null, rect, nullPaint);

        // The style is drawn before the frame, so the frame's bands and edge lines cover the ends
        // of the style lines.
        drawStyle(canvas, doorStyle);
        drawDoorFrame(canvas, doorStyle);
        setImageBitmap(viewBitmap);

    }

    /**
     * 方形门板
     *
     * @param doorColorBean
     * @param doorStyle
     */
    public void changeColor4Preview(DoorColorBean doorColorBean, int doorStyle) {
        this.doorStyle = doorStyle;
        // A bean naming a different image drops the cached bitmap; on the first call there is no
        // previous bean and the cached bitmap is left as it is.
        if (this.doorColorBean != null && !TextUtils.equals(this.doorColorBean.getImg_src_row_light(), doorColorBean.getImg_src_row_light())) {
            bitmap = null;
        }
        this.doorColorBean = doorColorBean;
        // An empty color falls back to #242424, and a string Color.parseColor cannot read throws
        // IllegalArgumentException.
        alloy_color = this.doorStyle > 4 ? doorColorBean.getAlloy_color_black() : doorColorBean.getAlloy_color();
        if (TextUtils.isEmpty(alloy_color)) {
            alloy_color = "#242424";
        }
        linePaint.setColor(Color.parseColor(alloy_color));

        if (bitmap != null) {
            // The source bitmap is reused while doorColorBean names the same image.
            drawDoor(bitmap, this.doorStyle);
        } else {
            // A null result is ignored, and an error only shows a toast and writes a log entry, so
            // the previous picture stays on screen.
            PicUtil.getBitmap2(doorColorBean.getImg_src_row_light(), new PicUtil.LoadListener() {
                @Override
                public void loadfinish(Bitmap bm) {
                    if (null != bm) {
                        bitmap = bm;
                        // Reads the doorStyle field at callback time rather than the argument, so
                        // a setDoorStyle call made during the load is honoured.
                        drawDoor(bitmap, Door4Preview.this.doorStyle);
                    }
                }

                @Override
                public void loaderror(Throwable e) {
                    DkToastUtil.toToast("移门花色加载失败");
                    Logger.e("修改移门颜色\tloaderror ");
                }
            }, true);
        }

    }

    /**
     * 开门
     *
     * @param doorColorBean
     * @param doorType
     */
    public void changeColor4PreviewOpenDoor(DoorColorBean doorColorBean, int doorType) {
        // Draws the opening-door variant; doorStyle, alloy_color and the line lists play no part
        // here.
        if (viewBitmap == null) {
            viewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(viewBitmap);
        }
        // The canvas is cleared before any load starts, so viewBitmap holds an empty frame until
        // the callback draws.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.doorColorBean = doorColorBean;
        // A cached bitmap is reused here whichever image the new bean names.
        if (bitmap != null) {
            // The singleton's paint colors are set from this bean before each draw, so these two
            // calls must stay in this order.
            OnOpenStandardDoorChange.getInstance().initPaintColor4Preview(doorColorBean);
            OnOpenStandardDoorChange.getInstance().drawCatbinetColor(canvas, bitmap, doorType, doorDirection);
            setImageBitmap(viewBitmap);
        } else {
            PicUtil.getBitmap2(doorColorBean.getImg_src_row_light(), new PicUtil.LoadListener() {
                @Override
                public void loadfinish(Bitmap bm) {
                    // After a detach the canvas is gone; the next attach loads the picture again.
                    if (null != bm && null != canvas) {
                        bitmap = bm;
                        OnOpenStandardDoorChange.getInstance().initPaintColor4Preview(doorColorBean);
                        OnOpenStandardDoorChange.getInstance().drawCatbinetColor(canvas, bitmap, doorType, doorDirection);
                        setImageBitmap(viewBitmap);
                    }
                }

                @Override
                public void loaderror(Throwable e) {
                    DkToastUtil.toToast("移门花色加载失败");
                    Logger.e("修改移门颜色\tloaderror ");
                }
            }, false);
        }


    }

    /**
     * 绘制百叶，镶嵌，快捷门
     */
    private void drawStyle(Canvas canvas, int doorStyle) {
        // Each style code and the same code plus 5 share a branch; code 5 itself and any unknown
        // code fall through to the default lines.
        switch (doorStyle) {
            case DOOR_STYLE_INLAY:
            case DOOR_STYLE_INLAY + 5:
                //镶嵌门
                drawDefaultDoorMix(canvas, linePaint);
                break;
            case DOOR_STYLE_WHOLE:
            case DOOR_STYLE_WHOLE + 5:
                //快捷门
                linePaint.setColor(Color.parseColor(alloy_color));
                drawStyle2Door(canvas, linePaint);
                break;
            case DOOR_STYLE_SHUTTER:
            case DOOR_STYLE_SHUTTER + 5:
                //百叶门
                linePaint.setColor(Color.BLACK);
                drawShutterDoor(canvas, linePaint);
                break;
            case DOOR_STYLE_SHUTTER_INLAY:
            case DOOR_STYLE_SHUTTER_INLAY + 5:
                //百叶 + 快捷
                linePaint.setColor(Color.BLACK);
                drawShutterDoor(canvas, linePaint);

                // drawShutterDoor left linePaint black, so the alloy color is restored before the
                // middle strip is drawn.
                linePaint.setColor(Color.parseColor(alloy_color));
                drawStyle2Door(canvas, linePaint);
                break;
            case DOOR_STYLE_DEFAULT:
            default:
                drawDefaultDoor(canvas, linePaint);
                break;
        }
    }

    /**
     * Draws the plain alloy lines with linePaint's current color, then fills the strip between the
     * middle position and the next one.
     */
    private void drawDefaultDoorMix(Canvas canvas, Paint linePaint) {
        /*铝合金*/
        drawDefaultDoor(canvas, linePaint);
        linePaint.setColor(Color.parseColor(alloy_color));

        // This needs at least three line positions, so shorter doors draw no middle strip. With
        // the five positions from the 1350 mm example, the filled strip spans 630 to 730.
        if (linesPositions.size() < 3) {
            return;
        }
        // Integer division picks the upper-middle entry; with at least three entries, middleIndex
        // + 1 is always a valid index.
        int middleIndex = linesPositions.size() / 2;

        /*中间区域*/
        int firstLocation = CustomRoomUtil.getScreenPx(linesPositions.get(middleIndex));
        int secondLocation = CustomRoomUtil.getScreenPx(linesPositions.get(middleIndex + 1));
        // Leaves linePaint in FILL mode; drawDefaultDoor and drawShutterDoor set STROKE again
        // before drawing their lines.
        linePaint.setStyle(Paint.Style.FILL);
        if (!TextUtils.isEmpty(inlayColorImg) && inlayMap != null) {
            Rect rect = new Rect(0, firstLocation, getMeasuredWidth(), secondLocation);
            canvas.drawBitmap(inlayMap, null, rect, null);
        } else {
            canvas.drawRect(0, firstLocation, getMeasuredWidth(), secondLocation, linePaint);
        }


        //绘制中间横线 - 铝合金拼接部分门板
        canvas.drawLine(0, firstLocation, getMeasuredWidth(), firstLocation, linePaint);
        canvas.drawLine(0, secondLocation, getMeasuredWidth(), secondLocation, linePaint);
    }

    /**
     * 默认门板
     * 铝合金装饰条
     */
    private void drawDefaultDoor(Canvas canvas, Paint linePaint) {
        // Style and width are reset on every call because the other helpers change both on the
        // shared linePaint.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(AutoUtils.getPercentHeightSize(2));
        //绘制开门线框
        for (Integer y : linesPositions) {
            canvas.drawLine(0, CustomRoomUtil.getScreenPx(y), getMeasuredWidth(), CustomRoomUtil.getScreenPx(y), linePaint);
        }
    }

    /**
     * 百叶门板
     */
    private void drawShutterDoor(Canvas canvas, Paint linePaint) {
        linePaint.setColor(Color.BLACK);
        // Shutter slats use half the width of the plain alloy lines.
        linePaint.setStrokeWidth(AutoUtils.getPercentHeightSize(1));
        int x = getMeasuredWidth();
        linePaint.setStyle(Paint.Style.STROKE);
        for (Integer y : shutterLinePos) {
            canvas.drawLine(0, CustomRoomUtil.getScreenPx(y), x, CustomRoomUtil.getScreenPx(y), linePaint);
        }
    }

    /**
     * 快捷门板
     */
    private void drawStyle2Door(Canvas canvas, Paint linePaint) {
        whitePaint.setShader(null);
        // The two edge lines use whitePaint with stroke width heightSize1. Half of each line
        // straddles the strip and is painted over by the fill that follows.
        whitePaint.setColor(Color.parseColor(alloy_color));

        //绘制中间两条横线 - 铝合金门板
        int spaceSize = AutoUtils.getPercentHeightSize(25);
        // The strip is not centered: it starts at half the height and extends 2 * spaceSize
        // downward, and the two lines sit one pixel outside it.
        int middleScreen = getMeasuredHeight() / 2;
        canvas.drawLine(0, middleScreen - 1, getMeasuredWidth(), middleScreen - 1, whitePaint);
        canvas.drawLine(0, 1 + middleScreen + 2 * spaceSize, getMeasuredWidth(), 1 + middleScreen + 2 * spaceSize, whitePaint);

        /*中间区域*/
        linePaint.setStyle(Paint.Style.FILL);
        if (!TextUtils.isEmpty(inlayColorImg) && inlayMap != null) {
            Rect rect = new Rect(0, middleScreen, getMeasuredWidth(), middleScreen + 2 * spaceSize);
            canvas.drawBitmap(inlayMap, null, rect, null);
        } else {
            canvas.drawRect(0, middleScreen, getMeasuredWidth(), middleScreen + 2 * spaceSize, linePaint);
        }
    }

    /**
     * 门板边框
     * 绘制开门边框
     */
    private void drawDoorFrame(Canvas canvas, int doorStyle) {
        // Inset of the frame rectangle; the heightSize1-wide stroke is centered on this inset.
        int lineHeight = AutoUtils.getPercentHeightSize(3);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(heightSize1);
        paint.setColor(Color.parseColor(alloy_color));
        canvas.drawRect(new Rect(lineHeight, lineHeight, getMeasuredWidth() - lineHeight, getMeasuredHeight() - lineHeight), paint);

        /*自带百叶，镶嵌门通用其实是一样的，只有颜色不一样*/
        paint.setStyle(Paint.Style.FILL);
        // Solid top and bottom bands, each 20 converted by getScreenPx plus the inset; the bottom
        // band runs to the view's bottom edge.
        canvas.drawRect(lineHeight, lineHeight, getMeasuredWidth() - lineHeight, CustomRoomUtil.getScreenPx(20) + lineHeight, paint);
        canvas.drawRect(lineHeight, getMeasuredHeight() - CustomRoomUtil.getScreenPx(20) - lineHeight, getMeasuredWidth() - lineHeight, getMeasuredHeight(), paint);

        LinearGradient lg;
        Shader shader;


        //外框边框线
        lg = new LinearGradient(0, 0, heightSize1, 0,
                doorStyle > 4 ? black_style_color :
                        Color.WHITE, Color.GRAY, Shader.TileMode.CLAMP);
        shader = lg;
        // This shader stays on whitePaint after this method; drawStyle2Door clears it before use.
        whitePaint.setShader(shader);
        canvas.drawLine(heightSize1 / 2, 2, heightSize1 / 2, getMeasuredHeight(), whitePaint);

        lg = new LinearGradient(getMeasuredWidth(), 0, getMeasuredWidth() - heightSize1, 0,
                doorStyle > 4 ? black_style_color :
                        Color.WHITE, Color.GRAY, Shader.TileMode.CLAMP);
        shader = lg;
        whitePaint.setShader(shader);
        canvas.drawLine(getMeasuredWidth() - heightSize1 / 2, 2, getMeasuredWidth() - heightSize1 / 2, getMeasuredHeight(), whitePaint);
    }

    /**
     * @param height door height;reference unit 1mm
     */
    public void calculateLinePosition(int height) {
        linesPositions.clear();
        // Removes 30 at the top and 20 at the bottom, then lays 300-unit panels from offset 30,
        // with the leftover inserted as one extra gap near the middle. Example: 1350 gives 1300,
        // count 4, remain 100 and findPoint 2, producing positions 30, 330, 630, 730 and 1030.
        height = height - 30 - 20;
        //断点寻找
        int remain = height % 300;
        int count = height / 300;
        int findPoint = -1;
        // When the height divides evenly, findPoint stays -1 and no extra gap is added; an inset
        // height below 600 gives count 0 or 1, which yields only position 30.
        if (remain != 0) {
            findPoint = count % 2 == 0 ? count / 2 : count / 2 + 1;
        }
        int startPoint = 30;
        linesPositions.add(startPoint);
        // Runs count - 1 times, so the last position lies one panel above the bottom inset, and
        // the gap is added only when findPoint falls within these indices.
        for (int i = 0; i < count - 1; i++) {
            if (i == findPoint) {
                startPoint += remain;
                linesPositions.add(startPoint);
            }
            startPoint += 300;
            linesPositions.add(startPoint);
        }
    }

    /**
     * 计算百叶门横线位置
     *
     * @param height
     */
    private void calculateShutterLinePos(int height) {
        shutterLinePos.clear();
        // Slats come in blocks of five units of unitHight millimetres, starting at offset 20 with
        // 20 removed at each end; unitHight follows the screen-percentage size and must be nonzero
        // for the % and / below.
        height = height - 20 - 20;
        int unitHight = CustomRoomUtil.getMm(AutoUtils.getPercentHeightSize(50));
        int sumHeight = unitHight * 5;
        //断点寻找
        int remain = height % sumHeight;
        int count = height / sumHeight;
        int findPoint = -1;
        if (remain != 0) {
            findPoint = count % 2 == 0 ? count / 2 : count / 2 + 1;
        }
        int startPoint = 20;
        // The remainder is inserted only when findPoint is below count; for count 1, findPoint is
        // 1, so the leftover stays as empty space at the bottom.
        for (int i = 0; i < count; i++) {

            if (findPoint == i) {
                //寻找需要切割的地方
                int perUnitRemain = remain % unitHight;
                int times = remain / unitHight;
                // Index of the last slat before the remainder, 9 in the example; both indices keep
                // their earlier values when a run inserts no remainder.
                shutterRemainIndexStart = shutterLinePos.size() - 1;
                for (int j = 0; j < times; j++) {
                    startPoint += unitHight;
                    shutterLinePos.add(startPoint);
                }

                if (perUnitRemain != 0) {
                    startPoint += perUnitRemain;
                    shutterLinePos.add(startPoint);
                }
                shutterRemainIndexEnd = shutterLinePos.size() - 1;
            }
            //单元内
            for (int j = 0; j < 5; j++) {
                startPoint += unitHight;
                shutterLinePos.add(startPoint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After this, the next changeColor4Preview reloads the image, and drawDoor builds a new
        // bitmap and canvas at the current size.
        super.onDetachedFromWindow();

        if (null != bitmap) {
            bitmap = null;
        }
        if (null != viewBitmap) {
            viewBitmap = null;
        }
        if (null != canvas) {
            canvas = null;
        }

    }

    /**
     * Read when changeColor4PreviewOpenDoor draws, including in its load callback, so a value set
     * while a load is pending is used.
     */
    public void setDoorDirection(int doorDirection) {
        this.doorDirection = doorDirection;
    }
}
