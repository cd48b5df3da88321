/*
 * Builds the drag shadow for a cabinet door by painting door leaves, an optional bottom block and
 * handles straight onto the shadow canvas. The constructor clamps the width to SHADOW_WIDTH, keeps
 * the height, and takes the handle, border and material colors from
 * ZHCustomRoomActivity.cabinetColorBean when that bean is set. onProvideShadowMetrics sizes the
 * shadow from the static maxHeight. onDrawShadow calls drawDoorShadow, which branches on
 * cabinetStructure, and drawDoor then branches on productName to choose a leaf style. The static
 * averageHeightPX and maxHeight are shared by all instances and read at metrics and draw time. One
 * paint and one handleRect are reused by every routine, so each routine sets the color and style
 * it needs before drawing.
 */
package cn.tellazo.customroom.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import com.zhy.autolayout.utils.AutoUtils;

public class DragAdjustHeightViewShadow extends View.DragShadowBuilder {
    /**
     * Height in pixels of one bottom block (drawer pair or lower door), shared by all instances.
     */
    public static int averageHeightPX;
    /**
     * Widest shadow allowed. Wider requests are clamped to it, and narrower content is centered in
     * it unless the group is "goods_outside".
     */
    public static int SHADOW_WIDTH = CustomRoomUtil.getPx2(1200);
    private int width;
    private int height;
    private String cabinetStructure;
    private Paint paint;
    private Paint borderPaint;
    /**
     * Parsed only when borderPaint is built in the constructor, so changing this public field
     * later does not alter the paint.
     */
    public String borderColor = "#666666";
    public int handleColor = Color.parseColor("#c7c7c7");
    private int material_color = Color.parseColor("#8F9593");
    /**
     * The long side of a handle. Door handles stand upright and drawer handles lie flat;
     * handleHeight is the short side.
     */
    private final int ctHandleWidth = CustomRoomUtil.getScreenPx(86);
    private final int handleHeight = CustomRoomUtil.getScreenPx(16);
    /**
     * Gap between a panel edge and its handle; also the base for the frame widths in drawBL and
     * drawLHJ.
     */
    private final int HANDLE_OFFSET = CustomRoomUtil.getScreenPx(30);
    /**
     * Reused for every handle, so drawing creates no new rects.
     */
    private RectF handleRect = new RectF();

    private String productName;
    private String dkGroup;
    /**
     * Thin width restored onto paint after the thick frame strokes in drawBL and drawLHJ.
     */
    private int stroke = AutoUtils.getPercentHeightSize(3);
    private boolean doubleDoor;  //是否双开门
    /**
     * Shadow height; 0 selects the default of getPx2(2700).
     */
    public static int maxHeight;

    /**
     * Height of the main door area, recomputed by drawDoorShadow on every draw.
     */
    private int doorHeight;


