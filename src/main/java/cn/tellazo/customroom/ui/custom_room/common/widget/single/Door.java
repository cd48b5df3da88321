/*
 * Renders a sliding door panel as an image. setDoorBean picks the frame (alloy) color from the
 * color bean and then either shows a ready-made network door image or downloads a texture and
 * composes it offscreen. onMeasure must run first: it stores the size and converts the height to
 * millimetres to fill linesPositions and shutterLinePos, which the style painters read. drawDoor
 * layers the texture, then the style lines or bands, then the frame into the cached viewBitmap and
 * hands it to setImageBitmap, while the network path only paints a middle inlay band in onDraw.
 * linePaint and whitePaint are shared and recoloured along the way, so a painter's color can
 * depend on what ran before it.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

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

import cn.tellazo.customroom.pojo.remote.custom_room.DoorNetImageBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.alibaba.fastjson.JSON;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class Door extends BaseBehaviorImageView {

    private int height;
    private int width;
    /**
     * Values 0 to 4 match the constants below. Any value above 4 also makes setDoorBean take the
     * black alloy color and makes the frame gradient start from black_style_color. drawStyle
     * handles 6 to 9 like 1 to 4 and draws 10 as a single thick line, and unlisted values fall to
     * the default lines.
     */
    private int doorStyle = DOOR_STYLE_DEFAULT;// 移门样式 0.默认样式 1.镶嵌样式 2.全包造型 3.百叶 4.百叶加镶嵌
    /**
     * True while a network door image is shown; onDraw then paints the inlay band itself instead
     * of drawDoor composing the door.
     */
    private boolean isDrawNet;//是否选择了网络门板
    public Bitmap bitmap;
    public static final int DOOR_STYLE_DEFAULT = 0;
    public static final int DOOR_STYLE_INLAY = 1;
    public static final int DOOR_STYLE_WHOLE = 2;
    public static final int DOOR_STYLE_SHUTTER = 3;
    public static final int DOOR_STYLE_SHUTTER_INLAY = 4;
    private DoorColorBean doorColorBean;
    private Canvas canvas;
    private String alloy_color;
    private String door_alloy_color;
    private static final int black_style_color = Color.parseColor("#242424");
    /**
     * Inlay pattern drawn into the band by onDraw, drawDefaultDoorMix and drawStyle2Door; each
     * falls back to a solid linePaint fill while this is null or inlayColorImg is empty.
     */
    private Bitmap inlayMap;// 糊桌的花色图
    /**
     * Cleared by setDoorInlayColor so that the next combined download stores its first bitmap as
     * inlayMap rather than drawing it.
     */
    private boolean hasLoadInlayMap;//是否下载了移门
    /**
     * Stroke width shared by the frame outline, the whitePaint band lines, the style 10 line and
     * the shaded edge strips.
     */
    int heightSize1 = CustomRoomUtil.getScreenPx(15);
    /**
     * Created on the first drawDoor at the view's size and reused afterwards; onDetachedFromWindow
     * drops it so that the next drawDoor builds a new one.
     */
    private Bitmap viewBitmap;// 使用自定义控件需要存到bitmap再显示 将用来缓存的Bitmap - 显示用的bitmap
    private Rect rect = new Rect();// 定义测量尺寸
    protected Paint linePaint = new Paint();
    protected Paint nullPaint;
    protected Paint whitePaint;
    /**
     * Horizontal line offsets in millimetres from the top, filled by calculateLinePosition and
     * converted to pixels only when drawn.
     */
    private List<Integer> linesPositions;
    /**
     * Slat offsets in millimetres from the top, filled by calculateShutterLinePos.
     */
    private List<Integer> shutterLinePos;

    public Door(Context context) {
        this(context, null);
    }

    public Door(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Door(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

        actionHelper.setCanHorizontalScroll(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //图标的样式需要通过实际测量来确定
        height = getMeasuredHeight();
        width = getMeasuredWidth();
        // Both lists are rebuilt on every measure from the height in millimetres, so drawing
        // before the first measure finds them empty and draws no style lines.
        calculateLinePosition(CustomRoomUtil.getMm(height));//开始计算线的长度
        calculateShutterLinePos(CustomRoomUtil.getMm(height));
    }

    public void setDoorStyle(int doorStyle) {
        this.doorStyle = doorStyle;
    }

    private String inlayColorImg;

    /**
     * Call this before setDoorBean, because the download branch chosen there and the band painters
     * both read inlayColorImg.
     */
    public void setDoorInlayColor(String s) {
        this.inlayColorImg = s;
        hasLoadInlayMap = false;
    }

    public DoorColorBean getDoorColorBean() {
        return doorColorBean;
    }

    public void setDoorBean(DoorColorBean doorBean) {
        this.doorColorBean = doorBean;
        // Styles above 4 take the black alloy color. An empty result falls back to the same dark
        // gray as black_style_color, so Color.parseColor below never sees an empty string.
        alloy_color = doorStyle > 4 ? doorBean.getAlloy_color_black() : doorBean.getAlloy_color();// 默认使用铝框颜色
        if (TextUtils.isEmpty(alloy_color)) {
            alloy_color = "#242424";
        }
        door_alloy_color = doorBean.getDoor_alloy_color();// 玻璃门板的颜色
        linePaint.setColor(Color.parseColor(alloy_color));
        Logger.e("修改移门颜色\t" + JSON.toJSONString(doorBean));

        // A configured network image replaces the whole offscreen composition below.
        if (drawDoorWithNetImg()) return;

        if (!TextUtils.isEmpty(inlayColorImg)) {
            // With an inlay pattern the listener handles more than one delivery: the first
            // non-null bitmap after setDoorInlayColor is only stored as inlayMap, and later ones
            // are composed as the door. Failures only toast and log.
            PicUtil.getDoorAndInlayBitmap(doorBean.getImg_src_row_light(), inlayColorImg, new PicUtil.LoadListener() {
                @Override
                public void loadfinish(Bitmap bitmap) {
                    if (null != bitmap) {
                        if (!hasLoadInlayMap) {
                            hasLoadInlayMap = true;
                            inlayMap = bitmap;
                        } else {
                            drawDoor(bitmap, doorStyle);
                        }
                    }
                }

                @Override
                public void loaderror(Throwable e) {
                    DkToastUtil.toToast("移门花色加载失败");
                    Logger.e("修改移门颜色\tloaderror " );
                }
            });
        } else {
            // Without a pattern each loaded texture is composed directly; a null bitmap is
            // ignored.
            PicUtil.getBitmap(doorBean.getImg_src_row_light(), new PicUtil.LoadListener() {
                @Override
                public void loadfinish(Bitmap bitmap) {
                    if (null != bitmap) {
                        drawDoor(bitmap, doorStyle);
                    }
                }

                @Override
                public void loaderror(Throwable e) {
                    DkToastUtil.toToast("移门花色加载失败");
                    Logger.e("修改移门颜色\tloaderror " );

                }
            });
        }
    }

    /**
     * 使用网络图片
     *
     * @return 是否使用了网络图片
     */
    private boolean drawDoorWithNetImg() {
        // Needs doorColorBean, which setDoorBean assigns before calling this; only the first
        // config entry's image is used.
        List<DoorNetImageBean> style_image_configs = doorColorBean.getDoor_style_image_config();
        if (style_image_configs == null || style_image_configs.size() <= 0) {
            isDrawNet = false;
            return false;
        }
        PicUtil.setNormalPhotoNoReducePic(this, style_image_configs.get(0).getDoor_image());
        if (!TextUtils.isEmpty(inlayColorImg)) {
            PicUtil.getBitmap(inlayColorImg, new PicUtil.LoadListener() {
                @Override
                public void loadfinish(Bitmap bitmap) {
                    if (null != bitmap) {
                        inlayMap = bitmap;
                        linePaint.setColor(Color.parseColor(alloy_color));
                        // invalidate makes onDraw repaint the band with the new pattern and the
                        // current alloy color.
                        invalidate();
                    }
                }

                @Override
                public void loaderror(Throwable e) {
                    DkToastUtil.toToast("腰线花色加载失败");
                    Logger.e("修改移门颜色\tloaderror " );
                }
            });
        }
        isDrawNet = true;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isDrawNet && getDrawable() != null) {
            // The band covers the middle third: a 900 px view gives 300 to 600. It is painted
            // before super.onDraw, so the door image is drawn over it.
            int top = height / 3;
            int bottom = height * 2 / 3;

            linePaint.setStyle(Paint.Style.FILL);
            if (!TextUtils.isEmpty(inlayColorImg) && inlayMap != null) {
                Rect rect = new Rect(0, top, width, bottom);
                canvas.drawBitmap(inlayMap, null, rect, null);
            } else {
                canvas.drawRect(0, top, getMeasuredWidth(), bottom, linePaint);
            }
        }
        super.onDraw(canvas);
    }

    private void drawDoor(Bitmap doorBitmap, int doorStyle) {
        if (null == viewBitmap) {
            // Built at getWidth by getHeight on first use and not resized later;
            // Bitmap.createBitmap throws for a zero size, so this must run after layout.
            viewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(viewBitmap);
        }

        // Clearing first keeps lines and bands of a previous style from showing through when the
        // canvas is reused.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        //绘制bitmap
        doorBitmap = OnColorChangeManagerImpl.getRandomBitmap(doorBitmap, getMeasuredHeight(), getMeasuredWidth());
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // The texture is stretched over the full measured size. Style lines and then the frame are
        // painted over it, so the frame covers any line or band that reaches the edges.
        canvas.drawBitmap(doorBitmap, null, rect, nullPaint);

        //需要绘制的横线
        drawStyle(canvas, doorStyle);

        //绘制门的边框
        drawDoorFrame(canvas, doorStyle);
        // The same viewBitmap instance is set each time and shows whatever was last drawn into it.
        setImageBitmap(viewBitmap);
    }

    /**
     * 画带有点辅助线的门板
     *
     * @param canvas 要画的源头
     */
    private void drawStyle(Canvas canvas, int doorStyle) {
        switch (doorStyle) {
            case DOOR_STYLE_DEFAULT:// 默认样式
            default:
                drawDefaultDoor(canvas, linePaint);
                break;
            case DOOR_STYLE_SHUTTER:// 百叶

                // After styles 3 and 8 linePaint stays black until setDoorBean or another style
                // recolours it.
                linePaint.setColor(Color.BLACK);
                drawShutterDoor(canvas, linePaint);
                break;
            case DOOR_STYLE_INLAY:// 默认样式-镶嵌

                drawDefaultDoorMix(canvas, linePaint);

                break;
            case DOOR_STYLE_WHOLE:// 全包造型
                linePaint.setColor(Color.parseColor(alloy_color));
                drawStyle2Door(canvas, linePaint);
                break;
            case DOOR_STYLE_SHUTTER_INLAY: // 百叶加镶嵌

                linePaint.setColor(Color.BLACK);
                drawShutterDoor(canvas, linePaint);
                linePaint.setColor(Color.parseColor(alloy_color));
                // Slats are drawn first, so the alloy lines and band of drawStyle2Door cover them
                // in the middle.
                drawStyle2Door(canvas, linePaint);
                break;
            case 6:// 默认样式-镶嵌-黑色
                drawDefaultDoorMix(canvas, linePaint);
                break;
            case 7:// 全包造型 -黑
                linePaint.setColor(Color.parseColor(alloy_color));
                drawStyle2Door(canvas, linePaint);
                break;
            case 8:// 百叶-黑
                linePaint.setColor(Color.BLACK);
                drawShutterDoor(canvas, linePaint);
                break;
            case 9:// 百叶加镶嵌-黑
                linePaint.setColor(Color.BLACK);
                drawShutterDoor(canvas, linePaint);
                linePaint.setColor(Color.parseColor(alloy_color));
                drawStyle2Door(canvas, linePaint);
                break;
            case 10:// 花纹
                // One line heightSize1 thick, 50 AutoUtils units below the centre; the stroke is
                // then reset to 2 px, and drawDefaultDoor sets its own width again before its next
                // use.
                linePaint.setStrokeWidth(heightSize1);
                int centerHeight = height / 2;
                int hs = AutoUtils.getPercentHeightSize(50);
                float y = centerHeight + hs;
                canvas.drawLine(0, y, width, y, linePaint);
                linePaint.setStrokeWidth(2);
                break;
        }

    }

    /**
     * 绘制移门-花纹
     *
     * @param canvas 要画的源头
     */
    private void drawDefaultDoorMix(Canvas canvas, Paint linePaint) {
        drawDefaultDoor(canvas, linePaint);


        linePaint.setColor(Color.parseColor(alloy_color));
        //中心线
        int i = Math.min(linesPositions.size() / 2, linesPositions.size() - 2);
        // i picks the gap just below the middle line, clamped to the last gap. Lines at 30, 330,
        // 630 and 930 mm give i = min(2, 2) = 2 and a band from 630 to 930 mm. With fewer than two
        // lines i is negative, and only the plain lines remain.
        if (i < 0) return;
        int start = CustomRoomUtil.getScreenPx(linesPositions.get(i));
        int end = CustomRoomUtil.getScreenPx(linesPositions.get(i + 1));
        //塑料的移门赋值
        linePaint.setStyle(Paint.Style.FILL);
        // The band is filled with the inlay pattern once it is loaded, otherwise with solid alloy
        // color; its two edges are then drawn as alloy lines.
        if (!TextUtils.isEmpty(inlayColorImg) && inlayMap != null) {
            Rect rect = new Rect(0, start, getMeasuredWidth(), end);
            canvas.drawBitmap(inlayMap, null, rect, null);
        } else {
            canvas.drawRect(0, start, getMeasuredWidth(), end, linePaint);
        }

        canvas.drawLine(0, start, getMeasuredWidth(), start, linePaint);
        canvas.drawLine(0, end, getMeasuredWidth(), end, linePaint);

    }

    /**
     * Sets its stroke style and width itself, so a stroke width left by style 10 is overridden;
     * the color is whatever linePaint carries on entry.
     */
    private void drawDefaultDoor(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AutoUtils.getPercentHeightSize(2));
        for (Integer pos : linesPositions) {
            canvas.drawLine(0, CustomRoomUtil.getScreenPx(pos), getMeasuredWidth(), CustomRoomUtil.getScreenPx(pos), paint);
        }
    }

    /**
     * Always black and thinner than the default lines, whatever the paint's color on entry.
     */
    private void drawShutterDoor(Canvas canvas, Paint paint) {
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(AutoUtils.getPercentHeightSize(1));
        int width = getMeasuredWidth();
        paint.setStyle(Paint.Style.STROKE);
        for (Integer pos : shutterLinePos) {
            canvas.drawLine(0, CustomRoomUtil.getScreenPx(pos), width, CustomRoomUtil.getScreenPx(pos), paint);
        }
    }


    /**
     * 绘制方案2
     *
     * @param canvas 要画的源头
     */
    private void drawStyle2Door(Canvas canvas, Paint linePaint) {
        // drawDoorFrame leaves a gradient shader on whitePaint, so it is cleared here to get a
        // solid alloy line.
        whitePaint.setShader(null);
        whitePaint.setColor(Color.parseColor(alloy_color));

        int halfStrokeWidth = 1;
        //上下两条线

        int hs = AutoUtils.getPercentHeightSize(25);
        int centerHeight = getMeasuredHeight() / 2;
        // The band runs down from the centre by 2 * hs rather than being centred. With a 1000 px
        // view and hs of 25 px it spans 500 to 550, edged by lines heightSize1 thick at 499 and
        // 551.
        int y = centerHeight - halfStrokeWidth;
        canvas.drawLine(0, y, getMeasuredWidth(), y, whitePaint);
        y = centerHeight + hs * 2;
        canvas.drawLine(0, y + halfStrokeWidth, getMeasuredWidth(), y + halfStrokeWidth, whitePaint);

        linePaint.setStyle(Paint.Style.FILL);
        if (!TextUtils.isEmpty(inlayColorImg) && inlayMap != null) {
            Rect rect = new Rect(0, centerHeight, getMeasuredWidth(), centerHeight + hs * 2);
            canvas.drawBitmap(inlayMap, null, rect, null);
        } else {
            canvas.drawRect(0, centerHeight, getMeasuredWidth(), centerHeight + hs * 2, linePaint);
        }
    }

    /**
     * 绘制门板的边框
     *
     * @param canvas 要画的源头
     */
    private void drawDoorFrame(Canvas canvas, int doorStyle) {
        int doorFrameSize = AutoUtils.getPercentHeightSize(3);
        Paint linePaint = new Paint();
        //绘制边框线
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(heightSize1);

        linePaint.setColor(Color.parseColor(alloy_color));
        // The outline is inset by doorFrameSize and stroked heightSize1 wide, so half the stroke
        // lies outside the inset rectangle. The filled rails below are 20 units tall; the top one
        // is inset, while the bottom one reaches the view's bottom edge.
        canvas.drawRect(new Rect(doorFrameSize, doorFrameSize, getMeasuredWidth() - doorFrameSize, getMeasuredHeight() - doorFrameSize), linePaint);


        //绘制边框上下扶手板
        linePaint.setStyle(Paint.Style.FILL);

        //上部分
        canvas.drawRect(doorFrameSize, doorFrameSize, getMeasuredWidth() - doorFrameSize, doorFrameSize + CustomRoomUtil.getScreenPx(20), linePaint);
        //下部分
        canvas.drawRect(doorFrameSize, getMeasuredHeight() - CustomRoomUtil.getScreenPx(20) - doorFrameSize,
                getMeasuredWidth() - doorFrameSize, getMeasuredHeight(), linePaint);

        //绘制边框线程线
        Shader mShader = new LinearGradient(0, 0,
                heightSize1, 0,
                doorStyle > 4 ? black_style_color : Color.WHITE, Color.GRAY, Shader.TileMode.CLAMP);
        // Each edge gradient runs heightSize1 wide from the outer edge inward, from white (or
        // black_style_color for styles above 4) to gray, and is clamped beyond that.
        whitePaint.setShader(mShader);
        // Drawn at heightSize1 / 2 with a heightSize1 stroke, so the strip spans exactly the
        // gradient's range. whitePaint keeps this shader after the call.
        canvas.drawLine(heightSize1 / 2, 2, heightSize1 / 2, getMeasuredHeight(), whitePaint);

        Shader mShader2 = new LinearGradient(getMeasuredWidth(), 0,
                getMeasuredWidth() - heightSize1, 0,
                doorStyle > 4 ? black_style_color : Color.WHITE, Color.GRAY, Shader.TileMode.CLAMP);
        whitePaint.setShader(mShader2);
        canvas.drawLine(getMeasuredWidth() - heightSize1 / 2, 2, getMeasuredWidth() - heightSize1 / 2, getMeasuredHeight(), whitePaint);
    }

    /**
     * 开始计算需要绘制的线到顶部和底部的距离
     */

    public void calculateLinePosition(int mmWidth) {
        // Clearing first lets repeated measures rebuild the list rather than append to it.
        linesPositions.clear();

        int lineHeight = 30;//线的总高度mm
        int half = 20;
        // The space left after the 30 mm top offset and 20 mm at the bottom is cut into 300 mm
        // steps.
        int availableHeight = mmWidth - lineHeight - half;//可用的距离
        int dir = 300; // 间距
        int remain = availableHeight % dir;
        int alineNums = availableHeight / dir;
        int middlePos = -1;// -1表示不需要找到中间

        // A nonzero remainder becomes one shorter gap inserted at middlePos: n / 2 for an even
        // step count n, n / 2 + 1 for an odd one.
        if (remain != 0) {
            //需要找到中间的位置
            if (alineNums % 2 == 0) {
                middlePos = alineNums / 2;
            } else {
                middlePos = alineNums / 2 + 1;
            }
        }
        int lastPos = lineHeight;

        linesPositions.add(lastPos);

        // Example: 2400 mm leaves 2350, giving 7 steps, remainder 250 and middlePos 4, so lines
        // fall at 30, 330, 630, 930, 1230, 1480, 1780 and 2080. The loop runs alineNums - 1 times,
        // so when middlePos is not below that count the remainder is skipped: 1000 mm gives lines
        // at 30, 330 and 630 only. Below 650 mm only the line at 30 remains.
        for (int i = 0; i < alineNums - 1; i++) {
            if (i == middlePos) {
                lastPos += remain;
                linesPositions.add(lastPos);
            }
            lastPos += dir;
            linesPositions.add(lastPos);
        }
    }

    private int shutterRemainIndexStart;
    private int shutterRemainIndexEnd;

    private void calculateShutterLinePos(int mmHeight) {
        shutterLinePos.clear();
        // Slats start 20 mm from the top, leave 20 mm at the bottom, and come in groups of five 50
        // mm steps, 250 mm per group.
        int available = mmHeight - 20 - 20;

        int dirMm = 50;
        int dirHeight = dirMm;
        int dir = dirHeight * 5;// 百叶间最大间距

        int remain = available % dir;
        int alineNums = available / dir;
        int middlePos = -1;// -1表示不需要找到中间
        // The remainder is placed at group middlePos, using the same even/odd rule, as whole 50 mm
        // steps plus one shorter step.
        if (remain != 0) {
            //需要找到中间的位置
            if (alineNums % 2 == 0) {
                middlePos = alineNums / 2;
            } else {
                middlePos = alineNums / 2 + 1;
            }
        }
        int lastPos = 20;

        // Example: 1000 mm leaves 960, giving 3 groups, remainder 210 and middlePos 2. Groups 0
        // and 1 place slats 70 to 520; group 2 first inserts 570, 620, 670, 720 and 730, then 780
        // to 980, which is 20 mm above the bottom. When middlePos equals alineNums, the remainder
        // is not placed.
        for (int i = 0; i < alineNums; i++) {
            if (middlePos == i) {
                int height = remain % dirHeight;// 剩余多少
                int count = remain / dirHeight;//余下部分计多少个线

                shutterRemainIndexStart = shutterLinePos.size() - 1;
                for (int j = 0; j < count; j++) {
                    lastPos += dirHeight;
                    shutterLinePos.add(lastPos);
                }
                if (height != 0) {
                    lastPos += height;
                    shutterLinePos.add(lastPos);
                }

                shutterRemainIndexEnd = shutterLinePos.size() - 1;
            }

            for (int j = 0; j < 5; j++) {
                lastPos += dirHeight;
                shutterLinePos.add(lastPos);
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the cached bitmap and canvas makes the next drawDoor recreate them at the
        // current size.
        bitmap = null;
        viewBitmap = null;
        canvas = null;
    }
}
