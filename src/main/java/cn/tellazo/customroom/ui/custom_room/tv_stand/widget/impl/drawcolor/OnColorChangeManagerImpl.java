/*
 * Holds one shared set of cabinet colours and pattern bitmaps, and pushes them to registered
 * listeners. A CabinetColorBean passed to dispathcColorChange has its colour strings copied into
 * fields, gets a 1x1 material bitmap painted from its material colour, and then has up to four
 * pattern images loaded from files under DKApplication.SD_CARD_FILE. Each loaded image goes to
 * every listener in the matching list, and listeners are sorted into those lists by their
 * direction code when they register. The static helpers cut or tile a random patch of a pattern to
 * fit a view. drawCatbinetColor paints panels, handles and borders with the current colours. The
 * state lives in an instance created lazily by getInstance and dropped by destory.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorChangeManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_UpdateImg;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class OnColorChangeManagerImpl implements OnColorChangeManager {
    /**
     * Divisor applied to the millimetre size in getRandomBitmap: a 1000 mm side at 2.5 becomes a
     * 400-pixel crop of the pattern. It is static and public, so changing it affects every later
     * crop.
     */
    public static float rate = 2.5f;            //渲染这个图需要切割
    public final static int QUALITY = 100 - 10;
    /**
     * Set on the first getInstance call and cleared by destory.
     */
    private static OnColorChangeManagerImpl onColorChangeManager;
    /**
     * A 1x1 ARGB_4444 bitmap filled with the material colour, replaced on every cabinet or desk
     * dispatch.
     */
    private Bitmap materialBitmap;              //型材图
    public String colorNo;
    public String colorName;
    public String borderColor = "#666666";      //柜体边框颜色
    public String handleColor = "#ffffff";      //拉手颜色
    public String materialColor;                //型材的颜色
    public final String ROTATE180 = "?imageMogr2/rotate/180";   //抽屉旋转180度的周期命令
    public String defaultColor = "044";         //主要用于部分花格颜色，软装设计点击家具的颜色
    /**
     * Each of these four bitmaps is recycled before its replacement is loaded, so a bitmap handed
     * to listeners earlier becomes unusable once the next colour change arrives.
     */
    private Bitmap bitmapRowDark;                 //普通-深色花样
    private Bitmap bitmapRowLight;                    //普通-浅色花样
    private Bitmap bitmapColLight;                    //侧板-浅色花样
    private Bitmap bitmapColDark;                     //侧板-深色花样
    /**
     * Time of the last E_UpdateImg post from fileToBitmap, used to send that event at most once
     * per minute.
     */
    private long lastTime;

    public int color_level = 1;    //1是浅色花样，0位深色花样

    public Bitmap getBitmapRowLight() {
        return bitmapRowLight;
    }

    public Bitmap getBitmapColLight() {
        return bitmapColLight;
    }

    public Bitmap getBitmapColDark() {
        return bitmapColDark;
    }

    public Bitmap getMateriaBitmap() {
        return materialBitmap;
    }

    public List<OnColorListener> getmRowLightListeners() {
        return mRowLightListeners;
    }

    public List<OnColorListener> getmColLightListeners() {
        return mColLightListeners;
    }

    /**
     * Returns the same instance until destory clears it; after that a fresh one is built with
     * default colours, empty listener lists and no pattern bitmaps.
     */
    public static OnColorChangeManagerImpl getInstance() {
        if (onColorChangeManager == null) {
            onColorChangeManager = new OnColorChangeManagerImpl();
        }
        return onColorChangeManager;
    }


    /**
     * One list per pattern kind; addListener picks the list from the listener's direction code.
     */
    List<OnColorListener> mColDarkListeners = new ArrayList<>();
    List<OnColorListener> mRowLightListeners = new ArrayList<>();
    List<OnColorListener> mRowDarkListeners = new ArrayList<>();
    List<OnColorListener> mColLightListeners = new ArrayList<>();

    @Override
    public void addListener(OnColorListener colorListener) {
        // Codes 44 go to row-dark, 4 and 20 to row-light, 8 and 24 to column-light, 2 to
        // column-dark; any other code is ignored without error. The contains check keeps a
        // listener at most once per list. The direction is read at call time, so a listener whose
        // direction changes before removal is looked for in a different list.
        switch (colorListener.getDirection()) {
            case 44:  //行深色板
                if (!mRowDarkListeners.contains(colorListener))
                    mRowDarkListeners.add(colorListener);
                break;
            case 4:
            case 20: //行浅色板
                if (!mRowLightListeners.contains(colorListener))
                    mRowLightListeners.add(colorListener);
                break;
            case 8:
            case 24: { //列板子
                if (!mColLightListeners.contains(colorListener))
                    mColLightListeners.add(colorListener);
                break;
            }
            case 2:  //列深色板
                if (!mColDarkListeners.contains(colorListener))
                    mColDarkListeners.add(colorListener);
                break;
            default:
                break;
        }

    }

    @Override
    public void removeListener(OnColorListener colorListener) {
        // Uses the same code-to-list mapping as addListener; a listener that is absent, or has an
        // unmapped code, leaves every list unchanged.
        switch (colorListener.getDirection()) {
            case 44:
                if (mRowDarkListeners.contains(colorListener))
                    mRowDarkListeners.remove(colorListener);
                break;
            case 4:
            case 20:
                if (mRowLightListeners.contains(colorListener))
                    mRowLightListeners.remove(colorListener);
                break;
            case 8:
            case 24:
                if (mColLightListeners.contains(colorListener))
                    mColLightListeners.remove(colorListener);
                break;
            case 2:
                if (mColDarkListeners.contains(colorListener))
                    mColDarkListeners.remove(colorListener);
                break;
            default:
                break;
        }
    }


    @Override
    public void dispathcColorChange(Object o) {

        //柜体改变
        if (o instanceof CabinetColorBean) {
            CabinetColorBean cabinetColorBean = (CabinetColorBean) o;
            // The bean's colour number goes into defaultColor; colorNo is not set on this path.
            this.defaultColor = cabinetColorBean.getColor_no();
            borderColor = cabinetColorBean.getBorder_color();
            handleColor = cabinetColorBean.getHandle_color();
            colorName = cabinetColorBean.getColor_name();
            this.materialColor = cabinetColorBean.getMaterial_color();
            //花格颜色赋值
            setFigureColor(cabinetColorBean);


            /**
             * 材料颜色
             */
            String colorNumber = cabinetColorBean.getMaterial_color();
            // ARGB_4444 keeps only four bits per channel, so the stored fill is a rounded form of
            // the parsed colour.
            Bitmap materialBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(materialBitmap);
            int color = Color.parseColor(colorNumber);
            canvas.drawColor(color);
            this.materialBitmap = materialBitmap;
            // Each loader catches its own exceptions, so one failed image does not stop the later
            // ones. Only the dark loaders check the URL first; the light ones always try, and a
            // missing URL just gives a path that cannot be read.
            loadRowLight(cabinetColorBean);
            loadRowDark(cabinetColorBean);
            loadColLight(cabinetColorBean);
            loadColDark(cabinetColorBean);

        }
    }

    /**
     * 花格颜色设置
     */
    private void setFigureColor(CabinetColorBean cabinetColorBean) {
        // An empty or null value keeps the previous figure colour, so a bean without figure
        // colours leaves the earlier ones, or the defaults, in place.
        if (!TextUtils.isEmpty(cabinetColorBean.getFigure_color())) {
            figureColor = cabinetColorBean.getFigure_color();
        }
        if (!TextUtils.isEmpty(cabinetColorBean.getFigure_color_dark())) {
            figureColorDark = cabinetColorBean.getFigure_color_dark();
        }
        if (!TextUtils.isEmpty(cabinetColorBean.getFigure_border_color())) {
            figure_border_color = cabinetColorBean.getFigure_border_color();
        }
        if (!TextUtils.isEmpty(cabinetColorBean.getFigure_metal_color())) {
            figure_metal_color = cabinetColorBean.getFigure_metal_color();
        }
    }

    //桌子颜色
    public void dispatchDeskColorChange(Object o) {
        //柜体改变
        if (o instanceof CabinetColorBean) {
            // Follows the cabinet path but leaves materialColor and the figure colours alone and
            // loads only the column-light and row-light images. The dark listeners are not
            // notified, and the dark bitmaps keep their earlier images.
            CabinetColorBean cabinetColorBean = (CabinetColorBean) o;
            this.defaultColor = cabinetColorBean.getColor_no();
            borderColor = cabinetColorBean.getBorder_color();
            handleColor = cabinetColorBean.getHandle_color();
            colorName = cabinetColorBean.getColor_name();
            /**
             * 材料颜色
             */
            String colorNumber = cabinetColorBean.getMaterial_color();
            Bitmap materialBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(materialBitmap);
            int color = Color.parseColor(colorNumber);
            canvas.drawColor(color);
            this.materialBitmap = materialBitmap;
            loadColLight(cabinetColorBean);
            loadRowLight(cabinetColorBean);
        }
    }

    /**
     * Returns null whenever the file is missing. If at least a minute has passed since the last
     * post, it also posts E_UpdateImg first. Because lastTime starts at zero, the first miss
     * always posts; a second miss 30 s later posts nothing, and a third miss 61 s after the first
     * posts again.
     */
    public Bitmap fileToBitmap(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists() && System.currentTimeMillis() - lastTime > 60 * 1000) {
                lastTime = System.currentTimeMillis();
                AppBus.getInstance().post(new E_UpdateImg());
                return null;
            }
            // A missing file within the one-minute window reaches this point and throws
            // FileNotFoundException, which the catch below turns into null. decodeStream returns
            // null for data it cannot decode, and the finally block closes the stream in both
            // cases.
            FileInputStream in = new FileInputStream(file);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The old bitmap is recycled before the new load, so a failed load leaves the field null
     * rather than holding the previous image. Listeners are called only when a bitmap was decoded.
     */
    private void loadRowDark(CabinetColorBean cabinetColorBean) {
        if (!StringUtil.isValid(cabinetColorBean.getImg_src_row_dark())) {
            return;
        }
        String imgUrl = cabinetColorBean.getImg_src_row_dark();
        String fileName = imgUrl;
        try {
            if (bitmapRowDark != null) bitmapRowDark.recycle();
            // The image URL string is appended to SD_CARD_FILE directly and used as the file name.
            SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(fileToBitmap(DKApplication.SD_CARD_FILE + fileName));
            bitmapRowDark = softReference.get();
            if (bitmapRowDark == null) {
                return;
            }
            for (OnColorListener rowDarkListener : mRowDarkListeners) {
                rowDarkListener.onChange(bitmapRowDark, cabinetColorBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadColLight(CabinetColorBean cabinetColorBean) {
        String imgUrl = cabinetColorBean.getImg_src_row_light();
        // Column images use the row-light URL with a "rotate90_" prefix, so "abc.png" is read from
        // "rotate90_abc.png" in the same directory.
        String fileName = "rotate90_" + imgUrl; //旋转

        try {
            if (bitmapColLight != null) bitmapColLight.recycle();
            SoftReference<Bitmap> softReference1 = new SoftReference<>(fileToBitmap(DKApplication.SD_CARD_FILE + fileName));
            bitmapColLight = softReference1.get();
            if (bitmapColLight == null) {
                return;
            }
            for (OnColorListener colLightListener : mColLightListeners) {
                colLightListener.onChange(bitmapColLight, cabinetColorBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadColDark(CabinetColorBean cabinetColorBean) {
        if (!StringUtil.isValid(cabinetColorBean.getImg_src_row_dark())) {
            return;
        }

        String imgUrl = cabinetColorBean.getImg_src_row_dark();
        // Same prefix rule as the light column, applied to the row-dark URL.
        String fileName = "rotate90_" + imgUrl; //旋转
        try {
            if (bitmapColDark != null) bitmapColDark.recycle();
            SoftReference<Bitmap> softReference2 = new SoftReference<>(fileToBitmap(DKApplication.SD_CARD_FILE + fileName));
            bitmapColDark = softReference2.get();
            if (bitmapColDark == null) {
                return;
            }
            for (OnColorListener colDarkListener : mColDarkListeners) {
                colDarkListener.onChange(bitmapColDark, cabinetColorBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No validity check here, unlike the dark loaders.
     */
    private void loadRowLight(CabinetColorBean cabinetColorBean) {
        String imgUrl = cabinetColorBean.getImg_src_row_light();
        String fileName = imgUrl;

        try {
            if (bitmapRowLight != null) bitmapRowLight.recycle();
            SoftReference<Bitmap> softReference3 = new SoftReference<>(fileToBitmap(DKApplication.SD_CARD_FILE + fileName));
            bitmapRowLight = softReference3.get();
            if (bitmapRowLight == null) {
                return;
            }
            for (OnColorListener rowLightListener : mRowLightListeners) {
                rowLightListener.onChange(bitmapRowLight, cabinetColorBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按传入的height和width，从花样图中随机截取一块，不够大时平铺
     */
    public static Bitmap getRandomBitmap(Bitmap bitmap, int height, int width) {
        // The height and width are converted by CustomRoomViewUtils2.getMm and divided by rate to
        // get the patch size in pattern pixels. A single random fraction sets both offsets. For
        // example, with a 1000x600 pattern, a 400x200 patch and a fraction of 0.5, draw_x =
        // ceil(600*0.5) = 300 and draw_y = ceil(400*0.5) = 200. Since the fraction is below 1, the
        // offset plus the patch never exceeds the pattern on a cropped axis.
        if (bitmap == null) {
            return null;
        }

        float mm_h = CustomRoomViewUtils2.getMm(height);
        float mm_w = CustomRoomViewUtils2.getMm(width);
        int new_h = (int) Math.ceil(mm_h / rate);
        int new_w = (int) Math.ceil(mm_w / rate);


        double random_percent = Math.random();

        int bitmap_w = bitmap.getWidth();
        int bitmap_h = bitmap.getHeight();
        Bitmap result = null;
        // On an axis where the patch is as large as or larger than the pattern, this offset is
        // zero or negative. The branches below never use it for that axis.
        int draw_x = (int) Math.ceil((float) (bitmap_w - new_w) * random_percent);
        int draw_y = (int) Math.ceil((float) (bitmap_h - new_h) * random_percent);
        // Strict comparison: a patch exactly as large as the pattern on either axis goes to the
        // tiling branches instead of being cropped.
        if (new_h < bitmap_h && new_w < bitmap_w) {

            //截取图片范围 比图片小 Bitmap.createBitmap(需要 截取源文件的宽度 和 高度 放在 范围内)
            result = Bitmap.createBitmap(bitmap, draw_x, draw_y, new_w, new_h);
            SoftReference<Bitmap> softReference = new SoftReference<>(result);
            return softReference.get();
        } else {
            // A zero height or width gives a zero patch size here, and Bitmap.createBitmap throws
            // IllegalArgumentException for that.
            result = Bitmap.createBitmap(new_w, new_h, Bitmap.Config.ARGB_4444);
            final Paint bmpPaint = new Paint();
            // Both sides too small: the whole pattern is repeated from the top-left corner, with
            // no random offset.
            if (new_h >= bitmap_h && new_w >= bitmap_w) {  //盒子比背景图大
                Canvas canvas = new Canvas(result);
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                bmpPaint.setShader(shader);
                canvas.drawPaint(bmpPaint);
                return new SoftReference<>(result).get();
            } else if (new_h >= bitmap_h) {        //盒子高比背景图大
                Canvas canvas = new Canvas(result);
                Bitmap tempResult = null;
                tempResult = Bitmap.createBitmap(bitmap, draw_x, 0, new_w, bitmap_h);
                BitmapShader shader = new BitmapShader(tempResult, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                bmpPaint.setShader(shader);
                canvas.drawPaint(bmpPaint);
                // Drawing into a bitmap-backed canvas has finished by now, so the strip can be
                // freed.
                tempResult.recycle(); //回收中间值
                return new SoftReference<>(result).get();
            } else {   //盒子宽度比背景图大
                Canvas canvas = new Canvas(result);
                Bitmap tempResult = null;
                tempResult = Bitmap.createBitmap(bitmap, 0, draw_y, bitmap_w, new_h);
                BitmapShader shader = new BitmapShader(tempResult, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                bmpPaint.setShader(shader);
                canvas.drawPaint(bmpPaint);
                tempResult.recycle(); //回收中间值
                return new SoftReference<>(result).get();
            }
        }
    }


    //四个柜体颜色的东西
    protected int DOOR_WIDTH = CustomRoomUtil.getScreenPx(50);
    /**
     * Read only by the constructor to set borderPaint's stroke, so changing it later has no effect
     * on drawing.
     */
    protected int BORDER_WIDTH = AutoUtils.getPercentHeightSize(3);


    protected int figureColorRes = Color.parseColor("#683F05");

    /*********
     : 花格颜色配置表
     ":浅色配面料  #C6C4C4
     ":深色配面料  #545454
     ":边框配面料  #F8C427
     ":金属配面料  #683F05
     **/
    protected String figureColor = "#C6C4C4"; //默认浅色
    /**
     * Defaults that setFigureColor replaces only when the bean supplies a non-empty value.
     */
    protected String figureColorDark = "#545454";
    protected String figure_border_color = "#F8C427";
    protected String figure_metal_color = "#683F05";


    private int handleWidth = CustomRoomUtil.getScreenPx(86);
    private int handleHeight = CustomRoomUtil.getScreenPx(12);
    /**
     * Copies with width and height swapped, taken once at construction.
     */
    protected int handleWidth2 = handleHeight;
    protected int handleHeight2 = handleWidth;

    /**
     * Distance from a drawer's top edge to its handle; the double drawer also uses it as the
     * offset below the midline.
     */
    private int HANDLE_TOP = CustomRoomUtil.getScreenPx(30);
    protected int HANDLE_RIGHT = CustomRoomUtil.getScreenPx(30);

    /**
     * Field initializers run before this body whatever their order in the source, so BORDER_WIDTH
     * and DOOR_WIDTH already hold values here. The colours set here are the defaults;
     * drawCatbinetColor sets the current ones again on every call.
     */
    public OnColorChangeManagerImpl() {
        handlePaint = new Paint();
        handlePaint.setAntiAlias(true);
        handlePaint.setColor(Color.parseColor(handleColor));
        handlePaint.setStyle(Paint.Style.FILL);

        //边框
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.parseColor(borderColor));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(BORDER_WIDTH);

        handleRect = new RectF();
        rect = new RectF();
        borderRect = new Rect();
        nullPaint = new Paint();

        doorPaint = new Paint();
        doorPaint.setStyle(Paint.Style.STROKE);
        doorPaint.setStrokeWidth(DOOR_WIDTH); //设置边框宽
    }

    /**
     * Every draw call reuses these objects and overwrites their state.
     */
    protected RectF handleRect;
    protected RectF rect;
    protected Rect borderRect;
    protected Paint nullPaint;
    protected Paint doorPaint;
    protected Paint handlePaint;
    protected Paint borderPaint;


    @Override
    public void drawCatbinetColor(Canvas cb, String type, Bitmap bitmap, int ppos, SchemeProductsBean businessL1) {
        // Colours are parsed again on every call, so a dispatch made between draws shows up on the
        // next draw.
        if (bitmap == null) {
            return;
        }
        handlePaint.setColor(Color.parseColor(handleColor)); //拉手颜色
        borderPaint.setColor(Color.parseColor(borderColor)); //边框颜色

        //拿到画布的高
        int h = cb.getHeight();
        //拿到画布的宽
        int w = cb.getWidth();
        rect.set(0, 0, w, h);
        // A new random patch is cut on each call, so the same panel can show a different part of
        // the pattern after a redraw. The patch is made even for a type the switch does not
        // handle, and then nothing is drawn.
        Bitmap result = getRandomBitmap(bitmap, h, w);

        switch (type) {
            // The handle is centred horizontally: with w = 300 and handleWidth = 86, left = 150 -
            // 43 = 107. The pattern is drawn first, then the handle, and the border last so it
            // stays on top.
            case "综合柜单抽屉":
            case "综合柜高抽屉": {
                //画上拉手
                //拉手起始点
                int left = w / 2 - handleWidth / 2;
                int top = HANDLE_TOP;

                cb.drawBitmap(result, null, rect, nullPaint);
                handleRect.set(left, top, left + handleWidth, top + handleHeight);
                cb.drawRect(handleRect, handlePaint);
                cb.drawRect(rect, borderPaint);
                break;
            }
            //综合柜横隔板
            case "综合柜横隔板": {
                // A shelf gets only the pattern, with no handle or border.
                cb.drawBitmap(result, null, rect, nullPaint);
                break;
            }
            // Two stacked drawers share one canvas, split by a border-coloured line at h/2. Each
            // half has its handle at the same offset from its own top edge: with h = 400 and
            // HANDLE_TOP = 30, the handles sit at 30 and 230.
            case "综合柜双抽屉": {
                //画上拉手
                //拉手起始点
                int left = w / 2 - handleWidth / 2;
                int top = HANDLE_TOP;
                cb.drawBitmap(result, null, rect, nullPaint);
                handleRect.set(left, top, left + handleWidth, top + handleHeight);
                cb.drawRect(handleRect, handlePaint);
                //画第二个拉手
                cb.drawLine(0, h / 2, w, h / 2, borderPaint);

                int middle = h / 2 + top;
                handleRect.set(left, middle, left + handleWidth, middle + handleHeight);
                cb.drawRect(handleRect, handlePaint);
                cb.drawRect(rect, borderPaint);
                break;
            }
        }
    }


    /**
     * Draws onto the given bitmap, which must be mutable because a Canvas cannot wrap an immutable
     * bitmap. It draws a border-coloured outline, fills a top band 25 screen units tall with the
     * material colour, and then draws the dividing line. The band is filled after the outline, so
     * it paints over the inner half of the outline's top edge.
     */
    public static void drawZZ(Bitmap bitmap, CabinetColorBean bean, ImageView barIv) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);  //描边
        paint.setStrokeWidth(AutoUtils.getPercentHeightSize(2));
        int borderColor = Color.parseColor(bean.getBorder_color());
        int materialColor = Color.parseColor(bean.getMaterial_color());
        paint.setColor(borderColor);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int tabletop = CustomRoomUtil.getScreenPx(25);
        //主体画框
        Rect rect = new Rect(0, 0, width, height);
        canvas.drawRect(rect, paint);
        //上部画填充色
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(materialColor);
        Rect topRect = new Rect(0, 0, width, tabletop);
        canvas.drawRect(topRect, paint);
        //画分隔线
        paint.setColor(borderColor);
        canvas.drawLine(0, tabletop, width, tabletop, paint);
        barIv.setImageBitmap(bitmap);
    }

    /**
     * Only the static reference is cleared. Loaded bitmaps are not recycled, and the listeners go
     * away with the old instance.
     */
    public static void destory() {
        onColorChangeManager = null;
    }

    //镇门的绘制
    public void drawZM(Bitmap bitmap, Bitmap cutBitmap, ImageView barIv) {
        // The rectangle equals the size of cutBitmap, so exactly one copy of it is painted at the
        // top-left of the target. cutBitmap is then recycled, and the caller must not use it
        // afterwards.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        BitmapShader shader = new BitmapShader(cutBitmap,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        int width = cutBitmap.getWidth();
        int height = cutBitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        canvas.drawRect(rect, paint);
        cutBitmap.recycle();
        barIv.setImageBitmap(bitmap);
    }

    /**
     * Returns false only for direction 1 and true for every other value, including codes that
     * addListener does not route.
     */
    public static boolean decideOnChange(int direction) {
        switch (direction) {
            case 1:
                return false;
            default:
                return true;
        }
    }

}
