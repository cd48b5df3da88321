/*
 * Builds a live color preview of cabinet doors. initCabinetView copies a ColorList.ColorInfo into
 * one shared DoorColorBean and starts an asynchronous bitmap load. It then adds door previews to
 * framePreview according to the part name: either two overlapping in-wall doors or a left/right
 * pair of hinged doors. changeCabinetColor later writes one picked color into the same bean as a
 * "#RRGGBB" string and asks each Door4Preview child to redraw from it. Both redraw paths reuse the
 * doorType chosen by initCabinetView, so initCabinetView has to run first.
 */
package com.symemex.design.widget.cabinetpreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.symemex.design.R;
import com.symemex.design.bean.ColorList;

import java.util.Locale;

public class CabinetColorPreview extends FrameLayout {

    private Context context;
    private FrameLayout framePreview;

    /**
     * The single color state that every door child reads. Each constructor creates it before init,
     * and later calls mutate it in place rather than replacing it.
     */
    private DoorColorBean doorColorBean;
    /**
     * Stays null until the first successful load callback, and keeps its previous value when a
     * load fails or returns null.
     */
    private Bitmap colorBitmap;


    /**
     * Set only by initCabinetView, to 0, 5 or 6 depending on the part name, and passed unchanged
     * to every later door redraw.
     */
    private int doorType;

    public CabinetColorPreview(@NonNull Context context) {
        super(context);
        doorColorBean = new DoorColorBean();
        init(context);
    }

