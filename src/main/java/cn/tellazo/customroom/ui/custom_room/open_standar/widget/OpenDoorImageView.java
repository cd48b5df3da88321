/*
 * Shows one door of an open standard cabinet in the current colour, with an optional mode that
 * shows a network image. Colour changes come from OnOpenStandardDoorChange through onChange into
 * setDoorViewBitmap. That method stores the alloy colour, then either returns (network mode,
 * missing size, type 1), shows a ready-made asset image or paints a bitmap with the vector
 * renderer. onDraw adds a middle band behind network images of type 2 doors, filled with the inlay
 * image loaded by setInlayColor or with the alloy colour. In direct drawing mode it also paints
 * the door and a border.
 */
package cn.tellazo.customroom.ui.custom_room.open_standar.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnOpenStandardDoorChange;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OpenDoorImageView extends BorderImageView implements OnColorListener {

    private String preName;
    private String localphoto;
    private int index;
    private int doorDirection;
    protected Paint linePaint;
    /**
     * URL of the last requested inlay image; onDraw uses inlayMap only while this is non-empty, so
     * clearing the URL brings back the plain alloy band.
     */
    private String inlayColorImg;
    private Bitmap inlayMap;
    private boolean hasLoadInlayMap;
    private boolean useNetImg;


    /**
     * When true, setDoorViewBitmap leaves the image alone and onDraw skips its own door drawing;
     * the caller must set the image.
     */
    public void setUseNetImg(boolean useNetImg) {
        this.useNetImg = useNetImg;
    }

    public int getIndex() {
        return index;
    }

    public OpenDoorImageView setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * Stores the bitmap size and registers for colour changes; the three-argument constructor
     * registers too but leaves the sizes at 0.
     */
    public OpenDoorImageView(Context context, int _width, int _height, int doorType) {
        super(context, null, 0);
        this.doorType = doorType;
        this.width = _width;
        this.height = _height;
        OnOpenStandardDoorChange.getInstance().addListener(this);
    }

    public void initWidthandHeight(int _width, int _height) {
        this.width = _width;
        this.height = _height;
    }

    public OpenDoorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenDoorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        OnOpenStandardDoorChange.getInstance().addListener(this);

    }

    private int width, height;
    private int doorType = -1;

    public int getDoorType() {
        return doorType;
    }

    public OpenDoorImageView setDoorType(int doorType) {
        this.doorType = doorType;
        return this;
    }


    @Override
    public void onChange(Bitmap bitmap, CabinetColorBean colorBean) {
        setDoorViewBitmap(colorBean);
    }

    /**
     * Colour of the middle band; it must be a string Color.parseColor accepts, since onDraw parses
     * it on every frame.
     */
    private String alloy_color = "#8C8478";

    /**
     * The alloy colour is taken before the early returns, so network-image doors still get the new
     * band colour; a null bean keeps the previous value, and an empty one resets to the default.
     */
    public void setDoorViewBitmap(CabinetColorBean cabinetColorBean) {
        if (cabinetColorBean != null) {
            alloy_color = cabinetColorBean.getAlloy_color();
            if (TextUtils.isEmpty(alloy_color)) {
                alloy_color = "#8C8478";
            }
        }

        if (height == 0 || width == 0) {
            return;
        }
        if (getDoorType() == 1) {
            return;
        }

        // In network mode the image is set elsewhere, so only alloy_color changes here and the
        // next draw shows it.
        if (useNetImg) {
            return;
        }
        //优先使用本地图片
        if (cabinetColorBean == null) {
            // For example, door type 3 with colour name B and number 12 gives the prefix "3_B_12",
            // matched by substring against the asset file names.
            preName = getDoorType() + "_" + OnOpenStandardDoorChange.getInstance().colorName + "_" + OnOpenStandardDoorChange.getInstance().defaultColor;
        } else {
            preName = getDoorType() + "_" + cabinetColorBean.getColor_name() + "_" + cabinetColorBean.getColor_no();
        }
        List<String> choosefile = new ArrayList<>();
        AssetManager am = getResources().getAssets();
        try {
            String[] files = am.list("opendoor_board_color");
            for (String s : files) {
                if (s.contains(preName)) {
                    choosefile.add("opendoor_board_color/" + s);
                }
            }
            // Same rule as the DG door: more than four matches are needed, then one of the first
            // four is chosen at random.
            if (choosefile.size() > 4) {
                Random r = new Random();
                InputStream is = am.open(choosefile.get(r.nextInt(4)));
                setImageBitmap(BitmapFactory.decodeStream(is));
                if (doorDirection == 1 && doorType != 2) {
                    this.setScaleX(-1);
                }
                is.close();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();

        }

        //没有本地图片，使用矢量图渲染
        Bitmap rowLight = OnOpenStandardDoorChange.getInstance().getBitmapRowLight();
        Bitmap colLight = OnOpenStandardDoorChange.getInstance().getBitmapColLight();

        // Types for which getDirection returns 1 match neither branch below, so they get an empty
        // transparent bitmap.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        if (rowLight != null && colLight != null) {
            if (getDirection() == 4) {

                OnOpenStandardDoorChange.getInstance().drawCatbinetColor(canvas, rowLight, doorType, doorDirection);
            } else if (getDirection() == 8) {

                OnOpenStandardDoorChange.getInstance().drawCatbinetColor(canvas, colLight, doorType, doorDirection);
            }
            setImageBitmap(newBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The band is drawn before super.onDraw so the door image is painted over it, and only
        // once an image is present.
        if (useNetImg && doorType == 2) {
            if (linePaint == null) {
                linePaint = new Paint();
                linePaint.setStyle(Paint.Style.FILL);
            }
            if (getDrawable() != null) {
                // The band covers the middle third; for height 900 it runs from 300 to 600.
                int rectTop = height / 3;
                int rectBottom = height * 2 / 3;
                linePaint.setColor(Color.parseColor(alloy_color));
                // The inlay bitmap is stretched into the band rect using the width field, while
                // the plain colour band uses the measured width.
                if (!TextUtils.isEmpty(inlayColorImg)&&inlayMap!=null) {
                    //绘制镶嵌图片
                    Rect targetRect=new Rect(0,rectTop,width,rectBottom);
                    canvas.drawBitmap(inlayMap,null,targetRect,null);
                }else {
                    canvas.drawRect(0, rectTop, getMeasuredWidth(), rectBottom, linePaint);
                }
            }
        }
        super.onDraw(canvas);
        // The rest runs only for views with no stored size, which draw the door straight onto the
        // canvas instead of through a bitmap.
        if (width != 0 || height != 0) return;
        if (doorType == -1) {
            return;
        }
        if (useNetImg) return;
        Bitmap rowLight = OnColorChangeManagerImpl.getInstance().getBitmapRowLight();
        Bitmap colLight = OnColorChangeManagerImpl.getInstance().getBitmapColLight();
        if (rowLight != null && colLight != null) {
            if (getDirection() == 4) {
                OnOpenStandardDoorChange.getInstance().drawCatbinetColor(canvas, rowLight, doorType, doorDirection);
            } else if (getDirection() == 8) {
                OnOpenStandardDoorChange.getInstance().drawCatbinetColor(canvas, colLight, doorType, doorDirection);
            }
        }
        //绘制边框
        if (mBorderWidth > 0) {
            // These locals shadow the bitmap size fields with the measured size of the view.
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // The rect is inset by half the border width on each side, so a line of that width
            // centred on it stays inside the view.
            canvas.drawRect(mBorderWidth / 2, mBorderWidth / 2, width - mBorderWidth / 2, height - mBorderWidth / 2, mPaint);
        }
    }

    @Override
    public int getDirection() {
        // Type 2 gives 4 (row light); types 0, 3 and above 3 give 8 (column light); type 1 and
        // negative types give 1, which no drawing branch handles.
        if (getDoorType() == 2) {
            return 4;
        } else if (getDoorType() == 0 || getDoorType() == 3) {
            return 8;
        }
        if (doorType > 3) {
            return 8;
        }
        return 1;
    }

    public OpenDoorImageView setDoorDirection(int doorDirection) {
        this.doorDirection = doorDirection;
        return this;
    }

    @Override
    public void removeListener() {
        OnOpenStandardDoorChange.getInstance().removeListener(this);
    }

    /**
     * The flag is reset before loading; an empty URL starts no load but keeps the old bitmap,
     * which onDraw then ignores.
     */
    public void setInlayColor(String inlayColorUrl) {
        this.inlayColorImg=inlayColorUrl;
        hasLoadInlayMap=false;
        if (!TextUtils.isEmpty(inlayColorUrl)){
            PicUtil.getBitmap(inlayColorUrl, new PicUtil.LoadListener() {
                @Override
                public void loadfinish(Bitmap bitmap) {
                    // Results for a URL that has since been replaced are dropped, so a slow
                    // earlier load cannot overwrite a newer inlay.
                    if (bitmap!=null&&TextUtils.equals(inlayColorUrl, inlayColorImg)){
                        inlayMap=bitmap;
                        hasLoadInlayMap=true;
                        invalidate();
                    }
                }

                @Override
                public void loaderror(Throwable throwable) {
                    DkToastUtil.toToast("腰线花色加载失败");
                    Logger.e("修改移门颜色"+"\t"+"loaderror "+"");
                }
            });
        }
    }
}
