/*
 * Builds a drag shadow from a bitmap, scaled to a target size and drawn inside a shadow that is
 * usually SHADOW_WIDTH wide. The three constructors get the bitmap and size from a drawable
 * resource, from a bitmap with an explicit size, or from a bitmap plus a PopBean whose size and
 * group settle both. onProvideShadowMetrics and onDrawShadow both branch on dkGroup.
 * "goods_outside" uses the item's own width and a centered touch point. Other groups use the full
 * SHADOW_WIDTH, center the bitmap horizontally, and may move the touch point past the right edge.
 * setDkGroup must be called before the metrics are requested for the group to count.
 */
package cn.tellazo.customroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.DrawableRes;
import android.view.DragEvent;
import android.view.View;

import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import com.zhy.autolayout.utils.AutoUtils;

public class DragViewShadow extends View.DragShadowBuilder {
    private Bitmap bitMap;
    private int width;
    private int height;
    private Paint paint = new Paint();
    private String productName;


    public static int SHADOW_WIDTH = CustomRoomUtil.getPx2(1200);

    private static int offset = 0;

    /**
     * Horizontal distance from the shadow's right edge to the touch point for the listed component
     * groups.
     */
    public static int offset2 = AutoUtils.getPercentHeightSize(80);

    public static int goodOffset = 0;

    private String dkGroup;

    /**
     * A width of -1 means use the decoded bitmap's own width; 0 in either dimension is rejected.
     */
    public DragViewShadow(Context context, int width, int height, @DrawableRes int imageId) {
        if (width == 0)
            throw new IllegalArgumentException("must can't be 0.");
        if (height == 0)
            throw new IllegalArgumentException("must can't be 0.");
        bitMap = BitmapFactory.decodeResource(context.getResources(), imageId);

        if (width == -1)
            width = bitMap.getWidth();


        this.width = width;
        this.width = Math.min(this.width, SHADOW_WIDTH);
        this.height = height;
        // Rescaling depends only on width: a bitmap whose width already matches is kept as it is,
        // even if its height differs from height.
        if (this.width != bitMap.getWidth()) {
            Bitmap newBitMap = Bitmap.createBitmap(this.width, this.height, bitMap.getConfig());
            Canvas c = new Canvas(newBitMap);
            // A null source rect stretches the whole bitmap into the destination; e.g. a 300x200
            // bitmap drawn into 150x100 is halved both ways.
            c.drawBitmap(bitMap, null, new Rect(0, 0, newBitMap.getWidth(), newBitMap.getHeight()), paint);
            bitMap = newBitMap;
        }
    }


    public DragViewShadow(int width, int height, Bitmap bitmap) {
        if (width == 0)
            throw new IllegalArgumentException("must can't be 0.");
        if (height == 0)
            throw new IllegalArgumentException("must can't be 0.");

        if (width == -1)
            width = bitmap.getWidth();

        bitMap = bitmap;

        // Clamped after the -1 substitution, so a bitmap's native width is limited too.
        this.width = Math.min(width, SHADOW_WIDTH);
        this.height = height;
        if (this.width != bitMap.getWidth()) {
            Bitmap newBitMap = Bitmap.createBitmap(this.width, this.height, bitMap.getConfig());
            Canvas c = new Canvas(newBitMap);
            c.drawBitmap(bitMap, null, new Rect(0, 0, newBitMap.getWidth(), newBitMap.getHeight()), paint);
            bitMap = newBitMap;
        }
    }

    /**
     * No zero checks here; both dimensions come from the bean or from the bitmap.
     */
    public DragViewShadow(Bitmap bitmap, PopBean bean) {
        bitMap = bitmap;
        initValue(bean);
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }


    public static float getDrawEventY(DragEvent event) {
        return event.getY();
    }

    public static float getDrawEventX(DragEvent event) {
        return event.getX();
    }


    public static float getDrawEventY(DKDragEvent event) {
        return event.getY();
    }

    public static float getDrawEventX(DKDragEvent event) {
        return event.getX();
    }


    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        if ("goods_outside".equals(dkGroup)) {
            outShadowSize.set(width, height);
        } else {
            outShadowSize.set(SHADOW_WIDTH, height);
        }


        if (StringUtil.isValid(dkGroup)) {
            // The listed groups, except "goods_outside", put the touch point offset2 pixels past
            // the right edge at mid-height. "goods_outside" centers it on its own width. Any other
            // or missing group centers it on SHADOW_WIDTH.
            if (dkGroup.equals("singleComponent")
                    || dkGroup.equals("grounpComponent")
                    || dkGroup.equals("door")
                    || dkGroup.equals("moudleComponent")
                    || dkGroup.equals("goods")
                    || dkGroup.equals("goods_outside")

                    ) {
                if (dkGroup.equals("goods_outside")) {
                    outShadowTouchPoint.set(width / 2, height / 2);
                } else {
                    outShadowTouchPoint.set(SHADOW_WIDTH + offset2, height / 2);

                }

            } else {
                outShadowTouchPoint.set(SHADOW_WIDTH / 2, height / 2);
            }
        } else {
            outShadowTouchPoint.set(SHADOW_WIDTH / 2, height / 2);
        }
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        // Mirrors the metrics. Example: if SHADOW_WIDTH were 1200 and width 900, the bitmap would
        // start at x 150.
        int offsetX = SHADOW_WIDTH == width || "goods_outside".equals(dkGroup) ? 0 : (SHADOW_WIDTH - width) / 2;
        canvas.drawBitmap(bitMap, offsetX, 0, paint);

    }

    private void initValue(PopBean bean) {

        // Positive bean dimensions are converted with getPx1; otherwise the bitmap's own size is
        // used.
        if (bean.getDkHeight() > 0) {
            height = CustomRoomViewUtils2.getPx1(bean.getDkHeight());
        } else {
            height = bitMap.getHeight();
        }
        if (bean.getDkWidth() > 0) {
            width = CustomRoomViewUtils2.getPx1(bean.getDkWidth());
        } else {
            width = bitMap.getWidth();
        }
        this.dkGroup = bean.getDkGroup();
        // Only "goods_outside" escapes the clamp, which matches its metrics using width.
        if (!"goods_outside".equals(dkGroup)) {
            width = Math.min(width, SHADOW_WIDTH);
        }
        // Unlike the other constructors, this path always redraws into a new bitmap.
        // Bitmap.createBitmap throws IllegalArgumentException if width or height is 0.
        Bitmap newBitMap = Bitmap.createBitmap(width, height, bitMap.getConfig());
        Canvas c = new Canvas(newBitMap);
        c.drawBitmap(bitMap, null, new RectF(0, 0, width, height), paint);
        bitMap = newBitMap;
    }

    public DragViewShadow setDkGroup(String dkGroup) {
        this.dkGroup = dkGroup;
        return this;
    }

    /**
     * react item width
     * @return
     */
    public int getWidth() {
        // This is the width after clamping, which only "goods_outside" from the PopBean
        // constructor skips.
        return width;
    }

    /**
     * react item height
     * @return
     */
    public int getHeight() {
        return height;
    }
}