    public CabinetColorPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        doorColorBean = new DoorColorBean();
        init(context);
    }

    public CabinetColorPreview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        doorColorBean = new DoorColorBean();
        init(context);
    }

    /**
     * Inflates the preview layout into this view. framePreview is the container that receives all
     * door children and the background color.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_cabinet_preview, this);
        framePreview = findViewById(R.id.frame_preview);
    }

    /**
     * Asynchronous: the bitmap arrives later through loadfinish, so callers cannot rely on
     * colorBitmap right after this returns.
     */
    private void loadBitmap(String path) {
        PicUtil.getBitmap2(path, new PicUtil.LoadListener() {
            @Override
            public void loadfinish(Bitmap bitmap) {
                if (bitmap != null) {
                    colorBitmap = bitmap;
                }
            }

            @Override
            public void loaderror(Throwable e) {
                // On failure the user sees a toast and the error is logged, but colorBitmap is
                // left as it was.
                DkToastUtil.toToast("花色加载失败");
                Logger.e("修改移门颜色" + "\tloaderror ");
            }
        }, false);
    }

    /**
     * May return null, or the bitmap of an earlier color, while the load started by
     * initCabinetView has not finished.
     */
    public Bitmap getColorBitmap() {
        return colorBitmap;
    }

    /**
     * Read only by addInWallCabinet, for both door widths and the second door's offset.
     */
    private int doorWidth = 280;

    public void initCabinetView(String type, ColorList.ColorInfo colorInfo) {

        doorColorBean.setImg_src_row_light(colorInfo.getColor_image());
        doorColorBean.setMaterial_color(colorInfo.getMaterial_color());
        doorColorBean.setAlloy_color(colorInfo.getAlloy_color());
        doorColorBean.setBorder_color(colorInfo.getBorder_color());
        doorColorBean.setHandle_color(colorInfo.getHandle_color());

        doorColorBean.setFigure_color(colorInfo.getFigure_color());
        doorColorBean.setFigure_border_color(colorInfo.getFigure_border_color());
        doorColorBean.setFigure_color_dark(colorInfo.getFigure_color_dark());
        doorColorBean.setFigure_metal_color(colorInfo.getFigure_metal_color());

        // The load runs in parallel with building the views below, and nothing here waits for it.
        loadBitmap(colorInfo.getColor_image());

        // A name that matches no case still fills the bean and loads the bitmap, but adds no doors
        // and leaves doorType unchanged. A null type throws NullPointerException from the string
        // switch.
        switch (type) {
            case "铝合金颜色（白）":
                doorType = 0;
                addInWallCabinet();
                break;
            case "铝合金颜色（黑）":
                doorType = 5;
                addInWallCabinet();
                break;
            case "材质颜色":
                doorType = 0;
                addInWallCabinet();
                break;
            case "门边框颜色":
                doorType = 0;
                addOpenStandardCabinet();

                break;
            case "把手颜色":
                doorType = 0;
                addOpenStandardCabinet();

                break;
            case "平开门线条(浅色)":
                doorType = 6;
                addOpenStandardCabinet();

                break;
            case "平开门线条(深色)":
                doorType = 6;
                addOpenStandardCabinet();

                break;
            case "平开门线条(边框)":
                doorType = 6;
                addOpenStandardCabinet();

                break;
            case "平开门线条(金属)":
                doorType = 5;
                addOpenStandardCabinet();

                break;

        }
    }

    private void addInWallCabinet() {
        // Color.parseColor throws IllegalArgumentException if material_color is not a valid color
        // string.
        framePreview.setPadding(3, 0, 3, 15);
        framePreview.setBackgroundColor(Color.parseColor(doorColorBean.getMaterial_color()));
        Door4Preview view1 = new Door4Preview(context);
        Door4Preview view2 = new Door4Preview(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(doorWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(doorWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // The second door starts 10 px before the first one ends, so the two overlap. With
        // doorWidth 300, the doors span 0–300 and 290–590.
        params2.leftMargin = doorWidth - 10;

        framePreview.addView(view1, params);
        framePreview.addView(view2, params2);

        // Colors are applied after both doors are attached, using the bean already filled by
        // initCabinetView.
        view1.changeColor4Preview(doorColorBean, doorType);
        view2.changeColor4Preview(doorColorBean, doorType);
    }

    private void addOpenStandardCabinet() {
        framePreview.setPadding(0, 0, 0, 15);
        framePreview.setBackgroundColor(Color.parseColor(doorColorBean.getMaterial_color()));
        // The loop body runs exactly once, adding one left door and one right door.
        for (int i = 0; i < 1; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            // The doubled value is split in half, and each door gets getPx(6) extra. For example,
            // with a total of 901 and getPx(6) of 6, the left door is 456 wide, and the right door
            // starts at 456 and is 457 wide, so an odd pixel goes to the right door.
            int load_dialog_cabinet_width = CustomRoomUtil.getScreenPx(456) * 2;
            params.width = load_dialog_cabinet_width / 2 + CustomRoomUtil.getPx(6);
            Door4Preview view1 = new Door4Preview(context);
            // The left door gets direction 0 and the right door direction 1, so the pair renders
            // as mirror halves.
            view1.setDoorDirection(0);
            view1.setScaleType(ImageView.ScaleType.FIT_XY);
            framePreview.addView(view1, params);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(load_dialog_cabinet_width - load_dialog_cabinet_width / 2 + CustomRoomUtil.getPx(6), ViewGroup.LayoutParams.MATCH_PARENT);
            params2.leftMargin = load_dialog_cabinet_width / 2 + CustomRoomUtil.getPx(6);
            Door4Preview view2 = new Door4Preview(context);
            view2.setScaleType(ImageView.ScaleType.FIT_XY);
            view2.setDoorDirection(1);
            framePreview.addView(view2, params2);
        }
        // Colors are applied 200 ms later on the UI thread rather than immediately, and the
        // doorType current at that moment is used.
        framePreview.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeOpenDoorColor(doorType);
            }
        }, 200);
    }


    /**
     * 用于实时修改橱柜颜色
     *
     * @param colorName 镶嵌部位名
     * @param color     镶嵌颜色
     */
    public void changeCabinetColor(String colorName, @ColorInt int color) {
        // Each recognised part updates one bean field and redraws. The two alloy parts take the
        // in-wall redraw path, and the remaining door parts take the open-door path. Unknown names
        // do nothing, and null throws NullPointerException.
        switch (colorName) {
            case "铝合金颜色（白）":
                // For example, an ARGB value of 0xFF3366CC is stored as "#3366CC", because alpha
                // is dropped.
                doorColorBean.setAlloy_color("#" + getHexCode2(color));

                changeInWallDoorColor(doorType);
                break;
            case "铝合金颜色（黑）":
                doorColorBean.setAlloy_color_black("#" + getHexCode2(color));

                changeInWallDoorColor(doorType);
                break;
            case "材质颜色":
                // Only the container background changes. The bean's material_color keeps its old
                // value.
                framePreview.setBackgroundColor(color);
                break;
            case "门边框颜色":
                doorColorBean.setBorder_color("#" + getHexCode2(color));
                changeOpenDoorColor(doorType);
                break;
            case "把手颜色":
                doorColorBean.setHandle_color("#" + getHexCode2(color));
                changeOpenDoorColor(doorType);

                break;
            case "平开门线条(浅色)":
                doorColorBean.setFigure_color("#" + getHexCode2(color));
                changeOpenDoorColor(doorType);

                break;

            case "平开门线条(深色)":
                doorColorBean.setFigure_color_dark("#" + getHexCode2(color));
                changeOpenDoorColor(doorType);

                break;
            case "平开门线条(边框)":
                doorColorBean.setFigure_border_color("#" + getHexCode2(color));
                changeOpenDoorColor(doorType);

                break;
            case "平开门线条(金属)":
                doorColorBean.setFigure_metal_color("#" + getHexCode2(color));
                changeOpenDoorColor(doorType);

                break;

        }
    }

    private void changeInWallDoorColor(int type) {
        for (int i = 0; i < framePreview.getChildCount(); i++) {
            View view = framePreview.getChildAt(i);
            // The instanceof check already rules out null, and it skips any child that is not a
            // door preview.
            if (view != null && view instanceof Door4Preview) {
                ((Door4Preview) view).changeColor4Preview(doorColorBean, type);
            }
        }
    }

    private void changeOpenDoorColor(int type) {
        for (int i = 0; i < framePreview.getChildCount(); i++) {
            View view = framePreview.getChildAt(i);
            // Same traversal as the in-wall path, but calls the open-door coloring method on each
            // door.
            if (view != null && view instanceof Door4Preview) {
                ((Door4Preview) view).changeColor4PreviewOpenDoor(doorColorBean, type);
            }
        }
    }


    /**
     * Packs the red, green and blue channels, each 0–255, into six uppercase hex digits and drops
     * alpha. For example, rgb(255, 8, 0) becomes "FF0800".
     */
    private String getHexCode2(@ColorInt int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return String.format(Locale.getDefault(), "%02X%02X%02X", r, g, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Later layouts use half the measured width for each of the two doors. Until the first
        // measure, the default of 280 px applies.
        doorWidth = getMeasuredWidth() / 2;
    }
}
