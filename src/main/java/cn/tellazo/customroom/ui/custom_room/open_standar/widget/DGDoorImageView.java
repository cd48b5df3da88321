/*
 * Shows one door panel of a side cabinet, drawn in the current cabinet colour. Colour changes
 * arrive through onChange, which calls setDoorViewBitmap. That method first looks for a ready-made
 * image in the assets under opendoor_board_color, matched by a prefix built from door type, colour
 * name and colour number. If no such image is used, it paints the panel with
 * OnOpenStandardDoorChange into a bitmap of the stored width and height. The view only does this
 * once both sizes are non-zero and the door type is not 1.
 */
package cn.tellazo.customroom.ui.custom_room.open_standar.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDGColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnOpenStandardDoorChange;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.dklibrary.dkui.BorderImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DGDoorImageView extends BorderImageView implements OnColorListener {

    /**
     * Asset-name prefix built by the most recent setDoorViewBitmap call; it has the form
     * type_colourName_colourNo.
     */
    private String preName;
    private String localphoto;
    private int index;

    public int getIndex() {
        return index;
    }

    public DGDoorImageView setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * Starts at -1, which never mirrors; only the value 1 flips the asset image horizontally in
     * setDoorViewBitmap.
     */
    private int doorDirection=-1;



    /**
     * The only constructor that stores sizes and registers with the DG colour manager, so views
     * built from XML get no colour callbacks until they are added some other way.
     */
    public DGDoorImageView(Context context, int _width, int _height, int doorType) {
        super(context, null, 0);
        this.doorType = doorType;
        this.width = _width;
        this.height = _height;
        OnDGColorChangeManagerImpl.getInstance().addListener(this);
    }

    /**
     * Call before setDoorViewBitmap on views built from XML: with either size at 0 the method
     * returns early, and Bitmap.createBitmap would reject a zero size anyway.
     */
    public void initWidthandHeight(int _width, int _height) {
        this.width = _width;
        this.height = _height;
    }

    public DGDoorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DGDoorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Size of the rendered bitmap, not the layout size; both at 0 also switches onDraw into its
     * direct drawing mode.
     */
    private int width, height;
    private int doorType = -1;

    public int getDoorType() {
        return doorType;
    }

    public DGDoorImageView setDoorType(int doorType) {
        this.doorType = doorType;
        return this;
    }


    @Override
    public void onChange(Bitmap bitmap, CabinetColorBean colorBean) {
        setDoorViewBitmap(colorBean);
    }

    /**
     * Null falls back to the default colour name and number held by OnOpenStandardDoorChange, so
     * reDraw-style callers can pass null to repaint in the default colour.
     */
    public void setDoorViewBitmap(CabinetColorBean cabinetColorBean) {
        if (height == 0 || width == 0) {
            return;
        }
        if (getDoorType() == 1) {
            return;
        }

        //优先使用本地图片
        if (cabinetColorBean==null){
            // For example, door type 0 with colour name A and default number 7 gives the prefix
            // "0_A_7".
            preName = getDoorType() + "_" + OnOpenStandardDoorChange.getInstance().colorName + "_" + OnOpenStandardDoorChange.getInstance().defaultColor;
        }else {
            preName = getDoorType() + "_" + cabinetColorBean.getColor_name() + "_" + cabinetColorBean.getColor_no();
        }
        List<String> choosefile = new ArrayList<>();
        AssetManager am = getResources().getAssets();
        try {
            // Matching uses contains, so any file name with the prefix anywhere in it counts, and
            // the full asset path is kept for am.open.
            String[] files = am.list("opendoor_board_color");
            for (String s : files) {
                if (s.contains(preName)) {
                    choosefile.add("opendoor_board_color/" + s);
                }
            }
            // More than four matches are needed, and only the first four (indexes 0 to 3) can be
            // picked; with exactly four or fewer the method goes on to vector rendering.
            if (choosefile.size() > 4) {
                Random r = new Random();
                InputStream is = am.open(choosefile.get(r.nextInt(4)));
                setImageBitmap(BitmapFactory.decodeStream(is));
                // Mirroring is applied only to asset images, and never to type 2 doors.
                if (doorDirection == 1 && doorType != 2) {
                    this.setScaleX(-1);
                }
                is.close();
                return;
            }
        } catch (IOException e) {
            // A failed list or open is logged and the method falls through to vector rendering
            // instead of leaving the old image.
            e.printStackTrace();

        }

        //没有本地图片，使用矢量图渲染
        Bitmap rowLight = OnOpenStandardDoorChange.getInstance().getBitmapRowLight();
        Bitmap colLight = OnOpenStandardDoorChange.getInstance().getBitmapColLight();

        // A fresh ARGB bitmap is made on each call, so a call with no light bitmaps available
        // creates one that is never shown.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        if (rowLight != null && colLight != null) {
            // getDirection here returns 4 only for type 2, so type 2 uses the row light and every
            // other type uses the column light.
            if (getDirection() == 4) {

                OnOpenStandardDoorChange.getInstance().drawCatbinetColor(canvas, rowLight, doorType, doorDirection);
            } else if (getDirection() == 8) {

                OnOpenStandardDoorChange.getInstance().drawCatbinetColor(canvas, colLight, doorType,doorDirection);
            }
            setImageBitmap(newBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Direct drawing runs only when both sizes are 0, that is, when the view was not given
        // sizes and draws over whatever super drew.
        if (width != 0 || height != 0) return;
        if (doorType==-1){
            return;
        }
        // Light bitmaps here come from OnColorChangeManagerImpl, while the painting is still done
        // by OnOpenStandardDoorChange.
        Bitmap rowLight = OnColorChangeManagerImpl.getInstance().getBitmapRowLight();
        Bitmap colLight = OnColorChangeManagerImpl.getInstance().getBitmapColLight();
        if (rowLight != null && colLight != null) {
            if (getDirection() == 4) {

                OnOpenStandardDoorChange.getInstance().drawCatbinetColor(canvas, rowLight, doorType,doorDirection);
            } else if (getDirection() == 8) {

                OnOpenStandardDoorChange.getInstance().drawCatbinetColor(canvas, colLight, doorType,doorDirection);
            }
        }

    }

    @Override
    public int getDirection() {
        // Type 2 maps to 4 and every other type, including -1, maps to 8.
        if (getDoorType() == 2) {
            return 4;
        } else if (getDoorType() == 0) {
            return 8;
        } else {
            return 8;
        }
    }

    public DGDoorImageView setDoorDirection(int doorDirection) {
        this.doorDirection = doorDirection;
        return this;
    }

    @Override
    public void removeListener() {
        // Undoes the registration done in the sizing constructor.
        OnDGColorChangeManagerImpl.getInstance().removeListener(this);
    }
}
