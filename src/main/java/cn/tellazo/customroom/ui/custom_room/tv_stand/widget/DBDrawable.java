/*
 * Builds one composed bitmap when the drawable is created, then paints that cached bitmap at the
 * origin without scaling. Composition first stretches the host's background bitmap over the
 * layout-params size. It then stretches a product image into a rectangle built from the bean's
 * millimetre offsets and size. For a CustomRoomLayout host, the background comes from the view
 * returned by getLinkBg(). setTransparentRect chooses a horizontal band that draw leaves
 * unpainted. Alpha and colour filter go to the shared paint.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;

public class DBDrawable extends Drawable {

    /**
     * Used both while composing and while drawing, so alpha or a colour filter set after
     * construction only affects draw, not the already composed pixels.
     */
    private Paint mPaint;

    /**
     * Sized to the host's layout params and built once in a constructor; getBitmap exposes it so a
     * later DBDrawable can use it as its background layer.
     */
    private Bitmap mBitMap;
    private Rect drawRect = new Rect();
    /**
     * Band bounds in bitmap rows; while either stays zero the whole bitmap is drawn.
     */
    private int top = 0;
    private int top2 = 0;

    /**
     * The layout params must already hold positive pixel sizes, since Bitmap.createBitmap throws
     * for a zero or negative width or height. Size and offsets are all converted with
     * CustomRoomUtil.getPx2.
     */
    public DBDrawable(SchemeProductsBean ZAction, View view, int drawable) {
        mPaint = new Paint();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        mBitMap = createBbitMap(view, drawable, layoutParams.width, layoutParams.height, CustomRoomUtil.getPx2(ZAction.getS_width_mm()), CustomRoomUtil.getPx2(ZAction.getS_height_mm()), CustomRoomUtil.getPx2(ZAction.getM_left_mm()), CustomRoomUtil.getPx2(ZAction.getM_top_mm()));

    }

    /**
     * Takes an already decoded bitmap; its size is converted with CustomRoomViewUtils2.getPxI4,
     * while the offsets still use CustomRoomUtil.getPx2.
     */
    public DBDrawable(CustomRoomLayout customRoomLayout, SchemeProductsBean goodsInfoBean, Bitmap bitmap) {
        mPaint = new Paint();
        ViewGroup.LayoutParams layoutParams = customRoomLayout.getLayoutParams();
        mBitMap = createBbitMap(customRoomLayout, bitmap, layoutParams.width, layoutParams.height, CustomRoomViewUtils2.getPxI4(goodsInfoBean.getS_width_mm()), CustomRoomViewUtils2.getPxI4(goodsInfoBean.getS_height_mm()), CustomRoomUtil.getPx2(goodsInfoBean.getM_left_mm()), CustomRoomUtil.getPx2(goodsInfoBean.getM_top_mm()));

    }

    /**
     * Only stores the values; nothing is redrawn until the owner invalidates.
     */
    public void setTransparentRect(int top, int top2) {
        this.top = top;
        this.top2 = top2;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A single zero disables the band, so top=100 with top2=0 still paints every row.
        if (top == 0 || top2 == 0) {
            canvas.drawBitmap(mBitMap, 0, 0, mPaint);
        } else {
            //可绘图区域大小
            Rect clipBounds = canvas.getClipBounds();
            // Source and destination rects are the same, so pixels keep their position with no
            // scaling. With top=100 and top2=250, rows 0–100 and 250 to the bottom are painted,
            // and rows 100–250 stay transparent.
            drawRect.set(0, 0, clipBounds.right, top);
            canvas.drawBitmap(mBitMap, drawRect, drawRect, mPaint);
            drawRect.set(0, top2, clipBounds.right, clipBounds.bottom);
            canvas.drawBitmap(mBitMap, drawRect, drawRect, mPaint);
        }

    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the band and the composed pixels can both be
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 创建新的bitmap,将两个mBitMap合成一个
     *
     * @param view     图片所在的控件
     * @param idBitmap 要绘制的图片
     * @param width    bitmap需要的宽度
     * @param height   bitmap需要高度
     * @param width2   要绘制的图片的宽度
     * @param height2  要绘制的图片的高度
     */
    private Bitmap createBbitMap(View view, int idBitmap, int width, int height, int width2, int height2, int left, int top) {
        // The result bitmap takes this decoded image's config.
        Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), idBitmap);
        //根据View以及传过来的宽高创建bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        //创建一个canvas
        Canvas canvas = new Canvas(resultBitmap);
        Drawable background = null;
        // A CustomRoomLayout keeps its visible background on its link view, not on itself.
        if (view instanceof CustomRoomLayout) {
            background = ((CustomRoomLayout) view).getLinkBg().getBackground();
        } else {
            background = view.getBackground();
        }
        if (background != null) {
            Bitmap bitmapBg = null;
            // Only bitmap-backed backgrounds are layered; any other kind is skipped and leaves the
            // canvas blank under the product.
            if (background instanceof BitmapDrawable) {
                bitmapBg = ((BitmapDrawable) background).getBitmap();
            } else if (background instanceof DBDrawable) {
                bitmapBg = ((DBDrawable) background).getBitmap();
            }
            if (bitmapBg != null) {
                // A null source rect takes the whole background and stretches it to the full
                // result size.
                canvas.drawBitmap(bitmapBg, null, new Rect(0, 0, width, height), mPaint);
                bitmapBg.recycle();
            }
        }

        //使用计算后的宽高对bitmap进行拉伸
        canvas.drawBitmap(bitmap, null, new Rect(left, top, left + width2, top + height2), mPaint);
        // The product lies over the background; with left=10, top=20, width2=100 and height2=50 it
        // fills the rect (10,20)–(110,70).
        return resultBitmap;
    }

    // 将背景位图与传入的bitmap组合
    private Bitmap createBbitMap(CustomRoomLayout customRoomLayout, Bitmap bitmap, int width, int height, int width2, int height2, int left, int top) {

        //根据View以及传过来的宽高创建bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        //创建一个canvas
        Canvas canvas = new Canvas(resultBitmap);
        Drawable background = null;
        // This overload always reads the background from the link view.
        background = customRoomLayout.getLinkBg().getBackground();

        if (background != null) {
            Bitmap bitmapBg = null;
            if (background instanceof BitmapDrawable) {
                bitmapBg = ((BitmapDrawable) background).getBitmap();
            } else if (background instanceof DBDrawable) {
                bitmapBg = ((DBDrawable) background).getBitmap();
            }
            if (bitmapBg != null) {
                canvas.drawBitmap(bitmapBg, null, new Rect(0, 0, width, height), mPaint);
                bitmapBg.recycle();
            }
        }
        //使用计算后的宽高对bitmap进行拉伸
        canvas.drawBitmap(bitmap, null, new Rect(left, top, left + width2, top + height2), mPaint);
        return resultBitmap;
    }

    /**
     * Returns the cached instance itself, the same object draw paints.
     */
    public Bitmap getBitmap() {
        return mBitMap;
    }
}