    public DragAdjustHeightViewShadow(int requestedWidth, int height, String cabinetStructure, boolean doubleDoor) {
        this.doubleDoor = doubleDoor;
        width = Math.min(requestedWidth, SHADOW_WIDTH);

        this.height = height;
        this.cabinetStructure = cabinetStructure;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        if (ZHCustomRoomActivity.cabinetColorBean != null) {
            // Color.parseColor throws IllegalArgumentException if the bean holds a malformed color
            // string.
            handleColor = Color.parseColor(ZHCustomRoomActivity.cabinetColorBean.getHandle_color());
            borderColor = ZHCustomRoomActivity.cabinetColorBean.getBorder_color();
            material_color = Color.parseColor(ZHCustomRoomActivity.cabinetColorBean.getMaterial_color());
        }

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.parseColor(borderColor));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(AutoUtils.getPercentHeightSize(3));
        borderPaint.setColor(Color.parseColor(borderColor));
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }


    public DragAdjustHeightViewShadow setDkGroup(String dkGroup) {
        this.dkGroup = dkGroup;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getCabinetStructure() {
        return cabinetStructure;
    }

    public void setCabinetStructure(String cabinetStructure) {
        this.cabinetStructure = cabinetStructure;
    }

    public static float getDrawEventY(DKDragEvent event) {
        return event.getY();
    }

    public static float getDrawEventX(DKDragEvent event) {
        return event.getX();
    }


    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {


        // The shadow is always the full SHADOW_WIDTH wide, so drawDoorShadow centers the door
        // inside it.
        outShadowSize.set(SHADOW_WIDTH, maxHeight == 0 ? CustomRoomUtil.getPx2(2700) : maxHeight);
        if (StringUtil.isValid(dkGroup)) {
            // Only the "door" group sets a touch point; for other groups outShadowTouchPoint is
            // left as it was passed in. Its x of SHADOW_WIDTH + offset2 lies offset2 pixels past
            // the right edge, and its y is two thirds down the door height.
            if (dkGroup.equals("door")) {
                outShadowTouchPoint.set(SHADOW_WIDTH + offset2, height * 2 / 3);
            }
        }
    }


    @Override
    public void onDrawShadow(Canvas canvas) {
        drawDoorShadow(canvas);

    }


    /**
     * 绘制门  小侧板
     *
     * @param canvas
     */
    private void drawDoorShadow(Canvas canvas) {
        // Example: if SHADOW_WIDTH were 1200 and width 800, offsetX would be 200, which centers
        // the door. "goods_outside" stays at the left edge.
        int offsetX = SHADOW_WIDTH == width || "goods_outside".equals(dkGroup) ? 0 : (SHADOW_WIDTH - width) / 2;
        int offsetY;


        // A null or empty structure falls back to a plain door, and the field is overwritten, so
        // later draws also see "door".
        if (TextUtils.isEmpty(cabinetStructure)) cabinetStructure = "door";
        switch (cabinetStructure) {
            case "door_ct":
                // Drawer block of averageHeightPX at the bottom. Example: height 900 and
                // averageHeightPX 200 give doorHeight 500, with the block drawn from y 690 to 890
                // and the main door from 0 to 490.
                doorHeight = height - averageHeightPX * 2;
                offsetY = height - averageHeightPX - 10;
                drawCT(canvas, averageHeightPX, width, offsetX, offsetY);
                // A shadow shorter than three block heights shows only the bottom block; the
                // return skips the main door.
                if (height < averageHeightPX * 3) return;
                break;
            case "door_door":
                // Same layout as door_ct, but the main door is 10 px taller and the bottom block
                // is a door. That block always uses the first product name in drawDoor, whatever
                // productName holds.
                doorHeight = height - averageHeightPX * 2 + 10;
                offsetY = height - averageHeightPX - 10;
                paint.setColor(material_color);
                drawDoor("综合柜木板门", canvas, averageHeightPX, width, offsetX, offsetY);

                if (height < averageHeightPX * 3) return;
                break;
            case "door":
            default:
                // A plain door fills the whole height.
                doorHeight = height;
                break;
        }


        // Outlines the main door area, 10 px short of doorHeight to match the height passed to
        // drawDoor below.
        canvas.drawRect(offsetX, 0, width + offsetX, doorHeight - 10, borderPaint);
        // An empty name is replaced with the same name used for the door_door bottom block, and
        // the replacement is kept in the field.
        if (TextUtils.isEmpty(productName))
            productName = "综合柜木板门";
        drawDoor(productName, canvas, doorHeight - 10, width, offsetX, 0);


    }


    private void drawDoor(String productName, Canvas canvas, int height, int width, int offsetX, int offsetY) {
        // Exact string match; any other name draws no leaves, so only the outline from
        // drawDoorShadow shows.
        switch (productName) {
            case "综合柜木板门":
                if (doubleDoor) {
                    // Two leaves: the left one is 1 px narrower, e.g. width 800 gives 399 at
                    // offsetX and 400 at offsetX + 400. The false flag puts the left leaf's handle
                    // near its right edge, so both handles meet at the center seam.
                    drawPB(canvas, height, width / 2 - 1, offsetX, offsetY, false);
                    drawPB(canvas, height, width / 2, offsetX + width / 2, offsetY, true);
                } else {
                    drawPB(canvas, height, width, offsetX, offsetY, true);
                }
                break;

            case "综合柜铝合金门":
                if (doubleDoor) {
                    // Same split as the first product, but the left leaf is 2 px narrower.
                    drawLHJ(canvas, height, width / 2 - 2, offsetX, offsetY, false);
                    drawLHJ(canvas, height, width / 2, offsetX + width / 2, offsetY, true);
                } else {
                    drawLHJ(canvas, height, width, offsetX, offsetY, true);
                }
                break;

            case "综合柜木框门":
                if (doubleDoor) {
                    drawBL(canvas, height, width / 2 - 1, offsetX, offsetY, false);
                    drawBL(canvas, height, width / 2, offsetX + width / 2, offsetY, true);
                } else {
                    drawBL(canvas, height, width, offsetX, offsetY, true);
                }
                break;

        }

    }

    /**
     * Fills with the material color, outlines with borderPaint, then adds an upright handle
     * centered vertically. Example: height 500 with ctHandleWidth 86 gives handleTop = offsetY +
     * 207. doorRight true places it HANDLE_OFFSET from the left edge; false places it
     * HANDLE_OFFSET from the right edge.
     */
    private void drawPB(Canvas canvas, int height, int width, int offsetX, int offsetY, boolean doorRight) {
        paint.setColor(material_color);
        canvas.drawRect(offsetX, offsetY, offsetX + width, offsetY + height, paint);
        canvas.drawRect(offsetX, offsetY, offsetX + width, offsetY + height, borderPaint);

        int handleTop = offsetY + height / 2 - ctHandleWidth / 2;
        if (doorRight) {
            handleRect.set(
                    offsetX + HANDLE_OFFSET,
                    handleTop,
                    offsetX + HANDLE_OFFSET + handleHeight,
                    handleTop + ctHandleWidth);
        } else {
            handleRect.set(
                    offsetX + width - HANDLE_OFFSET - handleHeight,
                    handleTop,
                    offsetX + width - HANDLE_OFFSET,
                    handleTop + ctHandleWidth);
        }
        paint.setColor(handleColor);
        canvas.drawRect(handleRect, paint);
    }


    private void drawBL(Canvas canvas, int height, int width, int offsetX, int offsetY, boolean doorRight) {
        // The frame is twice HANDLE_OFFSET wide. It is drawn on a rect inset by half that width,
        // so the centered stroke stays inside the leaf.
        int stroke = HANDLE_OFFSET * 2;
        paint.setColor(material_color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(offsetX + stroke / 2, offsetY + stroke / 2, offsetX + width - stroke / 2, offsetY + height - stroke / 2, paint);
        paint.setColor(Color.parseColor("#33000000"));
        // Switches the shared paint back to FILL so the inner panel, the handle and later routines
        // fill instead of stroke.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(this.stroke);
        // Inner panel fills exactly the area inside the frame.
        canvas.drawRect(offsetX + stroke, offsetY + stroke, offsetX + width - stroke, offsetY + height - stroke, paint);
        canvas.drawRect(offsetX, offsetY, offsetX + width, offsetY + height, borderPaint);

        int handleTop = offsetY + height / 2 - ctHandleWidth / 2;
        if (doorRight) {
            handleRect.set(
                    offsetX + HANDLE_OFFSET,
                    handleTop,
                    offsetX + HANDLE_OFFSET + handleHeight,
                    handleTop + ctHandleWidth);
        } else {
            handleRect.set(
                    offsetX + width - HANDLE_OFFSET - handleHeight,
                    handleTop,
                    offsetX + width - HANDLE_OFFSET,
                    handleTop + ctHandleWidth);
        }
        paint.setColor(handleColor);
        canvas.drawRect(handleRect, paint);
    }

    private void drawLHJ(Canvas canvas, int height, int width, int offsetX, int offsetY, boolean doorRight) {
        // Frame width is five quarters of HANDLE_OFFSET with integer division; e.g. 30 would give
        // 37. No handle is drawn for this style.
        int stroke = HANDLE_OFFSET * 5 / 4;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRect(offsetX + stroke / 2, offsetY + stroke / 2, offsetX + width - stroke / 2, offsetY + height - stroke / 2, paint);

        paint.setColor(Color.parseColor("#33000000"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(this.stroke);
        // Fills the whole leaf after the frame, so the fill lies over it.
        canvas.drawRect(offsetX, offsetY, offsetX + width, offsetY + height, paint);
    }

    /**
     * Draws two equal drawers split by a line at mid-height. Each drawer has a flat handle
     * centered horizontally and HANDLE_OFFSET below its top.
     */
    private void drawCT(Canvas canvas, int height, int width, int offsetX, int offsetY) {
        paint.setColor(material_color);
        canvas.drawRect(offsetX, offsetY, offsetX + width, offsetY + height, paint);
        canvas.drawRect(offsetX, offsetY, offsetX + width, offsetY + height, borderPaint);

        int handleX = offsetX + width / 2 - ctHandleWidth / 2;
        int handleY = offsetY + HANDLE_OFFSET;
        paint.setColor(handleColor);
        handleRect.set(
                handleX,
                handleY,
                handleX + ctHandleWidth,
                handleY + handleHeight);
        canvas.drawRect(handleRect, paint);


        canvas.drawLine(offsetX, offsetY + height / 2, offsetX + width, offsetY + height / 2, borderPaint);
        // The same handle shifted down by half the height, so it sits in the lower drawer.
        handleRect.set(
                handleX,
                handleY + height / 2,
                handleX + ctHandleWidth,
                handleY + handleHeight + height / 2);
        canvas.drawRect(handleRect, paint);
    }

    /**
     * Horizontal distance from the shadow's right edge to the touch point for the "door" group.
     */
    public static int offset2 = AutoUtils.getPercentHeightSize(80);

}
