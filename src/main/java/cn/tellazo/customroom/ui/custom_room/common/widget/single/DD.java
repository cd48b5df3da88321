/*
 * Shows a strip or panel piece of a cabinet whose image is repainted whenever the shared colour
 * manager broadcasts a new colour. It registers with that manager when a product bean is set.
 * onChange picks a bitmap by side flag and height, and getDirection reports a code derived from
 * the same flag and height. onDraw paints a rectangle in the custom_dd_color paint over the image.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;

public class DD extends BaseBehaviorImageView implements OnColorListener {
    private Paint paint = new Paint();
    private Rect rect;
    private boolean isSideBB;

    /**
     * Registration happens here rather than in the constructor, so a DD gets colour updates only
     * after it has a product bean.
     */
    @Override
    public BaseBehaviorImageView setProductsBean(SchemeProductsBean productsBean) {
        super.setProductsBean(productsBean);OnColorChangeManagerImpl.getInstance().addListener(this);
        return this;
    }

    public DD(Context context) {
        this(context, null, 0);
    }

    public DD(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * FIT_XY stretches whatever bitmap onChange sets to the view's full size.
     */
    public DD(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.custom_dd_color));
        rect = new Rect();
        setScaleType(ImageView.ScaleType.FIT_XY);
    }



    /**
     * Side pieces and 381 mm or plain strips get a new colour image; other heights get the
     * manager's material bitmap.
     */
    @Override
    public void onChange(Bitmap logoColor, CabinetColorBean cabinetColorBean) {
        // A side piece gets a colour bitmap sized to its measured height and width, and its colour
        // number is not recorded.
        if (isSideBB) {
            setImageBitmap(OnColorChangeManagerImpl.getRandomBitmap(logoColor, getMeasuredHeight(), getMeasuredWidth()));
        } else {
            // With this class's getDirection, any height other than 93 or 381 returns 20, so it
            // takes the material bitmap and no colour number.
            if (getDirection() == 24 || getDirection() == 20) {
                setImageBitmap(OnColorChangeManagerImpl.getInstance().getMateriaBitmap());
            } else {
                // A 381 mm piece combines a full-size colour bitmap with a light-row bitmap of
                // getScreenPx(93) height through drawZM.
                if (getAction().getProductsBean().getS_height_mm() == 381) {
                    Bitmap bitmapC = OnColorChangeManagerImpl.getRandomBitmap(logoColor, getHeight(), getWidth());
                    Bitmap bitmapA = OnColorChangeManagerImpl.getRandomBitmap(OnColorChangeManagerImpl.getInstance().getBitmapRowLight(), CustomRoomUtil.getScreenPx(93), getWidth());
                    OnColorChangeManagerImpl.getInstance().drawZM(bitmapC, bitmapA, this);
                } else {
                    setImageBitmap(OnColorChangeManagerImpl.getRandomBitmap(logoColor, getHeight(), getWidth()));
                }
                // Only the 93 mm and 381 mm paths store the chosen colour number on the product
                // bean.
                getAction().getProductsBean().setColor_no(cabinetColorBean.getColor_no());
            }
        }

    }

    /**
     * The rectangle is drawn after the image, so it paints over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getRight(), getHeight());
        canvas.drawRect(rect, paint);
    }

    /**
     * Side pieces return 2; otherwise the height decides: 93 mm gives 4, 381 mm gives 44, and
     * anything else gives 20.
     */
    @Override
    public int getDirection() {
        if (isSideBB) {
            return 2;
        } else {
            if (getAction().getProductsBean().getS_height_mm() == 93) {
                return 4;
            } else {
                if (getAction().getProductsBean().getS_height_mm() == 381) {
                    return 44;
                }

                return 20;
            }
        }
    }

    public boolean isSideBB() {
        return isSideBB;
    }

    public void setIsSideBB(boolean sideBB) {
        isSideBB = sideBB;
    }
}
